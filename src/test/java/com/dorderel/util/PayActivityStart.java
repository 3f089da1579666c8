/*
 * Launches PayActivity under Robolectric with the order JSON from the file named by the order
 * property as its data extra. It runs the queued main-thread work, then prints the goods name, the
 * price, each pay-type row and the latest toast.
 */
package com.dorderel.util;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorderel.channelcore.util.MYResurce;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the pay screen as a calling app would, with the order JSON read from the file named by
 * -Dorder, and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityStart {
	@Test
	public void start() throws Exception {
		// Files.readString reads the whole file as UTF-8; if -Dorder is not set, the property is
		// null and Paths.get throws.
		String order = Files.readString(Paths.get(System.getProperty("order")));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("data", order);
		PayActivity activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
		// Runs tasks posted to the main thread during setup, so the screen is read after they
		// finish.
		shadowOf(Looper.getMainLooper()).idle();
		View screen = activity.getWindow().getDecorView();
		System.out.println("Goods: " + text(screen, "junpay_TextView_name"));
		System.out.println("Price: " + text(screen, "junpay_TextView_price"));
		ListView list = screen.findViewById(MYResurce.getIdByName(activity, "id", "junpay_listview"));
		// getChildCount counts only the rows laid out as child views, which can be fewer than the
		// adapter's items.
		for (int i = 0; i < list.getChildCount(); i++) {
			System.out.println("Pay type: " + text(list.getChildAt(i), "junpay_type_name"));
		}
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
	}

	private static CharSequence text(View parent, String id) {
		// The view named by id must exist under parent and be a TextView, or the cast or getText
		// fails.
		return ((TextView) parent.findViewById(MYResurce.getIdByName(parent.getContext(), "id", id))).getText();
	}
}

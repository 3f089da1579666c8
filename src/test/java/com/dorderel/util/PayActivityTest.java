/*
 * Tests PayActivity under Robolectric. Each test first calls start, which sets the pay types
 * offered through the sdk.pay.types property, builds and sets up the activity with an order JSON
 * and idles the main looper. Helpers then find views by resource name, tap list rows, press submit
 * and search the log. The tests check the order shown, the list's visibility, the radio images,
 * toasts, dialogs and what happens on resume.
 */
package com.dorderel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorderel.channelcore.util.MYResurce;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
	/**
	 * A complete order; its token T1 reappears in the status line expected by
	 * comingBackAfterARequestAsksTheStatusAndCloses.
	 */
	private static final String ORDER = "{\"goodsname\":\"Gold\",\"money\":\"6\",\"token\":\"T1\",\"APPID\":\"A1\"}";
	private ActivityController<PayActivity> controller;
	private PayActivity activity;

	private void start(String payTypes, String order) {
		// PayUtil.getPayType reads this property on each call, and the property lasts across tests
		// in the JVM, so every test sets its own value before the activity is built.
		System.setProperty("sdk.pay.types", payTypes);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("data", order);
		controller = Robolectric.buildActivity(PayActivity.class, intent).setup();
		activity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int id(String type, String name) {
		return MYResurce.getIdByName(activity, type, name);
	}

	private ListView list() {
		return activity.findViewById(id("id", "junpay_listview"));
	}

	/**
	 * Returns the drawable resource the row's image was created from, so it can be compared with
	 * the yes and no radio images.
	 */
	private int checkedImage(int row) {
		ImageView image = list().getChildAt(row).findViewById(id("id", "ImageButton_junpay_type_Checked"));
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	private void tap(int position) {
		// Passes the row view, its position and an id equal to the position, matching
		// PayTypeAdapter.getItemId.
		list().performItemClick(list().getChildAt(position), position, position);
	}

	private void submit() {
		activity.findViewById(id("id", "junpay_button_submit")).performClick();
	}

	/**
	 * True if any message logged under the tag begins with start.
	 */
	private static boolean logged(String tag, String start) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.startsWith(start));
	}

	@Test
	public void opensTheCallersOrder() {
		start("1:Card", ORDER);
		assertEquals("Gold", ((TextView) activity.findViewById(id("id", "junpay_TextView_name"))).getText().toString());
		assertEquals("6元", ((TextView) activity.findViewById(id("id", "junpay_TextView_price"))).getText().toString());
		assertEquals(1, list().getCount());
	}

	@Test
	public void showsOfferedPayTypesWithTheFirstChecked() {
		// Two pairs give two rows, with ids 3 and 1.
		start("3:WeChat,1:Card", ORDER);
		assertEquals(View.VISIBLE, list().getVisibility());
		assertEquals("Card", ((TextView) list().getChildAt(1).findViewById(id("id", "junpay_type_name"))).getText().toString());
		assertEquals(id("drawable", "image_icon_radiobutton_yes"), checkedImage(0));
		assertEquals(id("drawable", "image_icon_radiobutton_no"), checkedImage(1));
	}

	@Test
	public void hidesTheListAndRefusesSubmitWhenNoPayTypeIsOffered() {
		// An empty property splits into one empty pair with no colon, so no pay type is added.
		start("", ORDER);
		assertEquals(View.GONE, list().getVisibility());
		assertEquals("Did not get the payment!", ShadowToast.getTextOfLatestToast());
		submit();
		assertEquals("Payment has not yet chosen", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tappingARowMovesTheCheck() {
		start("3:WeChat,1:Card", ORDER);
		tap(1);
		assertEquals(id("drawable", "image_icon_radiobutton_no"), checkedImage(0));
		assertEquals(id("drawable", "image_icon_radiobutton_yes"), checkedImage(1));
	}

	@Test
	public void submitNeedsThePayAppThenRequestsTheChosenType() {
		// With neither app installed, submit toasts the missing-app message for the checked type
		// and opens no dialog; once the package for row 1 is installed, submit reaches getPayParam
		// with typeid 4.
		start("3:WeChat,4:Alipay", ORDER);
		submit();
		assertEquals(activity.getString(id("string", "no_wx")), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		tap(1);
		submit();
		assertEquals(activity.getString(id("string", "no_alipay")), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.eg.android.AlipayGphone";
		shadowOf(activity.getPackageManager()).installPackage(alipay);
		submit();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(logged("sdk.pay", "getPayParam 4"));
	}

	@Test
	public void comingBackAfterARequestAsksTheStatusAndCloses() {
		start("1:Card", ORDER);
		// A pause and resume before any submit leaves the activity open.
		controller.pause().resume();
		assertFalse(activity.isFinishing());
		submit();
		// After a submit, the resume queries the status and finishes the activity.
		controller.pause().resume();
		assertTrue(activity.isFinishing());
		assertTrue(logged("Unity", "支付结果T1>>>state>>>>1"));
	}

	@Test
	public void sdkErrorsToastTheirTextOrTheMessageForTheirType() {
		// This order has no APPID, so getPayType reports PAY_SYSTEM_ID_EMPTY (ordinal 0) with null
		// content, and the toast shows the fixed text for that type; ordinal 6 with content toasts
		// the content itself.
		start("1:Card", "{\"goodsname\":\"Gold\",\"money\":\"6\"}");
		assertEquals("支付系统标识为空", ShadowToast.getTextOfLatestToast());
		activity.onPayException(6, "Bad sign");
		assertEquals("Bad sign", ShadowToast.getTextOfLatestToast());
	}
}

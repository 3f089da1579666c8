/* Stand-in for the payment SDK's log: writes to Android's log. */
package sdk.pay;

import android.util.Log;

public class PayLogUtil {
	public static void log(String msg) {
		Log.i("sdk.pay", msg);
	}
}

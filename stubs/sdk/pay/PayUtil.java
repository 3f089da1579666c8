/*
 * Stand-in for the payment SDK, an outside billing service that cannot be had here. It takes no
 * payment and always answers unpaid. The pay types it offers are read from the system property
 * sdk.pay.types ("id:name" pairs, comma-separated); none when unset.
 */
package sdk.pay;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PayUtil {
	private final PayUtilListener mListener;
	private final List<PayTypeModel> mPayTypeModels = new ArrayList<>();
	private boolean mStatusReports;
	private String mToken;
	private String mAppId;
	private int mTypeId;

	public PayUtil(Activity activity) {
		mListener = (PayUtilListener) activity;
	}

	public void setPayStatusListener(boolean on) {
		mStatusReports = on;
	}

	public void setToken(String token) {
		mToken = token;
	}

	public void setPayParam(String appid, String key, String vector, String hostName, String code, String comKey) {
		mAppId = appid;
	}

	public void getPayType() {
		if (TextUtils.isEmpty(mAppId)) {
			mListener.onPayException(PayExceptionType.PAY_SYSTEM_ID_EMPTY.ordinal(), null);
			return;
		}
		mPayTypeModels.clear();
		for (String pair : System.getProperty("sdk.pay.types", "").split(",")) {
			String[] idAndName = pair.split(":", 2);
			if (idAndName.length == 2) {
				mPayTypeModels.add(new PayTypeModel(idAndName[0], idAndName[1]));
			}
		}
		mListener.onPayDataResult();
	}

	public List<PayTypeModel> getPayTypeModels() {
		return mPayTypeModels;
	}

	public void getPayParam(int typeid) {
		mTypeId = typeid;
		PayLogUtil.log("getPayParam " + typeid);
		mListener.onPayProgressDialog();
	}

	public void getPayStatus() {
		if (mStatusReports) {
			mListener.onPayStatus(mTypeId, mToken, null, "unpaid");
		}
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		PayLogUtil.log("onRequestPermissionsResult " + requestCode);
	}
}

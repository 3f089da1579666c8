/*
 * Payment screen that reads a JSON "data" extra into a PayParamsBean, configures the PayUtil SDK
 * with its token and keys, and then asks the SDK for the available payment types. The SDK answers
 * through the PayUtilListener callbacks. onPayDataResult fills the list on the UI thread and
 * preselects the first row, and onPayException closes the progress dialog and shows a toast.
 * Submitting checks that a row is chosen and that the matching wallet app is installed before
 * requesting pay parameters and setting isPaying. onResume then polls the payment status while
 * isPaying is set, and onPayStatus closes the activity.
 */
package com.dorderel.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorderel.channelcore.util.JsonUtil;
import com.dorderel.channelcore.util.MYResurce;
import com.dorderel.entity.PayParamsBean;

import java.util.List;

import sdk.pay.PayExceptionType;
import sdk.pay.PayLogUtil;
import sdk.pay.PayTypeModel;
import sdk.pay.PayUtil;
import sdk.pay.PayUtilListener;

/**
 * 支付界面
 */
public class PayActivity extends Activity implements PayUtilListener {
	private TextView mPayName, mPayPrice;
	private ImageView mOldCheckedView;
	private ListView mPayList;
	private Button mPaySubmit;
	/**
	 * 当前选择的支付方式
	 */
	private int mCheckedId = -1;
	/**
	 * Both init() and the submit handler reassign this field, so dismiss() always closes whichever
	 * dialog was shown last.
	 */
	protected Dialog mProgressDialog;
	private Toast mToast;
	private PayUtil mPayUtil;
	/**
	 * Set once pay parameters are requested (and in onPayException's enum branch), so that
	 * onResume asks the SDK for the payment status.
	 */
	private boolean isPaying;// 是否支付
	private PayParamsBean paybean;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MYResurce.getIdByName(this, "layout", "pay_layout"));
		// Order matters: initData must fill paybean before init reads it, and findView must bind
		// the text views before init writes to them.
		initData();
		findView();
		init();
		setListener();
	}
	
	private void setListener() {
		mPaySubmit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if(mCheckedId >= 0) {
					// The dialog is shown before the wallet checks, so the branches that stop
					// early must dismiss it themselves.
					mProgressDialog = ProgressDialog.show(PayActivity.this, "",getString(MYResurce.getIdByName(PayActivity.this, "string", "pay_info")), false, true, null);
					String typeid = getTypeId(mCheckedId);
					//如果是微信支付
					if(typeid.equals("3") && !SystemUtil.isWXAppInstalledAndSupported(PayActivity.this)){
						Toast.makeText(PayActivity.this, MYResurce.getIdByName(PayActivity.this, "string", "no_wx"), Toast.LENGTH_SHORT).show();
						// No request is sent in this branch, so no SDK callback will close the
						// dialog.
						dismiss();
					}else if(typeid.equals("4") && !SystemUtil.isAlPayInstalledAndSupported(PayActivity.this)){
						Toast.makeText(PayActivity.this, MYResurce.getIdByName(PayActivity.this, "string", "no_alipay"), Toast.LENGTH_SHORT).show();
						dismiss();
					}else{
						//获取支付参数
						mPayUtil.getPayParam(Integer.parseInt(typeid));
						isPaying = true;
					}
				}else {
					Toast.makeText(PayActivity.this, "Payment has not yet chosen", Toast.LENGTH_SHORT).show();
				}
			}
		});
		mPayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// On the first click there is no earlier row to reset, so the previous view is
				// only unchecked when something was already selected.
				if (mCheckedId != -1) {
					mOldCheckedView.setImageResource(MYResurce.getIdByName(PayActivity.this, "drawable", "image_icon_radiobutton_no"));
				}
				// The row's check image is remembered so the next click can reset it to the
				// unchecked drawable.
				mOldCheckedView = view.findViewById(MYResurce.getIdByName(PayActivity.this, "id", "ImageButton_junpay_type_Checked"));
				mOldCheckedView.setImageResource(MYResurce.getIdByName(PayActivity.this, "drawable", "image_icon_radiobutton_yes"));
				mCheckedId = position;
			}
		});
	}

	
	/**
	 * 根据ListView选择的位置，返回对应的支付方式ID
	 */
	private String getTypeId(int checkedId) {
		// A list position maps directly to a model, because the adapter is built from this same
		// list in mShowPayTypes.
		return mPayUtil.getPayTypeModels().get(checkedId).getTypeid();
	}

	@SuppressLint("NewApi") 
	private void initData() {
		// Missing "data" defaults to "", which leaves paybean unset.
		String data = getIntent().getExtras().getString("data", "");
		if (!TextUtils.isEmpty(data)) {
			paybean=(PayParamsBean) JsonUtil.jsonToSignBean(data, PayParamsBean.class);
			
		}
	}

	private void init() {
		mPayName.setText(paybean.getGoodsname());
		mPayPrice.setText(paybean.getMoney()+"元");
		mPayUtil = new PayUtil(this);
		mPayUtil.setPayStatusListener(true);
		mPayUtil.setToken(paybean.getToken());
		//FISRT 步骤
		mPayUtil.setPayParam(paybean.getAPPID(), paybean.getKEY(), paybean.getVECTOR(),paybean.getmHostName(),paybean.getCODE(),paybean.getCOM_KEY());
		// Closed by dismiss() from onPayDataResult, onPayException or onPayProgressDialog.
		mProgressDialog = ProgressDialog.show(this, "", getString(MYResurce.getIdByName(this, "string", "init_tips")), false, true, null);
		// Asynchronous: the result arrives through onPayDataResult or onPayException.
		mPayUtil.getPayType();
	}
	
	

	private void findView() {
		mPayName = findViewById(MYResurce.getIdByName(this, "id", "junpay_TextView_name"));
		mPayPrice = findViewById(MYResurce.getIdByName(this, "id", "junpay_TextView_price"));
		mPayList = findViewById(MYResurce.getIdByName(this, "id", "junpay_listview"));
		mPaySubmit = findViewById(MYResurce.getIdByName(this, "id", "junpay_button_submit"));
	}
	/**
	 * 获取支付类型回调
	 */
	public void onPayDataResult() {
		Log.i("Unity", "jieguo");
		// The list and adapter are touched only on the UI thread; runOnUiThread runs the task at
		// once if the caller is already on it.
		runOnUiThread(mShowPayTypes);
	}

	/**
	 * 发生异常回调
	 * 
	 * @param exceptionType
	 *            异常类型
	 * @param exceptionContent
	 *            异常文本内容
	 */
	public void onPayException(int exceptionType, String exceptionContent) {
		dismiss();
		if (exceptionContent != null) {
			showToast(exceptionContent);
		} else {
			// exceptionType is used as the enum ordinal, so 0 selects the first PayExceptionType
			// constant.
			PayExceptionType type = PayExceptionType.values()[exceptionType];
			String string = "";
			dismiss();
			switch (type) {
			case PAY_SYSTEM_ID_EMPTY:
				string = "支付系统标识为空";
				break;
			case DATA_EXCEPTION:
				string = "数据异常";
				break;
			case GET_PAY_METHOD_FAILED:
				string = "获取支付方式失败!";
				break;
			case ENCRYPT_EXCEPTION:
				string = "加密异常";
				break;
			case DECRYPT_EXCEPTION:
				string = "解密异常";
				break;
			case RETURN_ERROR_DATA:
				string = "返回数据错误";
				break;
			case SERVER_CONNECTION_EXCEPTION:
				string = "服务器连接异常";
				break;
			// Unlisted types still produce a toast, with empty text.
			default:
				string = "";
				break;
			}
			showToast(string);
			isPaying = true;
		}

	}
	
	/**
	 * 隐藏进度圈回调
	 */
	public void onPayProgressDialog() {
		dismiss();
	}
	
	/**
	 * 展示获取到的支付方式，默认选中第一项
	 */
	private final Runnable mShowPayTypes = new Runnable() {
		public void run() {
			dismiss();
			List<PayTypeModel> payTypeModelList = mPayUtil.getPayTypeModels();
			// An empty result hides the list and shows a toast, leaving mCheckedId at -1.
			if (payTypeModelList.size() > 0) {
				mPayList.setVisibility(View.VISIBLE);
				PayTypeAdapter adapter = new PayTypeAdapter(PayActivity.this, payTypeModelList);
				mPayList.setAdapter(adapter);
				// Posting waits until the ListView has laid out its rows; before that
				// getChildAt(0) has no row to return.
				mPayList.post(new Runnable() {
					public void run() {
						mOldCheckedView = mPayList.getChildAt(0).findViewById(MYResurce.getIdByName(PayActivity.this, "id", "ImageButton_junpay_type_Checked"));
						mOldCheckedView.setImageResource(MYResurce.getIdByName(PayActivity.this, "drawable", "image_icon_radiobutton_yes"));
						mCheckedId = 0;
					}
				});
			} else {
				mPayList.setVisibility(View.GONE);
				Toast.makeText(PayActivity.this, "Did not get the payment!", Toast.LENGTH_SHORT).show();
			}
		}
	};
	private void dismiss() {
		// The field is null until a dialog is first shown, and isShowing skips dialogs the user
		// has already cancelled.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			PayLogUtil.log("dismiss");
			mProgressDialog.dismiss();
		}
	}
	

	/**
	 * 吐丝
	 */
	private void showToast(String str) {
		// A single Toast is reused, so a new message replaces the text on screen instead of
		// queuing another toast.
		if (mToast == null) {
			mToast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
		}
		mToast.setText(str);
		mToast.show();
	}
	protected void onResume() {
		// Status is polled only after a payment attempt; mPayUtil exists only once init has run.
		if (mPayUtil != null && isPaying) {
			mPayUtil.getPayStatus();
			Log.i("Unity", "onresume");
		}
		super.onResume();
	}
	
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Permission results are passed on to the SDK, which may have requested them.
		mPayUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	
	@Override
	protected void onDestroy() {
		if (mPayUtil != null ) {
			// Unlike onResume, this queries the status whether or not a payment was started.
			mPayUtil.getPayStatus();
			Log.i("Unity", "ondestroy");
		}
		super.onDestroy();
	}


	@Override
	public void onPayStatus(int callBackType, String order, String money,
			String status) {
		Log.i("Unity","支付结果"+order+">>>state>>>>"+callBackType+"arg2 == "+money+"arg3 == " + status);
		// Any status callback closes the screen; the values are only logged.
		finish();
	}
}

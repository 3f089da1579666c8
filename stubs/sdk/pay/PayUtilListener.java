/* Stand-in for the payment SDK's listener: the callbacks PayActivity takes. */
package sdk.pay;

public interface PayUtilListener {
	void onPayDataResult();

	void onPayException(int exceptionType, String exceptionContent);

	void onPayProgressDialog();

	void onPayStatus(int callBackType, String order, String money, String status);
}

/* Stand-in for the payment SDK's pay type: its id and name. */
package sdk.pay;

public class PayTypeModel {
	private final String typeid;
	private final String typename;

	public PayTypeModel(String typeid, String typename) {
		this.typeid = typeid;
		this.typename = typename;
	}

	public String getTypeid() {
		return typeid;
	}

	public String getTypename() {
		return typename;
	}
}

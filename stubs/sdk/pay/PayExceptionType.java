/* Stand-in for the payment SDK's error types; PayActivity reads an error's ordinal. */
package sdk.pay;

public enum PayExceptionType {
	PAY_SYSTEM_ID_EMPTY, DATA_EXCEPTION, GET_PAY_METHOD_FAILED, ENCRYPT_EXCEPTION, DECRYPT_EXCEPTION, RETURN_ERROR_DATA, SERVER_CONNECTION_EXCEPTION
}

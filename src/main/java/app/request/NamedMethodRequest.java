/*
 * Request without a body whose method name is given at construction.
 */
package app.request;

public final class NamedMethodRequest extends BaseRequest {

	public final String method;

	public NamedMethodRequest(String method) {
		this.method = method;
	}


	@Override
	public final String getMethod() {
		return method;
	}
}

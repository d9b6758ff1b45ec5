/*
 * Body-carrying request whose method name is supplied as a string at construction.
 */
package app.request;

public final class StringMethodRequest extends EntityRequest {

	public final String method;

	public StringMethodRequest(String method) {
		this.method = method;
	}


	@Override
	public final String getMethod() {
		return this.method;
	}
}

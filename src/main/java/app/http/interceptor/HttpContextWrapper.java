/*
 * Sends every attribute read and write to the wrapped HttpContext and adds a getter that casts the
 * result to a given class.
 */
package app.http.interceptor;

public class HttpContextWrapper implements HttpContext {

	public final HttpContext context;

	public HttpContextWrapper(HttpContext wrapped) {
		this.context = wrapped;
	}

	/**
	 * A missing attribute returns null; otherwise Class.cast throws ClassCastException when the
	 * stored value is not an instance of clazz.
	 */
	public final Object getTypedAttribute(Class<?> clazz, String str) {
		Object obj = getAttribute(str);
		if (obj == null) {
			return null;
		}
		return clazz.cast(obj);
	}

	@Override
	public final Object getAttribute(String str) {
		return this.context.getAttribute(str);
	}

	@Override
	public final void setAttribute(Object obj, String str) {
		this.context.setAttribute(obj, str);
	}
}

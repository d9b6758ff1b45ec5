/*
 * Attribute store keyed by string name, where setAttribute takes the value first and the key
 * second.
 */
package app.http.interceptor;

public interface HttpContext {
	Object getAttribute(String s);
	void setAttribute(Object o, String s);
}

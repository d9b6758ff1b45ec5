/*
 * Mutable composite interceptor backed by two raw ArrayLists. Request interceptors run through b
 * and response interceptors through a, each in insertion order. Only request interceptors have an
 * add method. clone returns a new chain whose lists hold the same interceptor objects.
 */
package app.http.interceptor;

import app.http.message.ResponseMessage;

import com.elvalio.http.ProtocolException;
import com.elvalio.http.k_2;
import com.elvalio.http.l_2;
import com.elvalio.http.o_2;

import java.util.ArrayList;

public final class InterceptorChain implements HttpInterceptor, Cloneable {
	public final ArrayList requestInterceptors = new ArrayList();
	public final ArrayList responseInterceptors = new ArrayList();

	@Override
	public final void a(ResponseMessage httpResponse, HttpContext context) {

		ArrayList interceptors = this.responseInterceptors;
		int size = interceptors.size();
		// The size is read once before the loop, and each element is cast to o_2, so an element of
		// another type fails with ClassCastException.
		for (int i = 0; i < size; i++) {
			o_2 interceptor = (o_2) interceptors.get(i);
			interceptor.a(httpResponse, context);
		}
	}

	@Override
	public final void b(k_2 httpRequest, HttpContext context) throws ProtocolException {

		ArrayList interceptors = this.requestInterceptors;
		int size = interceptors.size();
		for (int i = 0; i < size; i++) {
			l_2 interceptor = (l_2) interceptors.get(i);
			interceptor.b(httpRequest, context);
		}
	}

	public final void addRequestInterceptor(l_2 interceptor) {
		this.requestInterceptors.add(interceptor);
	}

	/**
	 * This is a shallow copy: the clone gets its own lists, so adding to one chain leaves the
	 * other alone, but both chains share the interceptor objects.
	 */
	@Override
	public final Object clone() throws CloneNotSupportedException {
		InterceptorChain chain = new InterceptorChain();
		chain.requestInterceptors.clear();
		chain.requestInterceptors.addAll(this.requestInterceptors);
		chain.responseInterceptors.clear();
		chain.responseInterceptors.addAll(this.responseInterceptors);
		return chain;
	}
}

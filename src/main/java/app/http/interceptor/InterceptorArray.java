/*
 * Fixed composite interceptor that copies its request and response interceptor arrays at
 * construction. On each call it runs every element in array order with the same message and
 * context. Request interceptors run through b and response interceptors through a.
 */
package app.http.interceptor;

import app.http.message.ResponseMessage;

import com.elvalio.http.ProtocolException;
import com.elvalio.http.k_2;
import com.elvalio.http.l_2;
import com.elvalio.http.o_2;

public final class InterceptorArray implements HttpInterceptor {
	public final l_2[] requestInterceptors;
	public final o_2[] responseInterceptors;

	public InterceptorArray(l_2[] requestInterceptors, o_2[] responseInterceptors) {
		// Copying means later changes to the caller's arrays do not alter this instance; a null
		// array throws NullPointerException at length.
		this.requestInterceptors = new l_2[requestInterceptors.length];
		System.arraycopy(requestInterceptors, 0, this.requestInterceptors, 0, requestInterceptors.length);
		this.responseInterceptors = new o_2[responseInterceptors.length];
		System.arraycopy(responseInterceptors, 0, this.responseInterceptors, 0, responseInterceptors.length);
	}

	@Override
	public final void a(ResponseMessage resp, HttpContext context) {

		o_2[] responseInterceptors2 = this.responseInterceptors;
		for (o_2 interceptor : responseInterceptors2) {
			interceptor.a(resp, context);
		}
	}

	@Override
	public final void b(k_2 req, HttpContext context) throws ProtocolException {

		l_2[] requestInterceptors2 = this.requestInterceptors;
		// An exception from one interceptor ends the loop, so the interceptors after it do not run
		// for this request.
		for (l_2 interceptor : requestInterceptors2) {
			interceptor.b(req, context);
		}
	}
}

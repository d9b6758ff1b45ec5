package app.request;

import com.elvalio.http.HttpRequest;

import java.net.URI;

/**
 * A request that also reports whether it was aborted, along with its method and URI.
 */
public interface AbortableRequest extends HttpRequest {

	/**
	 * Checks if the request has been aborted.
	 */
	boolean isAborted();


	/**
	 * Returns the request method.
	 */
	String getMethod();


	/**
	 * Returns the request URI.
	 */
	URI getUri();
}

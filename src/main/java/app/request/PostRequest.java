/*
 * POST request with a body, built from a URI string parsed by URI.create.
 */
package app.request;

import java.net.URI;

public final class PostRequest extends EntityRequest {

	public PostRequest(String uri) {
		this.uri = URI.create(uri);
	}


	@Override
	public final String getMethod() {
		return "POST";
	}
}

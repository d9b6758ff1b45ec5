/*
 * Request whose method is GET for mode 0 and HEAD for any other mode.
 */
package app.request;

import java.net.URI;

public final class GetHeadRequest extends BaseRequest {

	// 0 selects GET, anything else HEAD
	public final int mode;


	public GetHeadRequest(URI uri) {
		this.mode = 0;

		super.uri = uri;
	}


	/**
	 * Leaves the URI unset, so getRequestLine falls back to "/".
	 */
	public GetHeadRequest(int mode) {
		this.mode = mode;
	}


	@Override
	public final String getMethod() {
		switch (mode) {
			case 0:
				return "GET";

			default:
				return "HEAD";
		}
	}
}

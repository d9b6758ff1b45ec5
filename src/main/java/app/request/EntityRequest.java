/*
 * Adds an HTTP entity body to BaseRequest. It clones the entity along with the request and reports
 * whether the Expect header asks for 100-continue.
 */
package app.request;

import com.bumptech.glide.d_2;
import com.elvalio.http.Header;
import com.elvalio.http.HttpEntity;
import com.elvalio.http.HttpEntityEnclosingRequest;
import com.elvalio.http.message.HeaderGroup;

public abstract class EntityRequest extends BaseRequest implements HttpEntityEnclosingRequest {

	public HttpEntity entity;


	@Override
	public final Object clone() throws CloneNotSupportedException {
		EntityRequest clone = (EntityRequest) super.clone();
		// A null entity stays null on the clone.
		if (this.entity != null) {
			clone.entity = (HttpEntity) d_2.c(this.entity);
		}
		return clone;
	}


	@Override
	public final boolean expectContinue() {
		Header header = ((HeaderGroup) a_5).getFirstHeader("Expect");
		// Only the first Expect header counts, and it is compared ignoring case.
		return header != null && "100-continue".equalsIgnoreCase(header.getValue());
	}


	@Override
	public final HttpEntity getEntity() {
		return entity;
	}
}

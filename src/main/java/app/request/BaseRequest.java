/*
 * Base for HTTP request objects. It keeps the target URI, an optional protocol version and an
 * abort flag with a hook slot. It derives the request line and string form from getMethod, which
 * each subclass supplies.
 */
package app.request;

import androidx.appcompat.app.e0_2;
import androidx.work.impl.model.f_2;

import app.flags.ConfigKey;
import app.http.config.RequestConfig;

import com.bumptech.glide.d_2;
import com.elvalio.http.HttpRequest;
import com.elvalio.http.ProtocolVersion;
import com.elvalio.http.message.BasicRequestLine;
import com.elvalio.http.message.HeaderGroup;

import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import params.HttpParams;
import protocol.ProtocolParams;

public abstract class BaseRequest extends e0_2 implements AbortableRequest, Cloneable, HttpRequest {

	public final AtomicBoolean aborted = new AtomicBoolean(false);
	/**
	 * Holds the most recently installed abort hook and starts empty.
	 */
	public final AtomicReference abortHandler = new AtomicReference(null);

	public ProtocolVersion protocolVersion;
	public URI uri;

	public RequestConfig listener;


	// Installs the abort hook unless the request has already been aborted.
	public final void abortAndSignal() {
		ConfigKey abortCallback = new ConfigKey(28);

		// Once aborted is true, the hook slot is left unchanged.
		if (!this.aborted.get()) {
			this.abortHandler.set(abortCallback);
		}
	}


	// Installs the abort hook unless the request has already been aborted.
	public final void abortAndNotify() {
		f_2 abortCallback = new f_2(29);

		if (!this.aborted.get()) {
			this.abortHandler.set(abortCallback);
		}
	}


	@Override
	public final ProtocolVersion getProtocolVersion() {
		// An explicitly set version wins; otherwise it is read from the params returned by r().
		return this.protocolVersion != null
				? this.protocolVersion
				: ProtocolParams.getVersion(r());
	}


	@Override
	public Object clone() throws CloneNotSupportedException {
		BaseRequest clone = (BaseRequest) super.clone();
		// After the shallow Object clone, the clone's header group and params are replaced by
		// d_2.c applied to this request's values.
		clone.a_5 = (HeaderGroup) d_2.c((HeaderGroup) this.a_5);
		clone.b = (HttpParams) d_2.c((HttpParams) this.b);
		return clone;
	}


	@Override
	public final boolean isAborted() {
		return this.aborted.get();
	}


	@Override
	public final BasicRequestLine getRequestLine() {
		String method = getMethod();
		ProtocolVersion ver = getProtocolVersion();
		String uritext = null;
		if (this.uri != null) {
			uritext = this.uri.toASCIIString();
		}
		// A null or empty URI becomes "/", so a GET with no URI yields the request line GET / plus
		// the resolved version.
		if (uritext == null || uritext.isEmpty()) {
			uritext = "/";
		}
		return new BasicRequestLine(method, uritext, ver);
	}


	@Override
	public final URI getUri() {
		return this.uri;
	}


	@Override
	public abstract String getMethod();


	@Override
	public final String toString() {
		return getMethod() + " " + this.uri + " " + getProtocolVersion();
	}
}

/*
 * Combines HttpResponse with Closeable into one type and declares nothing of its own.
 */
package app.request;

import com.elvalio.http.HttpResponse;

import java.io.Closeable;

public interface CloseableRequest extends HttpResponse, Closeable {
}

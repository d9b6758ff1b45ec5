// Stand-in for androidx.webkit (WebViewStartUpResult).
package androidx.webkit;

public interface WebViewStartUpResult {
}

// Stand-in for Apache HttpCore's HttpResponse (repackaged, R8-renamed as response.HttpResponse).
package response;

public interface HttpResponse {
    StatusLine getStatusLine();

    interface StatusLine {
        int getStatusCode();
    }
}

// Stand-in for datatransport's Uploader (R8-renamed as app.upload.Uploader): metricsStore is its health store.
package app.upload;

public class Uploader {
    public Object metricsStore;
}

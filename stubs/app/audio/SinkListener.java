// Stand-in for media3's audio sink listener (R8-renamed as app.audio.SinkListener): renderer = its renderer.
package app.audio;

public class SinkListener implements audio.ReleaseListener {
    public Object renderer;
}

// Stand-in for media3's audio sink listener (R8-renamed as app.version.AudioSinkListener): renderer = its renderer.
package app.version;

public class AudioSinkListener {
    public Object renderer;
}

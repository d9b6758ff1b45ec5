// Stand-in for media3's audio sink release listener (R8-renamed as audio.ReleaseListener).
package audio;

public interface ReleaseListener {
}

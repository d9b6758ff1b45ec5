// Stand-in for media3's ListenerSet.Event (R8-renamed as app.media.ListenerEvent).
package app.media;

public interface ListenerEvent {
    void invoke(Object listener);
}

// Stand-in for an R8-renamed library path builder (media.platform.PathBuilder); only lineTo is called.
package media.platform;

public interface PathBuilder {
    void lineTo(float x, float y);
}

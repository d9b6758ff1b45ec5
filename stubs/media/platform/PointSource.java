// Stand-in for an R8-renamed Material value source (media.platform.PointSource).
package media.platform;

public interface PointSource {
    float value();
}

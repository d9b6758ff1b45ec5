// Stand-in for Material's CornerSize (R8-renamed as media.platform.Point).
package media.platform;

public interface Point {
}

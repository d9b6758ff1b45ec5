// Stand-in for Material's RelativeCornerSize-style fixed size (R8-renamed as media.platform.FixedPoint).
package media.platform;

public class FixedPoint implements Point {
}

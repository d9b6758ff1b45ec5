// Stand-in for Material's ShapeAppearanceModel.CornerSizeUnaryOperator (R8-renamed as media.platform.PointTransform).
package media.platform;

public interface PointTransform {
    Point negate(Point point);
}

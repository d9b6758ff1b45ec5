// Stand-in for Material's AdjustedCornerSize (R8-renamed as media.platform.OffsetPoint): a size plus an offset.
package media.platform;

public final class OffsetPoint implements Point {
    public final float offset;
    public final Point base;

    public OffsetPoint(float offset, Point base) {
        this.offset = offset;
        this.base = base;
    }
}

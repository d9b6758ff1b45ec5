/*
 * Holds a fixed maximum line length and header count as final ints; DEFAULT sets both to -1, and
 * clone returns a field copy through Object.clone.
 */
package line.limits;

public final class LineLimits implements Cloneable {
    public static final LineLimits DEFAULT = new LineLimits(-1, -1);
    public final int maxHeaderCount;
    public final int maxLineLength;

    /**
     * Mind the argument order: length first, then count.
     */
    public LineLimits(int maxLineLength, int maxHeaderCount) {
        this.maxLineLength = maxLineLength;
        this.maxHeaderCount = maxHeaderCount;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (LineLimits) super.clone();
    }

    @Override
    public final String toString() {
        return "[maxLineLength=" + this.maxLineLength + ", maxHeaderCount=" + this.maxHeaderCount + "]";
    }
}

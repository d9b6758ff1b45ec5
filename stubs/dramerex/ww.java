// Stand-in for Google Mobile Ads next-gen SDK internals (R8-renamed); no app path runs them.
package dramerex;

public enum ww {
    UNRECOGNIZED;

    /** No known numbers here. */
    public static ww a(int number) {
        return null;
    }
}

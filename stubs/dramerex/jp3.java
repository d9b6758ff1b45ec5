// Stand-in for Google Mobile Ads next-gen SDK internals (R8-renamed); no app path runs them.
package dramerex;

public final class jp3 {
    public static jp3 a(io3 value) {
        return new jp3();
    }
}

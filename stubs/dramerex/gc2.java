// Stand-in for Google Mobile Ads next-gen SDK internals (R8-renamed); no app path runs them.
package dramerex;

public enum gc2 {
    USER_POPULATION_UNSPECIFIED;

    public static gc2 a(int number) {
        return number == 0 ? USER_POPULATION_UNSPECIFIED : null;
    }
}

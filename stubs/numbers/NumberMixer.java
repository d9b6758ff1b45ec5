// Stand-in for the obfuscator's constant-hiding helper. The hidden value is not decoded: mix() refuses.
package numbers;

public final class NumberMixer {
    public static int mix(int a, int b, int c, int d) {
        throw new UnsupportedOperationException("hidden constant");
    }
}

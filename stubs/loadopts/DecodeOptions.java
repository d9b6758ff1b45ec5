// Stand-in for Glide's Options (the options of one decode), renamed.
package loadopts;

public final class DecodeOptions {
}

// Stand-in for Glide's Options (the options of one load), renamed.
package app.load;

public final class Options {
}

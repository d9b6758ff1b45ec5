package intents;

import android.content.Intent;

// Small builders for intents and strings.
public final class IntentFactory {
    // An intent with one string extra.
    public static Intent create(String action, String key, String value) {
        Intent intent = new Intent(action);
        intent.putExtra(key, value);
        return intent;
    }

    public static String wrap(long n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder withSeparator(String s, String separator) {
        return new StringBuilder(s).append(separator);
    }

    public static String describe(Throwable e, StringBuilder prefix) {
        return prefix.append(e.getMessage()).toString();
    }

    // n rounded up to a multiple of block.
    public static int paddedLength(int block, int n) {
        return (n + block - 1) / block * block;
    }
}

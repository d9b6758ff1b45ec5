package app.ads2;

// Outlined string concatenations.
public final class ConcatHelper {
    public static String concat(int n, String prefix) {
        return prefix + n;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String concat(StringBuilder sb, long n, String suffix) {
        return sb.append(n).append(suffix).toString();
    }

    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String concat(String a, String b, StringBuilder sb, String c) {
        return sb.append(a).append(b).append(c).toString();
    }

    public static String appendAndBuild(StringBuilder sb, int n, String suffix) {
        return sb.append(n).append(suffix).toString();
    }

    public static String concatWithNumber(int n, String a, String b, String c) {
        return a + n + b + c;
    }

    public static StringBuilder concatToBuilder(String a, int n, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(n).append(d);
    }
}

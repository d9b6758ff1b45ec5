// Stand-in for an R8-renamed library string lookup (app.ads2.StringResolver; media.platform.TaggedValue answers null).
package app.ads2;

public interface StringResolver {
    String resolve(String mediaType, String value);
}

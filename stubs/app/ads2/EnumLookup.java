// Stand-in for a protobuf Internal.EnumLiteMap, R8-renamed as app.ads2.EnumLookup.
package app.ads2;

public interface EnumLookup {
    Object fromIndex(int number);
}

// Stand-in for a protobuf Internal.EnumLiteMap, R8-renamed as callback.NumberLookup.
package callback;

public interface NumberLookup {
    Object lookup(int number);
}

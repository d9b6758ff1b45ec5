// Stand-in for a protobuf Internal.EnumLiteMap, R8-renamed as lookup.NumberLookup.
package lookup;

public interface NumberLookup {
    Object forNumber(int number);
}

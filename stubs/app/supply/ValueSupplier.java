// Stand-in for Glide's GlideSuppliers.GlideSupplier (R8-renamed as app.supply.ValueSupplier).
package app.supply;

public interface ValueSupplier {
    Object get();
}

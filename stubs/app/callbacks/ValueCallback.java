// Stand-in for an R8-renamed library supplier (app.callbacks.ValueCallback); get as in ValueSupplier.
package app.callbacks;

public interface ValueCallback {
    Object get();
}

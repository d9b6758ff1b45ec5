// Stand-in for Firebase Components' Provider (R8-renamed as provider.ValueProvider).
package provider;

public interface ValueProvider {
    Object get();
}

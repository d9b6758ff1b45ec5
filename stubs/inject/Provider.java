// Stand-in for javax.inject.Provider as R8-renamed in Firebase (inject.Provider).
package inject;

public interface Provider {
    Object get();
}

// Stand-in for Dagger's Factory (R8-renamed as inject.Factory).
package inject;

public interface Factory extends Provider {
}

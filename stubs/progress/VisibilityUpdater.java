// Stand-in for an R8-renamed library visibility updater (progress.VisibilityUpdater).
package progress;

public interface VisibilityUpdater {
    void update(boolean visible);
}

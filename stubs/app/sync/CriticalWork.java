// Stand-in for datatransport's SynchronizationGuard.CriticalSection (R8-renamed as app.sync.CriticalWork).
package app.sync;

public interface CriticalWork {
    Object execute();
}

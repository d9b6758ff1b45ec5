// Stand-in for an R8-renamed datatransport cursor reader lambda (app.eventstore.DroppedEventReader).
package app.eventstore;

public final class DroppedEventReader {
    public DroppedEventReader(LocalEventStore store, int kind, Object map, Object builder) {
    }
}

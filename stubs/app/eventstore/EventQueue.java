// Stand-in for datatransport's EventStore (R8-renamed as app.eventstore.EventQueue).
package app.eventstore;

public interface EventQueue {
}

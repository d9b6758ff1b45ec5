// Stand-in for datatransport's TransportContext (R8-renamed as app.transport.TransportTarget).
package app.transport;

public class TransportTarget {
}

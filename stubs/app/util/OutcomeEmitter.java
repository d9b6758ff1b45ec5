// Stand-in for an R8-renamed library consumer (app.util.OutcomeEmitter).
package app.util;

public interface OutcomeEmitter {
    void accept(Object value);
}

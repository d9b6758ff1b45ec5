// Stand-in for an R8-renamed library state holder (app.state.StateHolder; value = the current state handed to listeners).
package app.state;

public final class StateHolder {
    public Object value;
}

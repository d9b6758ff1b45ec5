// Stand-in for an R8-renamed library state holder (app.state.StateHolder; only constructed).
package app.state;

public final class StateHolder {
}

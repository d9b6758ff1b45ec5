// Stand-in for an R8-renamed library marker interface (app.flags.ConfigKey implements it; no members are called).
package core;

public interface Component {
}

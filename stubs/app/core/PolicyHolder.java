// Stand-in for an R8-renamed library holder of one policy (app.core.PolicyHolder).
package app.core;

public final class PolicyHolder {
    public final Object policy;

    public PolicyHolder(Object policy) {
        this.policy = policy;
    }
}

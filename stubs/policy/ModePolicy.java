// Stand-in for an R8-renamed library policy with a mode (policy.ModePolicy; only constructed).
package policy;

public final class ModePolicy {
    public final int mode;

    public ModePolicy(int mode) {
        this.mode = mode;
    }
}

// Stand-in for an R8-renamed library policy (policy.DefaultPolicy; only constructed).
package policy;

public final class DefaultPolicy {
}

// Stand-in for an R8 lambda class placed under this name (a datatransport query function): plain, keeps its kind.
package androidx.privacysandbox.ads.adservices.appsetid;

public final class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}

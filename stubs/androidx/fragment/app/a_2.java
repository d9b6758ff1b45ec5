// Stand-in for androidx.fragment (BackStackRecord under its R8 name a_2: g = replace, d = commit).
package androidx.fragment.app;

import java.util.ArrayList;

public final class a_2 {
    private final d1_2 manager;
    private final ArrayList<Runnable> ops = new ArrayList<>();

    public a_2(d1_2 manager) {
        this.manager = manager;
    }

    public final a_2 g(int containerId, h0_2 fragment, String tag) {
        ops.add(() -> {
            for (h0_2 f : new ArrayList<>(manager.fragments)) {
                if (f.containerId == containerId && f != fragment) manager.remove(f);
            }
            fragment.containerId = containerId;
            fragment.tag = tag;
            manager.add(fragment);
        });
        return this;
    }

    public final int d(boolean allowStateLoss) {
        manager.enqueue(() -> {
            for (Runnable op : ops) op.run();
        });
        return -1;
    }
}

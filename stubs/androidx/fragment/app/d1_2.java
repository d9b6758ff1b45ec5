// Stand-in for androidx.fragment (FragmentManager under its R8 name d1_2; FragmentManager extends it).
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.ArrayList;

public class d1_2 {
    final FragmentActivity host;
    final ArrayList<h0_2> fragments = new ArrayList<>();
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = h0_2.INITIALIZING;

    d1_2(FragmentActivity host) {
        this.host = host;
    }

    public h0_2 findFragmentByTag(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(fragments.get(i).tag)) return fragments.get(i);
        }
        return null;
    }

    void enqueue(Runnable op) {
        pending.add(op);
        if (pending.size() == 1) handler.post(this::executePendingTransactions);
    }

    boolean executePendingTransactions() {
        boolean ran = !pending.isEmpty();
        while (!pending.isEmpty()) pending.remove(0).run();
        return ran;
    }

    void add(h0_2 f) {
        if (fragments.contains(f)) return;
        f.host = host;
        fragments.add(f);
        f.moveTo(state);
        if (f.hasMenu) host.invalidateOptionsMenu();
    }

    void remove(h0_2 f) {
        if (!fragments.remove(f)) return;
        f.moveTo(h0_2.INITIALIZING);
        f.host = null;
        if (f.hasMenu) host.invalidateOptionsMenu();
    }

    void dispatch(int next) {
        state = next;
        for (h0_2 f : new ArrayList<>(fragments)) {
            if (fragments.contains(f)) f.moveTo(next);
        }
    }

    boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        for (h0_2 f : new ArrayList<>(fragments)) {
            if (f.hasMenu && f.state >= h0_2.CREATED) {
                f.onCreateOptionsMenu(menu, inflater);
                show = true;
            }
        }
        return show;
    }

    boolean dispatchPrepareOptionsMenu(Menu menu) {
        boolean show = false;
        for (h0_2 f : new ArrayList<>(fragments)) {
            if (f.hasMenu && f.state >= h0_2.CREATED) {
                f.onPrepareOptionsMenu(menu);
                show = true;
            }
        }
        return show;
    }

    boolean dispatchOptionsItemSelected(MenuItem item) {
        for (h0_2 f : new ArrayList<>(fragments)) {
            if (f.hasMenu && f.state >= h0_2.CREATED && f.onOptionsItemSelected(item)) return true;
        }
        return false;
    }

    boolean dispatchContextItemSelected(MenuItem item) {
        for (h0_2 f : new ArrayList<>(fragments)) {
            if (f.state >= h0_2.CREATED && f.onContextItemSelected(item)) return true;
        }
        return false;
    }
}

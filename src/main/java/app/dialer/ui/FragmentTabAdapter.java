/*
 * Pager adapter backed by a mutable fragment list, where the count and the item at each position
 * are read straight from that list. It also keeps whichever item was last passed to d.
 */
package app.dialer.ui;

import androidx.fragment.app.d1_2;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.i1_2;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Pager adapter over a list of fragments that remembers the current primary item.
 */
public final class FragmentTabAdapter extends i1_2 {
    public final ArrayList fragments = new ArrayList();
    public h0_2 currentFragment;

    public FragmentTabAdapter(d1_2 fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final void d(ViewPager pager, int position, Object item) {
        // The same item passed again leaves the field as it is; any other item replaces it before
        // the superclass runs.
        if (this.currentFragment != item) {
            this.currentFragment = (h0_2) item;
        }

        super.d(pager, position, item);
    }

    @Override
    public final h0_2 f(int position) {
        // A position outside the list throws IndexOutOfBoundsException, so the list must match the
        // count reported by c.
        return (h0_2) this.fragments.get(position);
    }

    @Override
    public final int c() {
        return this.fragments.size();
    }
}

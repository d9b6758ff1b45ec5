// Stand-in for androidx.fragment (FragmentPagerAdapter under its R8 name i1_2: f = getItem, c = getCount, d = setPrimaryItem).
package androidx.fragment.app;

import androidx.viewpager.widget.ViewPager;

public abstract class i1_2 {
    private h0_2 primary;

    public i1_2(d1_2 manager) {
    }

    public abstract h0_2 f(int position);

    public abstract int c();

    public void d(ViewPager pager, int position, Object item) {
        h0_2 fragment = (h0_2) item;
        if (fragment == primary) return;
        if (primary != null) primary.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        primary = fragment;
    }
}

// Stand-in for androidx.fragment (FragmentActivity): hosts fragments and hands them the activity's lifecycle and menus.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragments = new FragmentManager(this);
    private final SparseArray<h0_2> resultFragments = new SparseArray<>();
    private int nextRequestIndex = 1;

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    void startActivityFromFragment(h0_2 fragment, Intent intent, int requestCode) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1);
            return;
        }
        if ((requestCode & 0xffff0000) != 0) throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        int index = nextRequestIndex;
        nextRequestIndex = index == 0xfffe ? 1 : index + 1;
        resultFragments.put(index, fragment);
        startActivityForResult(intent, (index << 16) + requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode >> 16;
        if (index == 0) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        h0_2 fragment = resultFragments.get(index);
        resultFragments.remove(index);
        if (fragment != null) fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatch(h0_2.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(h0_2.VIEW_CREATED);
        fragments.executePendingTransactions();
        fragments.dispatch(h0_2.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.executePendingTransactions();
        fragments.dispatch(h0_2.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(h0_2.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(h0_2.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(h0_2.INITIALIZING);
        super.onDestroy();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL) show |= fragments.dispatchCreateOptionsMenu(menu, getMenuInflater());
        return show;
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        boolean show = super.onPreparePanel(featureId, view, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL) show |= fragments.dispatchPrepareOptionsMenu(menu);
        return show;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) return true;
        if (featureId == Window.FEATURE_OPTIONS_PANEL) return fragments.dispatchOptionsItemSelected(item);
        if (featureId == Window.FEATURE_CONTEXT_MENU) return fragments.dispatchContextItemSelected(item);
        return false;
    }
}

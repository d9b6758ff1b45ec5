// Stand-in for androidx.fragment (Fragment under its R8 name h0_2; Fragment extends it): state, view and menus driven by d1_2.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import loadmanager.LoadManager;

public class h0_2 implements LifecycleOwner, View.OnCreateContextMenuListener {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    int state = INITIALIZING;
    FragmentActivity host;
    int containerId;
    String tag;
    View view;
    ViewGroup container;
    boolean hasMenu;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private LoadManager loaderManager;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public LoadManager getLoaderManager() {
        if (loaderManager == null) loaderManager = new LoadManager(this);
        return loaderManager;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireActivity().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    public View getView() {
        return view;
    }

    public final boolean isAdded() {
        return host != null;
    }

    public final boolean isVisible() {
        return isAdded() && view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE;
    }

    public final void setHasOptionsMenu(boolean hasMenu) {
        if (this.hasMenu != hasMenu) {
            this.hasMenu = hasMenu;
            if (isAdded()) host.invalidateOptionsMenu();
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    public void registerForContextMenu(View view) {
        view.setOnCreateContextMenuListener(this);
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        requireActivity().onCreateContextMenu(menu, v, menuInfo);
    }

    public boolean onContextItemSelected(MenuItem item) {
        return false;
    }

    void moveTo(int target) {
        while (state < target) {
            switch (state) {
                case INITIALIZING:
                    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) lifecycle = new LifecycleRegistry(this);
                    onAttach(host);
                    onCreate(null);
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    break;
                case CREATED:
                    container = containerId != 0 ? (ViewGroup) host.findViewById(containerId) : null;
                    view = onCreateView(getLayoutInflater(), container, null);
                    if (view != null) {
                        if (container != null) container.addView(view);
                        onViewCreated(view, null);
                    }
                    onActivityCreated(null);
                    break;
                case VIEW_CREATED:
                    onStart();
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    break;
                case STARTED:
                    onResume();
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    break;
            }
            state++;
        }
        while (state > target) {
            switch (state) {
                case RESUMED:
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    onPause();
                    break;
                case STARTED:
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    onStop();
                    break;
                case VIEW_CREATED:
                    onDestroyView();
                    if (view != null && container != null) container.removeView(view);
                    view = null;
                    container = null;
                    break;
                case CREATED:
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    loaderManager = null;
                    onDestroy();
                    onDetach();
                    break;
            }
            state--;
        }
    }
}

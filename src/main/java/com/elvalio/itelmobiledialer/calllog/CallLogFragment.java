/*
 * Shows the call log in a list fed by a loader and lets the user delete entries, one at a time
 * from a long-press context menu or in bulk through an edit mode. The options-menu delete item
 * toggles edit mode, which shows the select-all header; invalidateOptionsMenu then makes
 * onPrepareOptionsMenu swap which menu item is visible. Confirming a bulk delete joins selectedIds
 * into a comma-separated string, or removes every call log when select-all is checked.
 * onCreateView wires the views, the adapter and a local broadcast receiver, and starts ad SDK
 * initialization when settings enable ads and consent allows it. onDestroyView unregisters that
 * receiver and releases the loaders, and onLoadFinished restores the scroll position only when the
 * load version has changed.
 */
package com.elvalio.itelmobiledialer.calllog;

import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.h0_2;
import androidx.appcompat.app.w0_2;
import androidx.fragment.app.Fragment;

import calllogui.CallLogAdapter;
import calllogui.SelectAllClickListener;

import ads.AdInitializationListener;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import phonebook.PhonebookDatabase;

import loaderapp.LoaderListener;

import loadercontent.DataLoader;

import logging.AppLog;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CallLogFragment extends Fragment implements LoaderListener, View.OnClickListener {
    /**
     * Visible only while editMode is true; it is hidden again when edit mode ends and after a bulk
     * delete.
     */
    public LinearLayout selectAllHeader;
    public ListView listView = null;
    public CallLogAdapter callLogAdapter;
    /**
     * Created in onCreateView and used there to post a task that runs after the view has been
     * returned.
     */
    public Handler handler = null;
    /**
     * scrollPosition and scrollOffset are passed to setSelectionFromTop in onLoadFinished, but
     * only on a load whose version is new.
     */
    public int scrollPosition = 0;
    /**
     * Starts at 1 and goes up once for each load that arrives with a new version.
     */
    public int loadCount = 1;
    /**
     * onLoadFinished compares newLoadVersion with lastLoadVersion. For example, new 3 against last
     * 2 restores the scroll position and sets last to 3. A later load still at version 3 only sets
     * listUnchanged.
     */
    public int newLoadVersion = 0;
    public int lastLoadVersion = 0;
    public int scrollOffset = 0;
    /**
     * True after a load that brought no new version, and false after one that did.
     */
    public boolean listUnchanged = false;
    /**
     * Created empty in each onCreateView. Its elements are joined with commas through string
     * concatenation.
     */
    public ArrayList selectedIds = null;
    /**
     * Its row count decides whether the delete menu item may enter edit mode.
     */
    public Cursor cursor = null;
    public boolean editMode = false;
    public CheckBox selectAllCheckBox;
    public ViewGroup rootView = null;
    /**
     * Both are destroyed and cleared in onDestroyView.
     */
    public AdView bottomAdView, topAdView;
    public com.google.android.libraries.ads.mobile.sdk.banner.AdView adView;
    public static final int defaultValue = 0;

    public CallLogType callLogType = CallLogType.all;

    /**
     * Converts the screen width from pixels to density-independent units and requests an anchored
     * adaptive banner of that width for the current orientation. For example, 1080 px at density
     * 2.625 gives 411.
     */
    public final AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = requireActivity().getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        int adWidthPixels = outMetrics.widthPixels;
        // The cast truncates rather than rounds, so 411.43 becomes 411.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireActivity(), adWidth);
    }

    /**
     * Clears editMode, hides the header and redraws the rows. The menu is invalidated even when
     * edit mode was already off, so onPrepareOptionsMenu always re-runs. That call is skipped when
     * the fragment has no activity.
     */
    public final void exitEditMode() {
        if (editMode) {
            editMode = false;
            selectAllHeader.setVisibility(View.GONE);
            callLogAdapter.notifyDataSetChanged();
        }
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /** Adds the banner under the list and loads it; onDone runs once it has loaded or failed. */
    public final void loadBanner(com.google.android.libraries.ads.mobile.sdk.banner.AdView view, String adUnitId, Function0<Unit> onDone) {
        // The same fixed size is given to resize and to the request builder.
        com.google.android.libraries.ads.mobile.sdk.banner.AdSize size = com.google.android.libraries.ads.mobile.sdk.banner.AdSize.BANNER;
        view.resize(size);
        // The view is added to rootView before loading starts, so onCreateView must already have
        // run.
        rootView.addView(view);
        view.loadAd(new BannerAdRequest.Builder(adUnitId, size).build(), new AdLoadCallback<BannerAd>() {
            @Override
            public void onAdLoaded(BannerAd ad) {
                onDone.invoke();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                onDone.invoke();
            }
        });
    }

    public enum CallLogType {
        all, voip, missed, accessNumber
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Only the take_action button is handled here; clicks with any other id do nothing.
        switch (view.getId()) {
            case R.id.take_action: {
                // Builds the id list for the delete. For example, ids 4, 7 and 9 give "4,7,9", and
                // an empty selection gives "".
                String idArray = "";
                for (int i = 0; i < selectedIds.size(); i++) {
                    if (idArray.length() == 0) {
                        idArray = "" + selectedIds.get(i);
                    } else {
                        idArray = idArray + "," + selectedIds.get(i);
                    }
                }
                // A checked select-all overrides the id list, and the collected ids are then
                // ignored.
                if (selectAllCheckBox.isChecked()) {
                    PhonebookDatabase.getInstance(getActivity()).deleteAllCallLogs();
                } else {
                    PhonebookDatabase.getInstance(getActivity()).deleteCallLogs(idArray);
                }

                // Resets the bulk-selection controls, then exitEditMode clears the flag and
                // refreshes the options menu.
                selectAllHeader.setVisibility(View.GONE);
                selectAllCheckBox.setChecked(false);
                callLogAdapter.notifyDataSetChanged();
                exitEditMode();
            }
            break;
        }
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        // Deletes the single long-pressed row by its adapter row id, sent as a one-id string such
        // as "42". The event is consumed even when no menu info is present.
        switch (item.getItemId()) {
            case R.id.delete_item:
                AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                if (info != null) {
                    PhonebookDatabase.getInstance(getActivity()).deleteCallLogs(info.id + "");
                }
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for the options-menu callbacks below to be called at all.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getActivity().getMenuInflater();
        // Supplies the delete_item entry handled in onContextItemSelected. The menu only opens
        // because the list is registered for context menus in onCreateView.
        inflater.inflate(R.menu.context_menu_edit_options, menu);
    }

    @Override
    public final DataLoader onCreateLoader(int id, Bundle args) {
        // Every loader id gets a CallLogLoader bound to this fragment.
        return new CallLogLoader(this, getActivity());
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.calllog, menu);
        // The confirm item starts hidden; onPrepareOptionsMenu shows it only while editMode is
        // true.
        menu.findItem(R.id.deleteOK).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's XML layout params are not applied; the
        // result becomes the fragment's view and the parent for banners.
        rootView = (ViewGroup) inflater.inflate(R.layout.calllog_main, null);
        Button delete_items = (Button) rootView.findViewById(R.id.take_action);
        delete_items.setOnClickListener(this);
        selectAllHeader = (LinearLayout) rootView.findViewById(R.id.select_all_header);
        selectAllCheckBox = (CheckBox) rootView.findViewById(R.id.edit_option_select_all);
        selectAllCheckBox.setOnClickListener(new SelectAllClickListener(this));
        // A fresh list, so selections do not survive the view being recreated.
        selectedIds = new ArrayList<>();

        handler = new Handler();

        listView = (ListView) rootView.findViewById(R.id.list_call_logs);
        callLogAdapter = new CallLogAdapter(this);
        listView.setAdapter(callLogAdapter);
        // Makes a long-press on a row open the menu built in onCreateContextMenu.
        this.registerForContextMenu(listView);

        // Posted rather than run directly, so it executes after onCreateView has returned.
        handler.post(new w0_2(this, 25));

        // Registered on every view creation and unregistered in onDestroyView; the two calls must
        // stay paired.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(contactLoadedReceiver, new IntentFilter("CONTACT_LOADED_INTENT_FILTER"));
        // The flag is read but not used
        boolean featureFlag = SIPProvider.featureFlag;
        // Ads start only when settings enable them and the consent SDK allows ad requests. Any
        // exception is printed and the view is still returned.
        if (SettingsHolder.getInstance().enableAdMobAd) {
            try {
                ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(requireActivity());
                if (consentInformation.canRequestAds()) {
                    AppLog.instance.info("MobileAds GDPRConsent is granted");
                    MobileAds.initialize(requireActivity(), new AdInitializationListener(this, 1));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // An exception from either destroy call skips the rest of this block, but not the loader
        // release or the receiver unregistration below.
        try {
            bottomAdView.destroy();
            bottomAdView = null;
            topAdView.destroy();
            topAdView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        getLoaderManager().releaseLoaders();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(contactLoadedReceiver);
        super.onDestroyView();
    }

    @Override
    public final void onLoadFinished(DataLoader loader, Object data) {
        // The loader result must be a Cursor, or this cast throws.
        Cursor cursor = (Cursor) data;
        callLogAdapter.g(cursor);

        // The scroll position is restored only for a new version, so a repeated load of the same
        // version leaves the user's scroll where it is.
        if (newLoadVersion != lastLoadVersion) {
            listView.setSelectionFromTop(scrollPosition, scrollOffset);
            lastLoadVersion = newLoadVersion;
            loadCount++;
            listUnchanged = false;
        } else {
            listUnchanged = true;
        }
    }

    @Override
    public final void onLoaderReset(DataLoader loader) {
        // On reset the adapter is given null in place of the old cursor.
        callLogAdapter.g(null);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete: {
                if (!editMode) {
                    // Edit mode starts only when the log has rows; with an empty log the press
                    // only refreshes the menu.
                    if (cursor.getCount() != 0) {
                        editMode = true;
                        selectAllHeader.setVisibility(View.VISIBLE);
                        selectAllCheckBox.setChecked(false);
                        callLogAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Pressing delete again while in edit mode leaves edit mode.
                    exitEditMode();
                }

                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }
            }
            break;
            // The confirm item repeats the take_action button's bulk delete.
            case R.id.deleteOK: {
                String idArray = "";
                for (int i = 0; i < selectedIds.size(); i++) {
                    if (idArray.length() == 0) {
                        idArray = "" + selectedIds.get(i);
                    } else {
                        idArray = idArray + "," + selectedIds.get(i);
                    }
                }
                if (selectAllCheckBox.isChecked()) {
                    PhonebookDatabase.getInstance(getActivity()).deleteAllCallLogs();
                } else {
                    PhonebookDatabase.getInstance(getActivity()).deleteCallLogs(idArray);
                }

                selectAllHeader.setVisibility(View.GONE);
                selectAllCheckBox.setChecked(false);
                callLogAdapter.notifyDataSetChanged();
                exitEditMode();
            }
            break;
        }

        // Returns false even for handled items, so the event is not marked as consumed.
        return false;
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // Exactly one of delete and deleteOK is visible at a time, chosen by editMode.
        if (editMode) {
            menu.findItem(R.id.deleteOK).setVisible(true);
            menu.findItem(R.id.delete).setVisible(false);
        } else {
            menu.findItem(R.id.deleteOK).setVisible(false);
            menu.findItem(R.id.delete).setVisible(true);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returning to the fragment always leaves edit mode, so stale selection controls are not
        // shown.
        exitEditMode();
    }

    /**
     * Created with the fragment, so the same instance is registered in onCreateView and
     * unregistered in onDestroyView.
     */
    public final h0_2 contactLoadedReceiver = new h0_2(this, 5);

}

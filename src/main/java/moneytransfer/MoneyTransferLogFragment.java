/*
 * Lists past money transfers from a cursor that TopUpLogLoader supplies through the LoadCallbacks
 * methods, and shows an empty view instead of the list when there are no rows. Pending-transaction
 * runs start on a fresh entry, from the reload menu item and from the reload button. Each run
 * reads pending ids from PhonebookDatabase and passes them to the activity's runTransferTask
 * unless a transfer is already active, setting the static reloadRequested flag first. A dispatch
 * receiver for check_status_action is registered only between onResume and onPause.
 */
package moneytransfer;

import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.topup.TransferLogAdapter;
import loadmanager.LoadCallbacks;
import phonebook.PhonebookDatabase;
import app.dialer.ui.TopUpLogLoader;
import loading.DataLoader;
import app.dispatch.DispatchReceiver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.mobilemoney.MoneyTransferActivity;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.ConfigManager;
import com.elvalio.itelmobiledialer.util.ReceiverCompat;

public class MoneyTransferLogFragment extends Fragment implements LoadCallbacks {
    /**
     * Set true just before any pending-transaction run that this screen, its menu or its reload
     * button starts.
     */
    public static boolean reloadRequested;

    public final DispatchReceiver statusReceiver = new DispatchReceiver(this, 15);
    public ListView historyList;
    public View emptyView;

    @Override
    public final void onLoaderReset(DataLoader loader) {
        historyList.setAdapter(null);
        updateEmptyState(true);
    }

    @Override
    public final void onLoadFinished(DataLoader cursorLoader, Object obj) {
        Cursor cursor = (Cursor) obj;
        TransferLogAdapter adapter = new TransferLogAdapter(this, cursor);
        historyList.setAdapter(adapter);
        // A null cursor still gets an adapter, but counts as empty just like a cursor with zero
        // rows.
        updateEmptyState(cursor == null || cursor.getCount() == 0);
    }

    /**
     * Each view is null-checked on its own; when both exist they always get opposite visibility,
     * e.g. isEmpty true shows emptyView and hides the list.
     */
    public final void updateEmptyState(boolean isEmpty) {
        if (emptyView != null) {
            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
        if (historyList != null) {
            historyList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final DataLoader onCreateLoader() {
        return new TopUpLogLoader(this, getActivity(), 2);
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setHasOptionsMenu(true);
        // An empty previousFragmentName marks arrival with no previous fragment. Only then are
        // pending transactions run automatically, and only when no transfer is already active.
        if ("".equals(((MoneyTransferActivity) getActivity()).previousFragmentName)) {
            String[] ids = PhonebookDatabase.getInstance(getActivity()).getPendingTransactionIds();
            if (ids.length > 0 && !MoneyTransferActivity.isTransferActive) {
                reloadRequested = true;
                ((MoneyTransferActivity) getActivity()).runTransferTask(ids);
            }
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.topuplog, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View layout = inflater.inflate(R.layout.money_transfer_log, container, false);
        ImageView background = layout.findViewById(R.id.background_image_view);
        ConfigManager.getInstance(getActivity()).loadBackgroundImage(getActivity(), background);
        ConfigManager.getInstance(getActivity()).applyCustomization(getActivity(), SettingsHolder.getInstance().enableCustomization);
        historyList = layout.findViewById(R.id.money_transfer_history);
        emptyView = layout.findViewById(R.id.empty_view);
        FloatingActionButton addFab = layout.findViewById(R.id.new_money_transfer);
        addFab.setOnClickListener(new TransferClickListener(this, 0));
        Button reloadPendingButton = layout.findViewById(R.id.reload_pending_transaction);
        reloadPendingButton.setOnClickListener(new TransferClickListener(this, 1));
        getLoaderManager().c(0, this);
        return layout;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Same pending-run check as onCreate, plus a toast when nothing is pending; with pending
        // ids but a transfer already active, nothing happens.
        if (menuItem.getItemId() == R.id.reload) {
            String[] ids = PhonebookDatabase.getInstance(getActivity()).getPendingTransactionIds();
            if (ids.length > 0 && !MoneyTransferActivity.isTransferActive) {
                reloadRequested = true;
                ((MoneyTransferActivity) getActivity()).runTransferTask(ids);
            } else if (ids.length == 0) {
                Toast.makeText(getActivity(), getString(R.string.no_pending_item_in_list), Toast.LENGTH_LONG).show();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        // Paired with the registration in onResume, so the receiver is registered only while the
        // fragment is resumed.
        requireActivity().unregisterReceiver(statusReceiver);
        super.onPause();
    }

    @Override
    public final void onResume() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("check_status_action");
        ReceiverCompat.registerReceiver(requireActivity(), statusReceiver, filter);
        super.onResume();
    }
}

package app.topup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.core.StatusUpdateAction;
import dao.TopUpLogDao;
import repository.Repositories;
import logging.AppLog;
import phonebook.PhonebookDatabase;
import app.dispatch.TopupSocketClient;
import com.elvalio.itelmobiledialer.topup.TopUpLogReportActivity;

import java.util.ArrayList;

/**
 * {@link BroadcastReceiver} attached to {@link TopUpLogReportActivity}.
 *
 * <p>Mode {@code 0} handles the
 * {@code com.elvalio.itelmobiledialer.topup.TOP_UP_CHECK_STATUS}
 * broadcast: it writes every received status into the top-up log and
 * dismisses the progress dialog. Any other mode refreshes the list
 * adapter once contact info has been loaded.</p>
 */
public final class TopUpStatusReceiver extends BroadcastReceiver {

    /**
     * Mode discriminator selecting which per-intent flow runs.
     */
    public final int mode;
    /**
     * Source of the socket client's status list, the database and the list adapter.
     */
    public final TopUpLogReportActivity activity;

    public TopUpStatusReceiver(TopUpLogReportActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent i) {
        switch (mode) {
            // Store the received statuses in the top-up log.
            case 0: {
                String action = i.getAction();
                // Other actions are ignored, and the progress dialog is left open.
                if (action.equals("com.elvalio.itelmobiledialer.topup.TOP_UP_CHECK_STATUS")) {
                    int i1 = 0;
                    // statusOrDevice is read as a list of StatusEntry. Each entry's label is
                    // parsed as the status code and its value as the log row, both as decimal
                    // ints. Parsing sits outside the try, so the try guards only the database
                    // update and the change notice.
                    for (; i1 < ((ArrayList) activity.socketClient.statusOrDevice).size(); i1++) {
                        int statusCode = Integer.parseInt(((TextTriple) ((ArrayList) activity.socketClient.statusOrDevice).get(i1)).label);
                        int row = Integer.parseInt(((TextTriple) ((ArrayList) activity.socketClient.statusOrDevice).get(i1)).value);
                        PhonebookDatabase database = activity.database;
                        try {
                            // Each entry is written separately, so a failed write skips only that
                            // entry. The change notice is sent only after a write succeeds.
                            DBUtil.performBlocking(
                                    (RoomDatabase) ((TopUpLogDao) Repositories.topUpLogRepository(database.context).dao).database,
                                    false, true, new StatusUpdateAction(row, statusCode, 1));
                            database.notifyChange(PhonebookDatabase.TOPUP_LOG_CHANGE);
                        } catch (Exception e) {
                            AppLog.logException(e);
                        }
                    }

                    // Dismissed after all entries have been handled, even when some writes failed.
                    TopupSocketClient.progressDialog.dismiss();

                }

                break;
            }
            // Contact info has been loaded; refresh the list.
            default: {
                Bundle extras = i.getExtras();
                // Extras can be null, and the adapter may not exist yet, so both are checked
                // before refreshing.
                boolean hasContactInfo = extras != null && extras.containsKey("TYPE_CONTACT_INFO_LOADED_SIGNAL");
                if (hasContactInfo && activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }

                break;
            }
        }
    }
}

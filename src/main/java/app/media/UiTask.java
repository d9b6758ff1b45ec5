/*
 * Runs one of many unrelated actions, chosen by kind, against a payload whose type depends on that
 * kind. Kind 0 is a repeating progress and stall check that reposts itself on the controller's
 * handler. Kind 1 swaps two fields of its payload and schedules a new task. Other kinds show
 * toasts or an alert dialog, dismiss a progress dialog, continue a bottom sheet settle, load a
 * transfer log into a list, or reset drag state. The payload must have the type that its kind
 * casts to, otherwise a ClassCastException is thrown.
 */
package app.media;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import androidx.constraintlayout.helper.widget.Carousel;

import com.bytedance.sdk.openadsdk.core.syc.dj.sya;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.mobilemoney.MoneyTransferActivity;
import com.elvalio.itelmobiledialer.recharge.RechargeReportActivity;

import phonebook.PhonebookDatabase;
import app.drag.DragHelper;
import app.sheet.SettlingTracker;
import app.signup.DismissClickListener;
import app.topup.TopUpBackgroundTask;
import app.topup.TransferLogAdapter;
import moneytransfer.ConfirmationFragment;
import moneytransfer.MoneyTransferLogFragment;
import moneytransfer.MoneyTransferStatusTask;
import moneytransfer.MoneyTransferTask;
import moneytransfer.MoneyTransferTask2;
import moneytransfer.PasswordOkListener;

import org.chromium.net.impl.i0;
import org.chromium.net.impl.j0_2;
import org.chromium.net.impl.t0_2;

public final class UiTask implements Runnable{
    public final int kind;

    public final Object payload;

    public UiTask(Object object, int r){
        this.kind = r;
        this.payload = object;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final sya controller = (sya) this.payload;

                if (PlayerController.getPlayer(controller) != null) {
                    final long position = controller.pmi();
                    // Stall detection runs only for a positive position, when lt() holds and the
                    // last position is not the Long.MIN_VALUE sentinel.
                    if (position > 0 && controller.lt() && PlayerController.getLastPosition(controller) != Long.MIN_VALUE) {
                        try {
                            // An unchanged position adds one check interval to the stall duration.
                            // Once the duration is at least 400 and buffering is not flagged,
                            // notifyInfo receives 701 and 800 and buffering is flagged. Example:
                            // with an interval of 200, the durations before adding are 0, 200 and
                            // 400, so the flag is set on the third unchanged check.
                            if (PlayerController.getLastPosition(controller) == position) {
                                if (!PlayerController.isBuffering(controller) && PlayerController.getStallDuration(controller) >= 400) {
                                    PlayerController.notifyInfo(controller, 701, 800);
                                    PlayerController.setBuffering(controller, true);
                                }
                                PlayerController.setStallDuration(controller, PlayerController.getStallDuration(controller) + PlayerController.getCheckInterval(controller));
                            } else {
                                // When the position moves after a flagged stall, the stall is
                                // added to the total, 702 and 800 are reported, and recordStall
                                // runs before the counters reset. Without a flagged stall the
                                // counters simply reset.
                                if (PlayerController.isBuffering(controller)) {


                                    PlayerController.setTotalStallDuration(controller, PlayerController.getTotalStallDuration(controller) + PlayerController.getStallDuration(controller));
                                    PlayerController.notifyInfo(controller, 702, 800);
                                    PlayerController.getTotalStallDuration(controller);
                                    PlayerController.recordStall(controller);

                                    PlayerController.setStallDuration(controller, 0L);
                                    PlayerController.setBuffering(controller, false);

                                } else {

                                    PlayerController.setStallDuration(controller, 0L);
                                    PlayerController.setBuffering(controller, false);
                                }
                            }
                        } catch (Throwable th) {
                            com.bytedance.sdk.openadsdk.oty.sya.ycx(th, "", "", "", 160);
                            th.getMessage();
                        }
                    }

                    // Progress is reported only when wie() is positive and the position changed.
                    // The position is stored afterwards so the next run compares against it.
                    if (controller.wie() > 0) {
                        if (PlayerController.getLastPosition(controller) != position) {
                            PlayerController.notifyProgress(controller, position, controller.wie());
                        }
                        PlayerController.setLastPosition(controller, position);
                    }

                    // While zb() is false, the task reposts itself after the check interval, or
                    // stops if the handler is gone. Once zb() is true, a final progress call
                    // passes wie() as both values and no repost happens.
                    if (!controller.zb()) {
                        if (PlayerController.getHandler(controller) != null) {
                            PlayerController.getHandler(controller).postDelayed(this, PlayerController.getCheckInterval(controller));
                        }
                        return;
                    }
                    PlayerController.notifyProgress(controller, controller.wie(), controller.wie());
                }
                break;
            case 8:
                // Kinds 8, 3, 5, 6, 9 and 11 show toasts. They take the context from a fragment's
                // activity (8 and 9), a task's activity field (3, 5 and 6) or the payload itself
                // (11). Only kind 3 uses the update-failed text and the long duration.
                Toast.makeText(((ConfirmationFragment) ((TopUpBackgroundTask) this.payload).owner).getActivity(),
                        R.string.connection_closed_alert, Toast.LENGTH_SHORT).show();
                break;
            // Any kind not listed, including negative values and values above 12, sets the
            // payload's drag state to 0.
            default:
                DragHelper dragHelper = (DragHelper) this.payload;
                dragHelper.setDragState(0);
                break;
            case 1:
                final t0_2 t0_2 = (t0_2) this.payload;
                t0_2.m = t0_2.p;
                t0_2.p = null;
                final j0_2 callback = new j0_2(t0_2, 1);
                final i0 task = new i0(t0_2, callback, 2);
                t0_2.d(task, "fireOpenConnection");
                break;
            case 2:
                SettlingTracker tracker = (SettlingTracker) this.payload;
                // The posted flag is cleared first so the tracker can be posted again. Settling
                // continues while the drag helper reports more to do; otherwise the target state
                // is applied only when the behavior's P field equals 2.
                tracker.isPosted = false;
                final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) tracker.owner;
                final DragHelper helper = bottomSheetBehavior.Q;
                if (helper != null && helper.continueSettling()) {
                    tracker.continueSettling(tracker.targetState);
                } else if (bottomSheetBehavior.P == 2) {
                    bottomSheetBehavior.P(tracker.targetState);
                }
                break;
            case 3:
                Toast.makeText(((MoneyTransferStatusTask) this.payload).activity,
                        R.string.update_failed_alert, Toast.LENGTH_LONG).show();
                break;
            case 4:
                // Shows a dialog with the connection-closed text, whose button uses a
                // DismissClickListener of kind 2.
                final Context act = ((MoneyTransferTask) this.payload).activity;
                String pop = act.getString(R.string.connection_closed_alert);
                boolean transferActive = MoneyTransferActivity.isTransferActive;
                new AlertDialog.Builder(act)
                        .setMessage(pop)
                        .setPositiveButton(android.R.string.yes, new DismissClickListener(2))
                        .show();
                break;
            case 5:
                Toast.makeText(((MoneyTransferTask) this.payload).activity,
                        R.string.connection_closed_alert, Toast.LENGTH_SHORT).show();
                break;
            case 6:
                Toast.makeText(((MoneyTransferTask) this.payload).activity,
                        R.string.connection_closed_alert, Toast.LENGTH_SHORT).show();
                break;
            case 7:
                ConfirmationFragment confirmationFragment = ((PasswordOkListener) this.payload).fragment;
                // Acts only while the fragment is attached and the shared progress dialog is
                // showing. It dismisses the dialog, shows the processing alert, clears the
                // transfer-active flag and disconnects the client for the fragment's activity.
                if (confirmationFragment.isAdded()) {
                    Dialog progressDialog = ConfirmationFragment.progressDialog;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        ConfirmationFragment.progressDialog.dismiss();
                        ConfirmationFragment.showAlert(confirmationFragment,
                                confirmationFragment.getString(R.string.your_transaction_is_processing_check_status_later), false);
                        MoneyTransferActivity.isTransferActive = false;
                        androidx.profileinstaller.MoneyTransferClient.getInstance(confirmationFragment.getActivity()).disconnect();
                    }
                }
                break;
            case 9:
                Toast.makeText(((MoneyTransferTask2) this.payload).fragment.getActivity(),
                        R.string.connection_closed_alert, Toast.LENGTH_SHORT).show();
                break;
            case 10:
                MoneyTransferLogFragment moneyTransferLogFragment = (MoneyTransferLogFragment) this.payload;
                // The cursor may be null or empty, and either case switches the fragment to its
                // empty state. The adapter receives the cursor as is.
                Cursor m = PhonebookDatabase.getInstance(moneyTransferLogFragment.getActivity()).queryMoneyTransferLog();
                TransferLogAdapter transferLogAdapter = new TransferLogAdapter(moneyTransferLogFragment, m);
                moneyTransferLogFragment.historyList.setAdapter(transferLogAdapter);
                moneyTransferLogFragment.updateEmptyState(m == null || m.getCount() == 0);
                break;
            case 11:
                Toast.makeText((RechargeReportActivity) this.payload,
                        "Timeout.Please try again later", Toast.LENGTH_SHORT).show();
                break;
            case 12:
                Carousel carousel = (Carousel) this.payload;
                carousel.n.C(0.0f);
                carousel.getClass();
                carousel.getClass();
                int i = carousel.m;
                throw null;
        }
    }
}

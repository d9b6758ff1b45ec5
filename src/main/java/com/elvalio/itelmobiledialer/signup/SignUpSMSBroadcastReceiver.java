/*
 * Handles the Play services SMS_RETRIEVED broadcast for the signup flow and reports each outcome
 * through the static pendingCallback, which SignupActivity sets in onCreate. A message containing
 * "code" is reduced to its digits and handed to that activity. The activity shows the digits in a
 * toast, stores them under TEMP_PIN and posts the same SignupRunnable that manual PIN entry posts.
 * Missing extras, a missing status, an empty message, a message without "code" and the 15 branch
 * all call t() on the callback instead, and other values are ignored.
 */
package com.elvalio.itelmobiledialer.signup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.bumptech.glide.load.resource.bitmap.k_2;
import com.google.android.gms.common.api.Status;

import app.signup.SignupRunnable;

public class SignUpSMSBroadcastReceiver extends BroadcastReceiver {
    /**
     * Static, so it outlives any one activity; SignupActivity.onCreate replaces it, and its b
     * field is cast back to SignupActivity below. Every use is null-checked because a broadcast
     * can arrive before any activity has set it.
     */
    public static k_2 pendingCallback;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            BaseBundle extras = intent.getExtras();
            if (extras == null) {
                if (pendingCallback != null) {
                    pendingCallback.t();
                    return;
                }
                return;
            }
            Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
            if (status == null) {
                if (pendingCallback != null) {
                    pendingCallback.t();
                    return;
                }
                return;
            }
            switch (status.f) {
                case 0:
                    String str = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    if (TextUtils.isEmpty(str)) {
                        if (pendingCallback != null) {
                            pendingCallback.t();
                            return;
                        }
                        return;
                    } else if (str.toLowerCase().contains("code")) {
                        // Drops the last space-separated word, then keeps only the digits of the
                        // rest; "Your code is 482913 Xy7k" becomes "Your code is 482913" and then
                        // "482913".
                        String replaceAll = str.substring(0, str.lastIndexOf(" ")).replaceAll("[^0-9]", "");
                        if (pendingCallback != null) {
                            SignupActivity signupActivity = (SignupActivity) pendingCallback.b;
                            Toast.makeText(signupActivity, "Your OTP is : " + replaceAll, 1).show();
                            // commit writes synchronously, so TEMP_PIN is stored before the posted
                            // runnable runs.
                            signupActivity.preferences.edit().putString("TEMP_PIN", replaceAll).commit();
                            new Handler().post(new SignupRunnable(signupActivity, 1));
                            SignupActivity.dismissProgressDialog(signupActivity);
                            return;
                        }
                        return;
                    } else {
                        if (pendingCallback != null) {
                            pendingCallback.t();
                            return;
                        }
                        return;
                    }
                case 15:
                    // retrieval timed out
                    if (pendingCallback != null) {
                        pendingCallback.t();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}

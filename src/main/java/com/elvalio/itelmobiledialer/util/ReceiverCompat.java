package com.elvalio.itelmobiledialer.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.content.ContextCompat;

public abstract class ReceiverCompat {

    public static void registerReceiver(
            ContextWrapper ctx,
            BroadcastReceiver receiver,
            IntentFilter filter
    ) {

        // Before Tiramisu the receiver is registered with no export flag; from Tiramisu on, a flag
        // is always passed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            ctx.registerReceiver(receiver, filter);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU){
            ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }else {
            ContextCompat.registerReceiver(
                    ctx,
                    receiver,
                    filter,
                    4
            );
        }
    }
}

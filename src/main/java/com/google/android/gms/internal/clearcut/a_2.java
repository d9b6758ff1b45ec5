package com.google.android.gms.internal.clearcut;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;

import com.elvalio.itelmobiledialer.service.CommonDataLoaderService;
import com.elvalio.itelmobiledialer.sms.viewmodel.SMSDetailsViewModel;
import com.elvalio.itelmobiledialer.sms.viewmodel.SMSHistoryViewModel;

/**
 * R8-merged content observers. 2: the SMS thread reloads its number; 3: the SMS history reloads
 * its page; 7: the phone's contacts changed, so the dialer service reloads the shared contact data.
 */
public final class a_2 extends ContentObserver {
    private final Object target;
    private final int kind;

    public a_2(Object target, int kind) {
        this(target, null, kind);
    }

    public a_2(Object target, Handler handler, int kind) {
        super(handler);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (kind) {
            case 2: {
                SMSDetailsViewModel model = (SMSDetailsViewModel) target;
                model.reload(model.getNumber());
                return;
            }
            case 3: {
                SMSHistoryViewModel model = (SMSHistoryViewModel) target;
                model.loadPage(model.getPage());
                return;
            }
            case 7: {
                Context service = (Context) target;
                service.startService(new Intent(service, CommonDataLoaderService.class));
                return;
            }
            default:
                throw new IllegalStateException("a_2 kind " + kind);
        }
    }
}

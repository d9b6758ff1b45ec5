/*
 * Handles item taps on the privacy popup menu. For privacy settings, each branch either posts a
 * runnable carrying a ResultCallback to zzcz.a, or hands that callback to a form object's a(). The
 * ad inspector item defers to MobileAdsInitializer. Any other item returns false.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbe;
import com.google.android.gms.internal.consent_sdk.zzbj;
import com.google.android.gms.internal.consent_sdk.zzbk;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzcz;
import com.google.android.gms.internal.consent_sdk.zzh;
import com.google.android.gms.internal.consent_sdk.zzi;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.consent_sdk.zzv;
import com.google.android.ump.ConsentInformation;
import com.elvalio.itelmobiledialer.dialer.R;

import java.util.concurrent.Executor;

import app.tasks.ExecutorHolder;
import media.platform.FormRequestParams;

/**
 * A class for the implementation of the onClick() method for a click on a privacy menu item.
 */
public final class PrivacyMenuClickListener implements PopupMenu.OnMenuItemClickListener {
  public final PrivacyMenu menu;

  public PrivacyMenuClickListener(PrivacyMenu menu) {
    this.menu = menu;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    Activity activity = this.menu.activity;

    if (item.getItemId() == R.id.privacy_settings) {
      // Handle changes to user consent.
      ResultCallback callback = new ResultCallback(this.menu, 0);
      zzbq manager = zza.a(activity).c();
      zzcz.a();
      zzj bundle = zza.a(activity).b();
      // A null consent object ends the flow: zzbj is posted with the callback and no form is
      // touched.
      if (bundle == null) {
        zzcz.a.post(new zzbj(callback));
      } else {
        // This branch is entered when bundle.c.c holds a value or options are NOT_REQUIRED.
        // NOT_REQUIRED is checked first, so it wins even when a value is held.
        if (bundle.c.c.get() != null || bundle.b() == ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
          if (bundle.b() == ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
            zzcz.a.post(new zzbl(callback));
          } else {
            zzbe form = (zzbe) manager.d.get();
            if (form == null) {
              zzcz.a.post(new zzbm(callback));
            } else {
              // The form receives the callback directly, and manager.a() is then queued on
              // manager.b rather than run on this thread.
              form.a(activity, callback);
              manager.b.execute(
                  () -> manager.a());
            }
          }
        } else {
          zzcz.a.post(new zzbk(callback));

          // A retry is only started once consent info was requested and no retry is running.
          boolean retry = false;
          // A retry starts only when c() is true and h is false. For example, c() true with h
          // false sets retry, while c() false skips reading h.
          if (bundle.c()) {
            synchronized (bundle.e) {
              retry = !bundle.h;
            }
          }

          if (retry) {
            // Mark the retry as running before it is queued on the loader's executor.
            synchronized (bundle.e) {
              bundle.h = true;
            }

            ExecutorHolder loader = bundle.b;
            FormRequestParams params = bundle.i;
            zzh dismissCallback = new zzh(bundle);
            zzi failureCallback = new zzi(bundle);
            zzv request = new zzv(loader, activity, params, dismissCallback, failureCallback);
            ((Executor) loader.executor).execute(request);
          } else {
            // c() and h are read again here only to report them in the warning.
            boolean infoUpdateCalled = bundle.c();
            boolean inProgress;
            synchronized (bundle.e) {
              inProgress = bundle.h;
            }
            String sb =
                "Retry request is not executed. consentInfoUpdateHasBeenCalled="
                    + infoUpdateCalled
                    + ", retryRequestIsInProgress="
                    + inProgress;
            Log.w("UserMessagingPlatform", sb);
          }
        }
      }
      return true;
    } else if (item.getItemId() == R.id.ad_inspector) {
      // Nothing starts for a finishing or destroyed activity, but the tap is still reported as
      // handled.
      if (!activity.isFinishing() && !activity.isDestroyed()) {
        // Continue once MobileAds is initialized, only while the activity is alive.
        MobileAdsInitializer.initialize(activity, new AdInitCompleteListener(this.menu, 0));
      }
      return true;
    }
    return false;
  }
}

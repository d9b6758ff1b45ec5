/*
 * Builds and shows a popup menu anchored to a view on the settings screen. The privacy settings
 * entry is visible only when the consent object reports privacy options as REQUIRED. The ad
 * inspector entry is always hidden. Item taps go to a PrivacyMenuClickListener bound to this menu.
 */
package app.ads;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.ump.ConsentInformation;
import com.elvalio.itelmobiledialer.dialer.R;
import com.elvalio.itelmobiledialer.dialer.SettingsActivity;

import app.dispatch4.TaggedDelegate;

/**
 * A class for displaying a privacy menu and handling user interactions.
 */
public final class PrivacyMenu {
  public final TaggedDelegate consentManager;
  public final SettingsActivity activity;

  public PrivacyMenu(
      SettingsActivity activity, TaggedDelegate consentManager) {
    this.activity = activity;
    this.consentManager = consentManager;
  }

  public void show(View anchor) {
    PopupMenu popup = new PopupMenu(this.activity, anchor);
    MenuInflater inflater = popup.getMenuInflater();
    inflater.inflate(R.menu.admob_popup_menu, popup.getMenu());

    // Show the privacy settings option in the menu if the privacy options requirement is
    // ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED.
    popup.getMenu().findItem(R.id.privacy_settings).setVisible(
            ((zzj) consentManager.target).b()
                    == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED);
    popup.getMenu().findItem(R.id.ad_inspector).setVisible(false);

    popup.show();
    // The listener is attached after show(); it is only called on a later item tap, so this order
    // still catches every click.
    popup.setOnMenuItemClickListener(new PrivacyMenuClickListener(this));
  }
}

/*
 * A Kotlin callback that writes a formatted about-screen string into a TextView each time it
 * receives a value. The actionId chosen at construction decides which string resource is used and
 * what type the value must have.
 */
package app.dialer.ui2;

import android.widget.TextView;

import com.elvalio.itelmobiledialer.dialer.AboutActivity;
import com.elvalio.itelmobiledialer.dialer.R;

import kotlin.Unit;

public final class AboutTextBinder implements kotlin.jvm.functions.Function1 {
    public final int actionId;
    public final TextView textView;
    public final AboutActivity activity;

    public AboutTextBinder(TextView textView, AboutActivity aboutActivity, int i) {
        this.actionId = i;
        this.textView = textView;
        this.activity = aboutActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0: {
                int state = AboutActivity.state;
                // The received value must be a String. It becomes the single format argument of
                // the version string, and any other type throws ClassCastException.
                this.textView.setText(this.activity.getString(R.string.version_number, new Object[]{(String) obj}));
                return Unit.INSTANCE;
            }
            default: {
                int state = AboutActivity.state;
                this.textView.setText(this.activity.getString(R.string.copyright_text, new Object[]{(Integer) obj}));
                return Unit.INSTANCE;
            }
        }
    }
}

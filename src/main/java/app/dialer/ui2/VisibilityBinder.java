/*
 * A Kotlin callback bound to one view, with its behaviour chosen by actionId. Id 0 shows or hides
 * the view from a Boolean. Id 1 and any other id pass the view and an Mj value to Up's static
 * methods a and b and return whatever those give.
 */
package app.dialer.ui2;

import android.view.View;

import com.inmobi.media.Mj;
import com.inmobi.media.Up;
import com.elvalio.itelmobiledialer.dialer.AboutActivity;

import kotlin.Unit;

public final class VisibilityBinder implements kotlin.jvm.functions.Function1 {
    public final int actionId;
    public final View view;

    public VisibilityBinder(View view, int i) {
        this.actionId = i;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                Boolean visible = (Boolean) obj;
                int state = AboutActivity.state;
                if (this.view != null) {
                    // false uses INVISIBLE rather than GONE, so the hidden view keeps its layout
                    // space. A null view is skipped, but a null Boolean throws when unboxed.
                    this.view.setVisibility(visible.booleanValue() ? View.VISIBLE : View.INVISIBLE);
                }
                return Unit.INSTANCE;
            case 1:
                return Up.a(this.view, (Mj) obj);
            default:
                return Up.b(this.view, (Mj) obj);
        }
    }
}

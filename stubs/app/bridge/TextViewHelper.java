// Stand-in for an R8-renamed library TextView helper (app.bridge.TextViewHelper; only constructed).
package app.bridge;

import android.widget.TextView;

public final class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}

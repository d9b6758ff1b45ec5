/*
 * Ties a WebView JsResult to a dialog button so the click, with the dialog and button index, is
 * handed to a static ij method picked by kind.
 */
package app.dispatch3;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.ij;

/**
 * Dialog button listener that completes a JavaScript dialog's {@link JsResult}, chosen by {@code kind}.
 */
public final class JsDialogClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;
    public final int kind;

    public JsDialogClickListener(JsResult result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kind 0 calls a, kind 1 calls b, other values call c.
        switch (kind) {
            case 0:
                ij.a(result, dialog, which);
                break;
            case 1:
                ij.b(result, dialog, which);
                break;
            default:
                ij.c(result, dialog, which);
                break;
        }
    }
}

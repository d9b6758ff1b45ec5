// Stand-in for androidx.appcompat (AlertDialog under its R8 name i; AlertDialog extends it) over android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

public class i extends android.app.AlertDialog {
    public final Controller g = new Controller();

    public static final class Controller {
        public Button i;
    }

    protected i(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g.i = getButton(BUTTON_POSITIVE);
    }
}

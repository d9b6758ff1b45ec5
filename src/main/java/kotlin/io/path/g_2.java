package kotlin.io.path;

import android.view.View;

import androidx.core.view.c0_2;
import androidx.core.view.y2_2;

/** R8-merged lambdas; kind 29: pads a screen's root view by the system bars (edge to edge). */
public final class g_2 implements c0_2 {
    private final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public y2_2 o(View view, y2_2 insets) {
        if (kind != 29) {
            throw new IllegalStateException("g_2 kind " + kind);
        }
        view.setPadding(insets.b(), insets.d(), insets.c(), insets.a());
        return insets;
    }
}

// Stand-in for Material Components ExtendedFloatingActionButton's wrap-content size, renamed:
// the button's measured size with its saved start and end padding.
package ui;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class ButtonMeasure {
    public final ExtendedFloatingActionButton button;

    public ButtonMeasure(ExtendedFloatingActionButton button) {
        this.button = button;
    }

    public int getWidth() {
        return button.getMeasuredWidth() - button.getPaddingStart() - button.getPaddingEnd() + button.a0 + button.b0;
    }
}

// Stand-in for Material Components MaterialShapeDrawable, renamed: a rounded rectangle drawn
// from the shape model, whose outline follows it.
package media.platform;

import android.graphics.drawable.GradientDrawable;

import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapeOutlineDrawable extends GradientDrawable {
    public ShapeOutlineDrawable(ShapeAppearanceModel model) {
        setCornerRadius(model.cornerSize);
    }
}

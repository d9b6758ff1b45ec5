/*
 * Builds the outline of a ShapeableImageView from that view's own shape data, so shadows and
 * clipping follow the shape.
 */
package ui.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import media.platform.ShapeOutlineDrawable;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView shapeView;
    public final Rect outlineRect = new Rect();

    public ShapeOutlineProvider(ShapeableImageView shapeView) {
        this.shapeView = shapeView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView imageView = this.shapeView;
        // With no l on the view, the outline is left as it is.
        if (imageView.l == null) {
            return;
        }

        // k is created from l on the first call and reused afterwards, so this method does not
        // rebuild it if l later changes.
        if (imageView.k == null) {
            imageView.k = new ShapeOutlineDrawable(imageView.l);
        }

        // Rounding e into one reused Rect avoids an allocation on every call; the bounds must be
        // set before getOutline reads them.
        imageView.e.round(this.outlineRect);
        imageView.k.setBounds(this.outlineRect);
        imageView.k.getOutline(outline);
    }
}

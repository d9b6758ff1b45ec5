// Stand-in for Material Components ShapeableImageView: l = shape model, k = its outline
// drawable (made by the outline provider), e = the content bounds.
package com.google.android.material.imageview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.android.material.shape.ShapeAppearanceModel;

import media.platform.ShapeOutlineDrawable;

public class ShapeableImageView extends ImageView {
    public ShapeAppearanceModel l = new ShapeAppearanceModel(0);
    public ShapeOutlineDrawable k;
    public final RectF e = new RectF();

    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        e.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }
}

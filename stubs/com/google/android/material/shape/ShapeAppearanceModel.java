// Stand-in for Material Components ShapeAppearanceModel: one corner size for all corners.
package com.google.android.material.shape;

public class ShapeAppearanceModel {
    public final float cornerSize;

    public ShapeAppearanceModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}

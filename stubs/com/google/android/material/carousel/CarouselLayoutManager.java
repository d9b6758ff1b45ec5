// Stand-in for Material Components CarouselLayoutManager: u() = recompute the keylines.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public boolean keylinesDirty = true;

    public void u() {
        keylinesDirty = false;
    }
}

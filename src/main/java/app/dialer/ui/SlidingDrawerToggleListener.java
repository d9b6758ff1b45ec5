/*
 * Click handler that toggles a MultiDirectionSlidingDrawer between expanded and collapsed. When
 * the drawer animates on click, it starts a fling from the handle's current edge. Otherwise it
 * switches state at once and asks for a redraw and relayout.
 */
package app.dialer.ui;

import android.view.View;

import com.elvalio.itelmobiledialer.customview.MultiDirectionSlidingDrawer;

public final class SlidingDrawerToggleListener implements View.OnClickListener {
    public final MultiDirectionSlidingDrawer drawer;

    public SlidingDrawerToggleListener(MultiDirectionSlidingDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onClick(View v) {
        MultiDirectionSlidingDrawer drawer = this.drawer;

        // One speed for both directions; the sign picks the direction, negative to open and
        // positive to close.
        int velocity = drawer.flingVelocity;
        if (drawer.animateOnClick) {
            boolean vertical = drawer.vertical;
            int position;
            if (!drawer.expanded) {
                // Content is prepared and tracking started at the handle's position before the
                // fling, since performFling begins from that tracked position.
                drawer.prepareContent();
                if (vertical) {
                    // A vertical drawer tracks the handle's top edge; a horizontal one tracks its
                    // left edge.
                    position = drawer.handle.getTop();
                } else {
                    position = drawer.handle.getLeft();
                }

                drawer.prepareTracking(position);
                drawer.performFling(position, -velocity, true);
                // 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, and it is sent only when
                // opening.
                drawer.sendAccessibilityEvent(32);
            } else {
                drawer.prepareContent();
                if (vertical) {
                    position = drawer.handle.getTop();
                } else {
                    position = drawer.handle.getLeft();
                }

                drawer.prepareTracking(position);
                drawer.performFling(position, velocity, true);
            }

        } else {
            if (!drawer.expanded) {
                drawer.openInstantly();
            } else {
                drawer.closeInstantly();
            }

            // The instant path has no animation driving updates, so it invalidates and requests
            // layout to show the new state.
            drawer.invalidate();
            drawer.requestLayout();
        }
    }
}

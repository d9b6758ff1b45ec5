/*
 * Dispatches the callbacks of a single GestureDetector listener to one of several hosts, chosen by
 * the integer kind passed in with the target. Each override switches on kind, casts target to that
 * host's type and acts on it. Any kind a callback does not handle falls through to the
 * SimpleOnGestureListener default. The caller must pair each kind with a target of the matching
 * type, or the cast throws ClassCastException.
 */
package app.barcode

import android.content.Intent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.listitem.ListItemLayout
import com.elvalio.itelmobiledialer.barcode.BarcodeCaptureActivity
import com.elvalio.itelmobiledialer.phonebook.ContactsFragment
import java.util.Vector

class GestureHandler(val target: Any, val kind: Int) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        when (kind) {
            0 -> { // BarcodeCaptureActivity: pick the tapped or nearest barcode
                val activity = target as BarcodeCaptureActivity
                // rawX and rawY are screen coordinates, so they are made relative to the overlay
                // and then divided by its scale factors before being compared with the boxes; for
                // example, rawX 500 with the overlay at x 100 and widthScaleFactor 2 gives gx 200.
                val tapX = e.rawX
                val tapY = e.rawY

                val location = IntArray(2)
                activity.graphicOverlay.getLocationOnScreen(location)
                val gx = (tapX - location[0]) / activity.graphicOverlay.widthScaleFactor
                val gy = (tapY - location[1]) / activity.graphicOverlay.heightScaleFactor

                var best: Barcode? = null
                var bestDist = Float.MAX_VALUE

                val graphicsCopy: Vector<BarcodeGraphic>
                // Copying under the overlay's lock lets the loop run on a snapshot, unaffected by
                // code that changes graphics while holding the same lock.
                synchronized(activity.graphicOverlay.lock) {
                    graphicsCopy = Vector(activity.graphicOverlay.graphics)
                }

                for (item in graphicsCopy) {
                    val barcode = item.barcode
                    // A box containing the tap wins at once, even if an earlier box had a nearer
                    // centre; otherwise the nearest centre wins.
                    if (barcode.boundingBox.contains(gx.toInt(), gy.toInt())) {
                        best = barcode
                        break
                    } else {
                        val dx = gx - barcode.boundingBox.centerX()
                        val dy = gy - barcode.boundingBox.centerY()
                        // Squared distance keeps the same ordering as true distance without a
                        // square root; offsets of 3 and 4 give 25.
                        val dist = dx * dx + dy * dy
                        if (dist < bestDist) {
                            best = barcode
                            bestDist = dist.toFloat()
                        }
                    }
                }
                // Because bestDist starts at Float.MAX_VALUE, the first graphic with a finite
                // distance replaces it, so best stays null when the snapshot is empty.
                if (best != null) {
                    val data = Intent()
                    // The caller of the activity reads the chosen barcode back under the key
                    // "Barcode".
                    data.putExtra("Barcode", best)
                    activity.setResult(CommonStatusCodes.SUCCESS, data)
                    activity.finish()
                    return true
                }
                return super.onSingleTapConfirmed(e)
            }
            3 -> { // BottomSheetDragHandleView
                val handleView = target as BottomSheetDragHandleView
                return handleView.c()
            }
        }
        return super.onSingleTapConfirmed(e)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        when (kind) {
            3 -> { // BottomSheetDragHandleView: hide the sheet if it is hideable
                val handleView = target as BottomSheetDragHandleView
                val behavior = handleView.e
                // The double tap is consumed only when behavior is present and J is true;
                // otherwise the default result is returned.
                if (behavior != null && behavior.J) {
                    behavior.O(5)
                    return true
                }
                return super.onDoubleTap(e)
            }
        }
        return super.onDoubleTap(e)
    }

    override fun onDown(e: MotionEvent): Boolean {
        when (kind) {
            // Returning true from onDown keeps GestureDetector delivering the rest of the gesture,
            // including onScroll.
            1 -> return true // ContactsFragment
            3 -> { // BottomSheetDragHandleView
                val handleView = target as BottomSheetDragHandleView
                return handleView.isClickable
            }
        }
        return super.onDown(e)
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        when (kind) {
            1 -> { // ContactsFragment
                val fragment = target as ContactsFragment
                // The offsets are static, so all ContactsFragment instances share them. distanceX
                // is the previous position minus the current one, so a drag of 10 pixels to the
                // right adds 10.
                ContactsFragment.scrollOffsetX -= distanceX
                val ty = ContactsFragment.scrollOffsetX
                ContactsFragment.scrollOffsetY -= distanceY
                val ty2 = ContactsFragment.scrollOffsetY
                if (ty >= 0f && ty2 >= 0f) fragment.handleScroll()

                if (e1 != null && e1.action == MotionEvent.ACTION_UP || e2.action == MotionEvent.ACTION_UP) {
                    fragment.scrollChar.setVisibility(View.INVISIBLE)
                }
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
            2 -> { // ListItemLayout
                val l = target as ListItemLayout
                if (l.parent != null) {
                    // Stops the parent from intercepting the rest of this gesture, while returning
                    // false leaves the scroll unconsumed.
                    l.parent.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onLongPress(e: MotionEvent) {
        when (kind) {
            3 -> { // BottomSheetDragHandleView
                val handleView = target as BottomSheetDragHandleView
                // Passes the view-local touch point, not the raw screen position.
                handleView.performLongClick(e.x, e.y)
                return
            }
        }
        super.onLongPress(e)
    }
}

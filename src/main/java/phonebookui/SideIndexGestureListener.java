package phonebookui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.elvalio.itelmobiledialer.phonebook.ContactsFragment;

/** A drag along the side index moves the touch point and jumps the list to the section under it. */
public final class SideIndexGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final ContactsFragment fragment;

    public SideIndexGestureListener(ContactsFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        ContactsFragment.touchDownX -= distanceX;
        ContactsFragment.lastTouchY -= distanceY;
        if (ContactsFragment.touchDownX >= 0 && ContactsFragment.lastTouchY >= 0) fragment.jumpToSideIndex();
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}

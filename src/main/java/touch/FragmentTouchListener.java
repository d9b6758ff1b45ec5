package touch;

import android.view.MotionEvent;
import android.view.View;

import com.elvalio.itelmobiledialer.phonebook.ContactsFragment;

/** Kind 1: touches on the contacts side index; a press jumps to its section, a drag follows. */
public final class FragmentTouchListener implements View.OnTouchListener {
    private final ContactsFragment fragment;

    public FragmentTouchListener(ContactsFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ContactsFragment.touchDownX = event.getX();
            ContactsFragment.lastTouchY = event.getY();
            fragment.jumpToSideIndex();
        }
        fragment.sideIndexDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) fragment.scrollText.setVisibility(View.INVISIBLE);
        return true;
    }
}

package android.support.v4.media;

import com.elvalio.itelmobiledialer.phonebook.ContactsFragment;

/** R8-merged runnables; kind 22 shows the contacts index letter being scrolled to. */
public final class h_2 implements Runnable {
    private final Object target;
    private final Object arg;

    public h_2(int kind, Object target, Object arg) {
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        ((ContactsFragment) target).scrollText.setText((String) arg);
    }
}

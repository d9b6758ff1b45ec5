// Stand-in for androidx.appcompat (ActionBar, R8 names: n = show, q = setTitle, m = setDisplayHomeAsUpEnabled) over the framework action bar.
package androidx.appcompat.app;

public class ActionBar {
    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void n() {
        bar.show();
    }

    public void q(CharSequence title) {
        bar.setTitle(title);
    }

    public void m(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}

// Stand-in for Glide's first-frame draw listener (R8-renamed as app.draw.ViewDrawListenerTask).
package app.draw;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public class ViewDrawListenerTask implements ViewTreeObserver.OnDrawListener {
    public View view;
    public Owner owner;

    @Override
    public void onDraw() {
    }

    public static final class Owner {
        public boolean ready;
        public final ArrayList<Object> pending = new ArrayList<>();
    }
}

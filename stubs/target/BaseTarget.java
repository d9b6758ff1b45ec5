// Stand-in for Glide's CustomTarget, renamed: getSize asks for the size to load at,
// setResource receives the result, showPlaceholder the placeholder or error drawable.
package target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.f_2;

public abstract class BaseTarget {
    public abstract void getSize(f_2 cb);

    public abstract void removeCallback(f_2 cb);

    public abstract void setResource(Object resource);

    public void showPlaceholder(Drawable placeholder) {
    }
}

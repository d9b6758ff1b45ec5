// Stand-in for Glide's BitmapImageViewTarget, renamed: loads at the view's size and shows the
// bitmap (setBitmap) or the placeholder drawable in the view.
package target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.f_2;

public abstract class BitmapImageTarget extends BaseTarget {
    public final ImageView imageView;

    public BitmapImageTarget(ImageView view, int kind) {
        imageView = view;
    }

    @Override
    public void getSize(f_2 cb) {
        int w = imageView == null ? 0 : imageView.getWidth();
        int h = imageView == null ? 0 : imageView.getHeight();
        cb.l(w > 0 ? w : Integer.MIN_VALUE, h > 0 ? h : Integer.MIN_VALUE);
    }

    @Override
    public void removeCallback(f_2 cb) {
    }

    @Override
    public void setResource(Object resource) {
        setBitmap((Bitmap) resource);
    }

    @Override
    public void showPlaceholder(Drawable placeholder) {
        if (imageView != null) imageView.setImageDrawable(placeholder);
    }

    public void setBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}

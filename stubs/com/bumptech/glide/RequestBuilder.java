// Stand-in for Glide's RequestBuilder, with the R8 names the code calls: F = load, e = error,
// j = placeholder, B = into(ImageView), C = into(target). Loads on the calling thread with
// BitmapFactory and the ContentResolver (resource id, Uri, path, File, Bitmap). No cache, so
// a, d, o, H, n and x (options, cache strategy, signature, skip memory, option, theme) change nothing.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.InputStream;

import app.load.Key;
import target.BaseTarget;

public class RequestBuilder<T> {
    private final Context context;
    private final Class<T> type;
    private Object model;
    private int placeholderId, errorId;

    RequestBuilder(Context context, Class<T> type) {
        this.context = context;
        this.type = type;
    }

    public RequestBuilder<T> F(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> x(RequestBuilder<T> builder) {
        return builder;
    }

    public RequestBuilder<T> a(RequestOptions options) {
        return this;
    }

    public RequestBuilder<T> d(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestBuilder<T> o(Key signature) {
        return this;
    }

    public RequestBuilder<T> H() {
        return this;
    }

    public RequestBuilder<T> n(Object option, Object value) {
        return this;
    }

    public RequestBuilder<T> e(int resId) {
        errorId = resId;
        return this;
    }

    public RequestBuilder<T> j(int resId) {
        placeholderId = resId;
        return this;
    }

    public void B(ImageView view) {
        if (placeholderId != 0) view.setImageDrawable(drawable(placeholderId));
        Object result = load();
        if (result instanceof Bitmap) view.setImageBitmap((Bitmap) result);
        else if (result != null) view.setImageDrawable((Drawable) result);
        else if (errorId != 0) view.setImageDrawable(drawable(errorId));
    }

    public void C(BaseTarget target, RequestBuilder<T> request) {
        target.showPlaceholder(drawable(placeholderId));
        target.getSize((w, h) -> {
            Object result = load();
            if (result != null) target.setResource(result);
            else target.showPlaceholder(drawable(errorId));
        });
    }

    private Drawable drawable(int resId) {
        return resId == 0 ? null : context.getDrawable(resId);
    }

    private Object load() {
        if (model instanceof Integer && type == Drawable.class) return drawable((Integer) model);
        Bitmap bitmap = decode();
        if (bitmap == null) return null;
        Resources res = context.getResources();
        if (type == Bitmap.class) return bitmap;
        if (type == t5.b_2.class) return new t5.b_2(bitmap);
        return new BitmapDrawable(res, bitmap);
    }

    private Bitmap decode() {
        Object m = model;
        if (m instanceof Bitmap) return (Bitmap) m;
        if (m instanceof Integer) return BitmapFactory.decodeResource(context.getResources(), (Integer) m);
        if (m instanceof String) {
            String s = (String) m;
            Uri uri = Uri.parse(s);
            m = s.startsWith("/") || uri.getScheme() == null ? new File(s) : uri;
        }
        if (m instanceof Uri && "file".equals(((Uri) m).getScheme())) m = new File(((Uri) m).getPath());
        if (m instanceof File) return ((File) m).isFile() ? BitmapFactory.decodeFile(((File) m).getPath()) : null;
        if (!(m instanceof Uri)) return null;
        try (InputStream in = context.getContentResolver().openInputStream((Uri) m)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Shows loaded bitmaps and placeholders in an ImageView, in one of two modes chosen by type. With
 * type 0, view is an ImageView and data is a String, and the work goes to ImageLoader's showBitmap
 * and showPlaceholder. With any other type, view is a WeakReference to an ImageView and data is an
 * Activity whose person drawable serves as the placeholder.
 */
package com.elvalio.itelmobiledialer.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.elvalio.itelmobiledialer.dialer.R;

import java.lang.ref.WeakReference;

import target.BitmapImageTarget;

public final class ImageViewTarget extends BitmapImageTarget {
	
	public final Object data;
	public final Object view;
    
    public final int type;
    
    public ImageViewTarget(ImageView view, Object target, Object data, int type) {
    	// The ImageView goes to the superclass, but this class draws into the separately passed
    	// target object.
    	super(view, 0);
    	this.type = type;
		this.view = target;
		this.data = data;
	}
    
    /**
     * Both branches hand the bitmap to setBitmap, so the outcome depends only on setBitmap's
     * branch.
     */
    @Override
    public final void setResource(Object f) {
    	switch (type) {
		case 0:
			setBitmap((Bitmap)f);
			break;
		default:
			setBitmap((Bitmap)f);
			break;
		}
    }
    
    @Override
    public final void showPlaceholder(Drawable p) {
    	switch (type) {
    	case 0: {
    		String serverIdentity = (String) data;
    		ImageLoader.showPlaceholder((ImageView) view, serverIdentity);
    		break;
    	}

    	default: {
    		// The weak reference may already be cleared, in which case nothing is drawn.
    		ImageView iv = ((WeakReference<ImageView>)view).get();
    		if (iv != null) {
    			Drawable defaultDrawable = ((Activity)data).getResources().getDrawable(R.drawable.person);
    			iv.setImageDrawable(defaultDrawable);
    		}
    		break;
    	}
    	}
    }
    
    @Override
	public final void setBitmap(Bitmap resource) {
		switch (type) {
		case 0: {
			ImageLoader.showBitmap((ImageView)view, resource);
			break;
		}

		default: {
    		ImageView iv = ((WeakReference<ImageView>)view).get();
    		// Null or recycled bitmaps are skipped, leaving the view's current image.
    		if (iv != null && resource != null && !resource.isRecycled()) {
    			iv.setImageBitmap(resource);
    		}
    		break;
		}
    	}
	}
}

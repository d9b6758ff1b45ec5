/*
 * An image-load target that stores each delivered resource as a Drawable in the owner's drawable
 * field. It asks for images at the original-size value Integer.MIN_VALUE.
 */
package com.elvalio.itelmobiledialer.util;

import android.graphics.drawable.Drawable;

import imageutil.SizeUtil;
import target.BaseTarget;

public final class DrawableTarget extends BaseTarget {

    public final ImageHolder owner;
    
    /**
     * Both branches of setResource do the same thing, so type does not change what happens.
     */
    public final int type;
    
    public DrawableTarget(ImageHolder owner, int type) {
		super();
		this.type = type;
		this.owner = owner;
	}
    
    @Override
	public final void setResource(Object resource) {
    	switch (type) {
		case 0: {
			Drawable d = (Drawable) resource;
			owner.drawable = d;
			break;
		}

		default: {
			Drawable d = (Drawable) resource;
			owner.drawable = d;
			break;
		}
		}
	}
    
    @Override
	public final void removeCallback(com.bumptech.glide.request.f_2 cb) {
	}
    
    @Override
	public final void getSize(com.bumptech.glide.request.f_2 cb) {
		// Integer.MIN_VALUE for both dimensions is the original-size value named in the error
		// text. If SizeUtil rejects that pair, an IllegalArgumentException is thrown instead of
		// calling back.
		if(SizeUtil.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
			cb.l(Integer.MIN_VALUE, Integer.MIN_VALUE);
		} else {
			throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, "
					+ "but given width: "  + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE + ", either provide dimensions in the constructor"
					+ " or call override()");
		}
	}
}

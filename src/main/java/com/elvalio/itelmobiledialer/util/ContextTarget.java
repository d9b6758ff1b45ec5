/*
 * Pairs an ImageHolder owner with a Context; the constructor sets both, once.
 */
package com.elvalio.itelmobiledialer.util;

import android.content.Context;

public final class ContextTarget {
    
	public final Context context;
    
    public final ImageHolder owner;
    
    public ContextTarget(ImageHolder owner, Context context) {
		this.owner = owner;
		this.context = context;
	}
}

/*
 * Caches the letter TextView of one index row and is stored as that row's tag.
 */
package com.elvalio.itelmobiledialer.util;

import android.widget.TextView;

public final class IndexViewHolder {

	    public TextView label;

	}

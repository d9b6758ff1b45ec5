// Stand-in for Material Components: ParcelableSparseIntArray.
package com.google.android.material.internal;

import android.util.SparseIntArray;

public class ParcelableSparseIntArray extends SparseIntArray {
    public ParcelableSparseIntArray(int initialCapacity) {
        super(initialCapacity);
    }
}

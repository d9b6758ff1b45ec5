// Stand-in for Google datatransport (transport-api / transport-runtime).
package com.google.android.datatransport;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}

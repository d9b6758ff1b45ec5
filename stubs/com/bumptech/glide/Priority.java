// Stand-in for Glide's Priority (load priority handed to data fetchers).
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}

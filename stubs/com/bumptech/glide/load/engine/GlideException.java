// Stand-in for Glide's GlideException: a failed load with the causes of each attempt.
package com.bumptech.glide.load.engine;

import java.util.List;

public final class GlideException extends Exception {
    public final List<Throwable> causes;

    public GlideException(String message, List<Throwable> causes) {
        super(message);
        this.causes = causes;
    }
}

// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: members used only.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;

// Lists to initialize: a name, g lock, h tracer, i pending initializers.
public class zztp {
    public Object a;
    public final Object g = new Object();
    public final Tracer h = new Tracer();
    public List<Object> i = Collections.emptyList();

    public static final class Tracer {
        public Span a(String name, zzxd token) {
            return new Span();
        }
    }

    public static final class Span implements AutoCloseable {
        // attaches a future to the span
        public void b(Object future) {
        }

        @Override
        public void close() {
        }
    }
}

// Stand-in for androidx.window's sidecar callback wrapper under its R8 name (i): c = the consumer.
package androidx.window.layout.adapter.sidecar;

import java.util.function.Consumer;

public final class i {
    public Consumer<androidx.window.layout.h_2> c;
}

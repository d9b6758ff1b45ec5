// Stand-in for androidx.lifecycle (ProcessLifecycleOwner under its R8 name w0_2: a = started count, b = resumed
// count, c = pause sent, d = stop sent, f = its registry, whose e = handleLifecycleEvent).
package androidx.lifecycle;

public final class w0_2 implements LifecycleOwner {
    public static final class Registry extends LifecycleRegistry {
        Registry(LifecycleOwner owner) {
            super(owner);
        }

        public void e(Lifecycle.Event event) {
            handleLifecycleEvent(event);
        }
    }

    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final Registry f = new Registry(this);

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }
}

// Stand-in for androidx.lifecycle:lifecycle-runtime (LifecycleRegistry).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, Entry> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    private static final class Entry {
        final LifecycleEventObserver observer;
        State state;

        Entry(LifecycleEventObserver observer, State state) {
            this.observer = observer;
            this.state = state;
        }
    }

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        Entry e = new Entry(Lifecycling.lifecycleEventObserver(observer),
                state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, e);
        sync(e);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    public void setCurrentState(State next) {
        if (state == next) return;
        state = next;
        for (Map.Entry<LifecycleObserver, Entry> e : new ArrayList<>(observers.entrySet())) {
            if (observers.get(e.getKey()) == e.getValue()) sync(e.getValue());
        }
    }

    private void sync(Entry e) {
        while (e.state != state && e.state != State.DESTROYED) {
            Event event = e.state.compareTo(state) < 0 ? Event.upFrom(e.state) : Event.downFrom(e.state);
            if (event == null) return;
            e.state = event.getTargetState();
            e.observer.onStateChanged(owner, event);
        }
    }
}

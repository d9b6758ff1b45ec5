/*
 * A Factory that ignores its argument and always returns the value it was built with; invoke does
 * nothing.
 */
package app.di;

import androidx.appcompat.widget.v_2;

import event.ListenerAction;
import listener.EventContext;

public final class InstanceFactory implements Factory, ListenerAction {
    public final Object value;

    public InstanceFactory(Object value) {
        this.value = value;
    }

    @Override
    public Object create(v_2 container) {
        return value;
    }

    @Override
    public void invoke(Object listener) {
    }

    /**
     * Only value is kept; eventContext and time are not stored.
     */
    public InstanceFactory(EventContext eventContext, Object value, long time) {
        this.value = value;
    }
}

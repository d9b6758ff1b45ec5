/*
 * Immutable pair of a name and the list of items stored under it; the list is kept as passed.
 */
package app.telemetry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventGroup {
    public static final int NONE = 0;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public final String name;

    public final List items;

    public EventGroup(String name, List items) {
        this.name = name;
        this.items = items;
    }
}

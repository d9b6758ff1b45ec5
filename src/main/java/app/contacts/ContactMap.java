package app.contacts;

import java.util.HashMap;

/** The phone's contacts by number (digits and "+" only), each with its display name. */
public final class ContactMap extends HashMap<String, String> {
    public ContactMap(int initialCapacity) {
        super(initialCapacity);
    }

    public void add(String name, String number) {
        put(number, name);
    }
}

// Stand-in for Glide's ObjectKey, renamed: a signature made from a file's modification time.
package cachekey;

import app.load.Key;

public final class ModifiedTimeKey implements Key {
    public final String time;

    public ModifiedTimeKey(String time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModifiedTimeKey && time.equals(((ModifiedTimeKey) o).time);
    }

    @Override
    public int hashCode() {
        return time.hashCode();
    }
}

/*
 * Wraps a model so that equality and hashing follow the wrapped object, reusing instances from a
 * shared deque when one is available.
 */
package app.loader;

import java.util.ArrayDeque;

import app.util.Util;

public final class PooledKey {
    public static final ArrayDeque pool;
    public Object key;

    static {
        // reading the table makes sure Util is initialized before the pool is created
        char[] table = Util.CHAR_TABLE;
        pool = new ArrayDeque(0);
    }

    /**
     * Polls under the deque's lock. A new instance is made when the deque is empty, and the key is
     * overwritten either way.
     */
    public static PooledKey obtain(Object model) {
        PooledKey pooled_key = null;
        ArrayDeque arrayDeque = pool;
        synchronized (arrayDeque) {
            if (!arrayDeque.isEmpty()) {
                pooled_key = (PooledKey) arrayDeque.poll();
            }
        }
        if (pooled_key == null) {
            pooled_key = new PooledKey();
        }
        pooled_key.key = model;
        return pooled_key;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof PooledKey)) {
            return false;
        }
        return this.key.equals(((PooledKey) obj).key);
    }

    public final int hashCode() {
        return this.key.hashCode();
    }
}

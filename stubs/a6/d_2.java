// Stand-in for Glide's ObjectKey under its R8 name: a signature made from one object.
package a6;

import app.load.Key;

public final class d_2 implements Key {
    public final Object object;

    public d_2(Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2 && object.equals(((d_2) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}

/*
 * Produces a component's instance on request from a v_2 argument.
 */
package app.di;

import androidx.appcompat.widget.v_2;

public interface Factory {
    Object create(v_2 container);
}

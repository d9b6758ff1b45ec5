/*
 * Three shared static raw HashMaps; volatile covers only each field's reference, not the maps'
 * contents.
 */
package app.registry;

import java.util.HashMap;

public abstract class LookupRegistry {

    public static volatile HashMap cache = new HashMap();

    public static volatile HashMap index = new HashMap();

    public static volatile HashMap lookup = new HashMap();
}

/*
 * Concurrent map of schemes keyed by name. A lookup throws IllegalStateException for an unknown
 * name instead of returning null.
 */
package scheme;

import java.util.concurrent.ConcurrentHashMap;

import text.StringConcat;

import validation.Checks;

/**
 * Scheme registry.
 */
public final class SchemeRegistry {
    public final ConcurrentHashMap schemes;

    public SchemeRegistry(){
        schemes = new ConcurrentHashMap();
    }

    /**
     * Gets a scheme from this registry for the given name.
     */
    public final Scheme getScheme(String name){
        // The name is checked first because ConcurrentHashMap rejects null keys. The name is used
        // as given, not lower-cased, so it must match the stored key exactly.
        Checks.notNull(name, "Scheme name");

        Scheme scheme = (Scheme) schemes.get(name);
        if (scheme == null){
            throw new IllegalStateException(StringConcat.concat("Scheme '", name, "' not registered."));
        }
        return scheme;
    }
}

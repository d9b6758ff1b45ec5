/*
 * Static helpers that fill an Integer-keyed map and build a string from two numbers.
 */
package app.text;

import java.util.HashMap;

public abstract class TextHelper {

    /**
     * When the two keys are equal, the second put replaces the first value; the boxed second key
     * is returned.
     */
    public static Integer putEntries(HashMap map, Integer firstKey, String firstValue, int secondKey, String secondValue) {
        map.put(firstKey, firstValue);
        Integer boxedKey = secondKey;
        map.put(boxedKey, secondValue);
        return boxedKey;
    }

    /**
     * For example, concat(3, "(", ", ", 4, ")") gives (3, 4).
     */
    public static StringBuilder concat(int first, String prefix, String separator, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }
}

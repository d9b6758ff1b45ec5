/*
 * Two-way table between transport Priority constants and small ints, filled once in a static
 * initializer. Three priorities are mapped, to 0, 1 and 2. Lookups in either direction throw
 * instead of returning a default.
 */
package transport.priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

public abstract class PriorityMapping {

  public static final HashMap<Priority, Integer> valuesByPriority = new HashMap<>();

  public static final SparseArray<Priority> priorityByValue = new SparseArray<>();

  static {
    valuesByPriority.put(Priority.DEFAULT, 0);
    valuesByPriority.put(Priority.VERY_LOW, 1);
    valuesByPriority.put(Priority.HIGHEST, 2);

    // The reverse table is built from the forward one, so the two always hold the same pairs.
    for (Priority priority : valuesByPriority.keySet()) {
      priorityByValue.append(valuesByPriority.get(priority), priority);
    }
  }

  public static int toValue(Priority priority) {
    Integer value = valuesByPriority.get(priority);
    // A priority not in the table, or null, gives no value and throws IllegalStateException.
    if (value == null) {
      throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
    return value;
  }

  public static Priority fromValue(int value) {
    // For example, 2 gives HIGHEST, while 3 or -1 throws IllegalArgumentException.
    Priority priority = priorityByValue.get(value);
    if (priority == null) {
      throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
    return priority;
  }
}

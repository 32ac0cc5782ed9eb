/*
 * Maps c_2 priorities to small integers and back: DEFAULT to 0, VERY_LOW to 1 and HIGHEST to 2.
 * The static block fills the forward map and builds the reverse SparseArray from it. Each lookup
 * throws when an entry is missing.
 */
package priority;

import android.util.SparseArray;

import f7.c_2;

import java.util.HashMap;

public abstract class PriorityMapping {
  public static final SparseArray<c_2> valueToPriority = new SparseArray<>();
  public static final HashMap<c_2, Integer> priorityToValue = new HashMap<>();

  public static int getValue(c_2 priority) {
    Integer value = priorityToValue.get(priority);
    if (value != null) {
      return value.intValue();
    }
    // Only the three priorities put in the static block have values; any other throws.
    throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
  }

  public static c_2 fromValue(int value) {
    c_2 priority = valueToPriority.get(value);
    if (priority != null) {
      return priority;
    }
    // For example, fromValue(2) returns HIGHEST, while fromValue(3) throws.
    throw new IllegalArgumentException("Unknown Priority for value " + value);
  }

    static {
    priorityToValue.put(c_2.DEFAULT, 0);
    priorityToValue.put(c_2.VERY_LOW, 1);
    priorityToValue.put(c_2.HIGHEST, 2);
    // Built from the forward map, so the two directions always agree.
    for (c_2 priority : priorityToValue.keySet()) {
      valueToPriority.append(priorityToValue.get(priority).intValue(), priority);
    }
  }
}

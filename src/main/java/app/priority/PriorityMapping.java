/*
 * Maps transport Priority values to integer codes and back using two static tables filled once
 * when the class loads. The reverse table is built from the forward one, so both hold the same
 * three pairs.
 */
package app.priority;

import android.util.SparseArray;

import androidx.datastore.preferences.protobuf.ErrorTexts;

import java.util.HashMap;

import logging.Logger;

import transport.Priority;

import util.Logs;

public abstract class PriorityMapping {
  public static final SparseArray<Priority> valueToPriority = new SparseArray<>();
  public static final HashMap<Priority, Integer> priorityToValue = new HashMap<>();

  static {
    priorityToValue.put(Priority.DEFAULT, 0);
    priorityToValue.put(Priority.VERY_LOW, 1);
    priorityToValue.put(Priority.HIGHEST, 2);

    for (Priority priority : priorityToValue.keySet()) {
      valueToPriority.append(priorityToValue.get(priority), priority);
    }
  }

  public static int toValue(Priority priority) {
    Integer value = priorityToValue.get(priority);
    if (value != null) {
      return value;
    } else {
      // A Priority missing from the table is logged and treated as code 0.
      Logger.warn("PriorityMapping is missing known Priority value ", priority);
      return 0; // Priority.DEFAULT
    }
  }

  public static Priority toPriority(int value) {
    Priority priority = valueToPriority.get(value);
    if (priority != null) {
      return priority;
    } else {
      // Unknown codes are logged and yield null, so callers must handle null.
      Logs.error(ErrorTexts.withValue(value, "Unknown Priority for value "));
      return null;
    }
  }
}

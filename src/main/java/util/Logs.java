/*
 * Logs an error message under the tag Logs.
 */
package util;

import android.util.Log;

public final class Logs {
  public static void error(String message) {
    Log.e("Logs", message);
  }
}

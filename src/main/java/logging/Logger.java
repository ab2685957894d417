/*
 * Logs a warning under the tag Logger with the value right after the message, so warn("x=", 3)
 * logs "x=3".
 */
package logging;

import android.util.Log;

public final class Logger {
  public static void warn(String message, Object value) {
    Log.w("Logger", message + value);
  }
}

package util;

import android.util.Log;

public final class Logs {
  public static void error(String message) {
    Log.e("Logs", message);
  }

  public static void errorWithCause(String message, Throwable cause) {
    Log.e("Logs", message, cause);
  }
}

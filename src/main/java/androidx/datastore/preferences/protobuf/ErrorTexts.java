/*
 * Turns numbers into error text: withValue puts an int right after a text, and code and message
 * give the update check failure texts for 3 and the unknown error texts for anything else.
 */
package androidx.datastore.preferences.protobuf;

public final class ErrorTexts {
  // The text followed by the value.
  public static String withValue(int value, String text) {
    return text + value;
  }

  // An error's code from its number.
  public static String code(int error) {
    // Only 3 is known; any other number, negative ones included, gives UNKNOWN_ERROR.
    return error == 3 ? "APP_UPDATE_CHECK_FAILED" : "UNKNOWN_ERROR";
  }

  // An error's message from its number.
  public static String message(int error) {
    return error == 3 ? "The update check failed or gave no update info" : "Unknown error";
  }
}

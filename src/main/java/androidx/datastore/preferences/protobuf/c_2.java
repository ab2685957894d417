package androidx.datastore.preferences.protobuf;

public final class c_2 {
  public static String q(int value, String text) {
    return text + value;
  }

  // An error's code from its number.
  public static String g(int error) {
    return error == 3 ? "APP_UPDATE_CHECK_FAILED" : "UNKNOWN_ERROR";
  }

  // An error's message from its number.
  public static String f(int error) {
    return error == 3 ? "The update check failed or gave no update info" : "Unknown error";
  }
}

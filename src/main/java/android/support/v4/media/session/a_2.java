package android.support.v4.media.session;

import java.io.Closeable;
import java.io.IOException;

public final class a_2 {
  // Closes; with a cause given, a failure to close is added to it as suppressed instead of thrown.
  public static void a(Closeable closeable, Throwable cause) throws IOException {
    if (cause == null) {
      closeable.close();
      return;
    }
    try {
      closeable.close();
    } catch (Throwable closeError) {
      cause.addSuppressed(closeError);
    }
  }
}

/*
 * Copies an input stream to an output stream in 8192-byte chunks until read gives -1; it neither
 * flushes nor closes either stream.
 */
package streams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamCopy {
  public static void copy(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[8192];
    int count;
    while ((count = in.read(buffer)) != -1) {
      out.write(buffer, 0, count);
    }
  }
}

/*
 * Serves an in-memory byte array to Android media APIs through MediaDataSource, clamping each read
 * to the array's end.
 */
package app.image;

import android.media.MediaDataSource;

public final class ByteArrayMediaDataSource extends MediaDataSource {
  public final byte[] data;

  public ByteArrayMediaDataSource(byte[] data) {
    this.data = data;
  }

  @Override
  public final int readAt(
      long position, byte[] buffer, int offset, int size) {
    if (position >= data.length) {
      return -1;
    }

    // Trims reads that cross the end: with length 10, position 8 and size 4, only 2 bytes are
    // copied.
    if ((position + size) > data.length) {
      size = (int) (data.length - position);
    }

    System.arraycopy(data, (int) position, buffer, offset, size);
    return size;
  }

  @Override
  public final long getSize() {
    return data.length;
  }

  @Override
  public final void close() {

  }
}

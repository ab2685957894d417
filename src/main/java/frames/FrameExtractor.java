/*
 * Turns encoded media bytes into a Bitmap through a MediaMetadataRetriever that reads from an
 * in-memory source, and releases the retriever on every path.
 */
package frames;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import app.image.ByteArrayMediaDataSource;

import java.io.IOException;

public class FrameExtractor {
  // The first frame of the bytes, or null where the retriever can't read them.
  public Bitmap extract(byte[] data) {
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(new ByteArrayMediaDataSource(data));
      // getFrameAtTime() with no time asks the retriever for any representative frame.
      return retriever.getFrameAtTime();
    } catch (RuntimeException e) {
      return null;
    } finally {
      try {
        // This runs even after the return above, so the retriever is freed in both outcomes.
        retriever.release();
      } catch (IOException e) {
        // Nothing is left to free.
      }
    }
  }
}

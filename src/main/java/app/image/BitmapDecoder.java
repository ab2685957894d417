/*
 * Decodes an image held in a ByteBuffer into a Bitmap by handing a copy of its bytes to a
 * FrameExtractor.
 */
package app.image;

import android.graphics.Bitmap;

import frames.FrameExtractor;

import java.nio.ByteBuffer;

public class BitmapDecoder {
  public final FrameExtractor frameExtractor;

  public BitmapDecoder(FrameExtractor frameExtractor) {
    this.frameExtractor = frameExtractor;
  }

  // Reads a copy of the remaining bytes, so the buffer's position stays where it was.
  public Bitmap decode(ByteBuffer imageBuffer, ImageMetadata metadata) {
    byte[] imageBytes = new byte[imageBuffer.remaining()];
    imageBuffer.duplicate().get(imageBytes);
    // A null from the extractor, for bytes it can't read, is returned as is.
    return frameExtractor.extract(imageBytes);
  }
}

package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.xb;

import frames.FrameExtractor;

import java.nio.ByteBuffer;

public final class RotatingBitmapDecoder extends BitmapDecoder {
  // 0: fall back to decoding the raw bytes with rotation; any other value only adjusts the base result.
  public final int mode;

  public RotatingBitmapDecoder(FrameExtractor frameExtractor, int mode) {
    super(frameExtractor);
    this.mode = mode;
  }

  @Override
  public final Bitmap decode(ByteBuffer imageBuffer, ImageMetadata metadata) {
    // Mode 0 keeps the base result when there is one and decodes the bytes itself only when it is
    // null.
    switch (mode) {
      case 0: {
        // If the base decoder produced a bitmap, keep it.
        Bitmap bitmap = super.decode(imageBuffer, metadata);
        if (bitmap == null) {
          // Copies the remaining bytes. The rewind then moves the position to 0, not back to where
          // reading began.
          byte[] imageBytes = new byte[imageBuffer.remaining()];
          imageBuffer.get(imageBytes);
          imageBuffer.rewind();
          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inPreferredConfig = Bitmap.Config.ARGB_8888;
          bitmap =
              BitmapFactory.decodeByteArray(
                  imageBytes,
                  /* offset= */ 0,
                  /* length= */ imageBytes.length,
                  options);

          // Rotates by the metadata degrees. createBitmap returns a new bitmap, so the unrotated
          // one is recycled to free its pixels. Bytes that don't decode stay null.
          if (bitmap != null && metadata.rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(metadata.rotation);
            Bitmap oldBitmap = bitmap;
            bitmap =
                Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, /* filter= */ true);
            oldBitmap.recycle();
          }

          // The adjustment runs after any rotation, on both paths.
          bitmap = xb.f(bitmap, metadata.adjustment);
        }
        return bitmap;
      }
      default:
        return xb.f(super.decode(imageBuffer, metadata), metadata.adjustment);
    }
  }
}

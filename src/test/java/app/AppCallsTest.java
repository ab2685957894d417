/*
 * Tests three parts of the app under Robolectric. The first is the two-way mapping between
 * transport priorities and ints. The second is decoding a PNG into a Bitmap that is rotated and
 * scaled. The third is reading byte ranges from an in-memory media source. The PNG is built in
 * memory with ImageIO, so no file is needed.
 */
package app;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import app.image.ByteArrayMediaDataSource;
import app.image.ImageMetadata;
import app.image.RotatingBitmapDecoder;
import app.priority.PriorityMapping;

import frames.FrameExtractor;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

import transport.Priority;

@RunWith(RobolectricTestRunner.class)
public class AppCallsTest {
  @Test
  public void prioritiesMapBothWays() {
    // DEFAULT, VERY_LOW and HIGHEST map to 0, 1 and 2, and the same ints map back.
    assertEquals(asList(0, 1, 2), asList(PriorityMapping.toValue(Priority.DEFAULT),
        PriorityMapping.toValue(Priority.VERY_LOW), PriorityMapping.toValue(Priority.HIGHEST)));
    assertEquals(asList(Priority.DEFAULT, Priority.VERY_LOW, Priority.HIGHEST),
        asList(PriorityMapping.toPriority(0), PriorityMapping.toPriority(1), PriorityMapping.toPriority(2)));
    // An int with no priority gives null, and a null priority gives 0, the same value as DEFAULT.
    assertNull(PriorityMapping.toPriority(7));
    assertEquals(0, PriorityMapping.toValue(null));
  }

  /**
   * Encodes a blank RGB image of the given size as PNG bytes and wraps them in a buffer whose
   * position is 0.
   */
  private static ByteBuffer png(int width, int height) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
    return ByteBuffer.wrap(out.toByteArray());
  }

  @Test
  public void imagesAreDecodedRotatedAndScaled() throws Exception {
    // A 40 by 20 image turned 90 degrees becomes 20 by 40, and the 0.5 scale then gives 10 by 20.
    Bitmap bitmap = new RotatingBitmapDecoder(new FrameExtractor(), 0)
        .decode(png(40, 20), new ImageMetadata(90, 0.5f));
    assertEquals(asList(10, 20), asList(bitmap.getWidth(), bitmap.getHeight()));
    // Makes Robolectric's BitmapFactory shadow reject data that is not an image, where it would
    // otherwise make a bitmap, so the three bytes below decode to null.
    ShadowBitmapFactory.setAllowInvalidImageData(false);
    assertNull(new RotatingBitmapDecoder(new FrameExtractor(), 0)
        .decode(ByteBuffer.wrap(new byte[] {1, 2, 3}), new ImageMetadata(90, 1)));
    assertNull(new RotatingBitmapDecoder(new FrameExtractor(), 1).decode(png(40, 20), new ImageMetadata(90, 2)));
  }

  @Test
  public void mediaDataIsReadFromBytes() {
    ByteArrayMediaDataSource source = new ByteArrayMediaDataSource(new byte[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9});
    byte[] buffer = new byte[5];
    // readAt(position, buffer, offset, size) copies 3 bytes from position 2 into buffer indices 1
    // to 3 and returns the count.
    assertEquals(3, source.readAt(2, buffer, 1, 3));
    assertArrayEquals(new byte[] {0, 2, 3, 4, 0}, buffer);
    // From position 8 only 2 of the 5 bytes asked for remain, so it returns 2 and overwrites only
    // the first two slots.
    assertEquals(2, source.readAt(8, buffer, 0, 5));
    assertArrayEquals(new byte[] {8, 9, 3, 4, 0}, buffer);
    // At position 10, which equals the size, nothing is left and it returns -1.
    assertEquals(-1, source.readAt(10, buffer, 0, 1));
    assertEquals(10, source.getSize());
  }
}

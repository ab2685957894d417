/*
 * Holds the rotation and the scale for a decoded image; both are fixed once built.
 */
package app.image;

public final class ImageMetadata {
  // Degrees to turn the image by.
  public final int rotation;
  // Scale factor; 1 keeps the size.
  public final float adjustment;

  public ImageMetadata(int rotation, float adjustment) {
    this.rotation = rotation;
    this.adjustment = adjustment;
  }
}

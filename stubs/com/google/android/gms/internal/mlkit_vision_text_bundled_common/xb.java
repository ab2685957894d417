// Stand-in for ML Kit's bitmap scaling helper: scales a bitmap by a factor; null stays null.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import android.graphics.Bitmap;

public final class xb {
  public static Bitmap f(Bitmap bitmap, float scale) {
    if (bitmap == null) return null;
    return Bitmap.createScaledBitmap(
        bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
  }
}

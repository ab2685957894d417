/*
 * Receives either a location fix or an int error code.
 */
package geolocation;

import android.location.Location;

public interface PositionCallback {
  void onPosition(Location location);

  void onError(int errorCode);
}

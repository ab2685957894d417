// Stand-in for Flutter's key event callback: hears whether the Flutter side handled a key.
package input;

public interface KeyEventResultCallback {
  void onHandled(boolean isHandled);
}

// Stand-in for Flutter's method channel. No engine runs here: the calls that the app sends to the
// Flutter side are kept in sent, and the Flutter side's calls go to handler, both for the host.
package channel;

import java.util.ArrayList;
import java.util.List;

public final class Channel {
  public final String name;
  public final List<Call> sent = new ArrayList<>();
  public CallHandler handler;

  public Channel(String name) {
    this.name = name;
  }

  public void setMethodCallHandler(CallHandler handler) {
    this.handler = handler;
  }

  /**
   * The result is never answered here, unlike Flutter's MethodChannel, which passes the Dart
   * side's answer to it.
   */
  public void invoke(String method, Object arguments, CallResult result) {
    sent.add(new Call(method, arguments));
  }
}

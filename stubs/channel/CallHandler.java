// Stand-in for Flutter's method call handler: answers a call from the Flutter side.
package channel;

public interface CallHandler {
  void onMethodCall(Call call, CallResult result);
}

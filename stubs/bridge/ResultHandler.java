// Stand-in for Flutter's method call result: how the app answers a call.
package bridge;

import channel.CallResult;

public interface ResultHandler extends CallResult {
  void success(Object result);

  void error(String code, String message, Object details);

  void notImplemented();

  /** The Flutter side's end of a call: keeps what the app answered. */
  final class Reply implements ResultHandler {
    // "success", "error" or "notImplemented", once answered.
    public String answer;
    public Object value;
    public String errorCode;
    public String errorMessage;

    @Override
    public void success(Object result) {
      answer = "success";
      value = result;
    }

    @Override
    public void error(String code, String message, Object details) {
      answer = "error";
      errorCode = code;
      errorMessage = message;
    }

    @Override
    public void notImplemented() {
      answer = "notImplemented";
    }
  }
}

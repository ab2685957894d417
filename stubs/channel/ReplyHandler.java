// Stand-in for Flutter's binary messenger reply: the Flutter side's answer to a message.
package channel;

public interface ReplyHandler {
  void reply(Object reply);
}

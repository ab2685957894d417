// Stand-in for Flutter's method call result, as the app's code passes it on.
package channel;

public interface CallResult {}

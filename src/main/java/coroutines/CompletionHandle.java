/*
 * Takes the value that completes a pending operation.
 */
package coroutines;

public interface CompletionHandle {
  void complete(Object value);
}

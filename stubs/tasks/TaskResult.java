// Stand-in for Play services' Task: one that has finished, with its result or its exception.
package tasks;

public final class TaskResult {
  private final Object result;
  private final Exception exception;

  public TaskResult(Object result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public boolean isSuccessful() {
    return exception == null;
  }

  public Object getResult() {
    return result;
  }

  public TaskResult addOnSuccessListener(SuccessListener listener) {
    // Runs the listener at once, where Play services posts it to the main thread.
    if (exception == null) listener.onSuccess(result);
    return this;
  }

  public TaskResult addOnFailureListener(FailureListener listener) {
    if (exception != null) listener.onFailure(exception);
    return this;
  }
}

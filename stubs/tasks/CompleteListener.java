// Stand-in for Play services' task completion listener.
package tasks;

public interface CompleteListener {
  void onComplete(TaskResult task);
}

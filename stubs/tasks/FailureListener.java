// Stand-in for Play services' task failure listener.
package tasks;

public interface FailureListener {
  void onFailure(Exception e);
}

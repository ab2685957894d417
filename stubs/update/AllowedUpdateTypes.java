// Stand-in for Play Core's update availability: which kinds of update are allowed.
package update;

public final class AllowedUpdateTypes {
  public final boolean flexible;
  public final boolean immediate;

  public AllowedUpdateTypes(boolean flexible, boolean immediate) {
    this.flexible = flexible;
    this.immediate = immediate;
  }
}

// Stand-in for Play Core's app update info: its state holds the allowed update types.
package update;

public final class UpdateInfo {
  public final State state;

  public UpdateInfo(AllowedUpdateTypes allowedTypes) {
    this.state = new State(allowedTypes);
  }

  public static final class State {
    public final AllowedUpdateTypes allowedTypes;

    State(AllowedUpdateTypes allowedTypes) {
      this.allowedTypes = allowedTypes;
    }
  }
}

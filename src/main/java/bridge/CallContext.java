/*
 * Carries a pending call result so that a later callback can answer it.
 */
package bridge;

import channel.CallResult;

public final class CallContext {
  // The call's answer that waits.
  public final CallResult result;

  public CallContext(CallResult result) {
    this.result = result;
  }
}

/*
 * Wraps one call result so that recognition callbacks can reach it.
 */
package vision;

import channel.CallResult;

public final class RecognitionRequest {
  // The call's answer, given when the recognition ends.
  public final CallResult result;

  public RecognitionRequest(CallResult result) {
    this.result = result;
  }
}

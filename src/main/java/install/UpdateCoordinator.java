/*
 * Holds the call that waits for update info. proceed answers the call it is given, which need not
 * be currentRequest, with a null success.
 */
package install;

import bridge.ResultHandler;

import channel.CallResult;

public final class UpdateCoordinator {
  // The call that waits for the update info.
  public final CallResult currentRequest;

  public UpdateCoordinator(CallResult currentRequest) {
    this.currentRequest = currentRequest;
  }

  public void proceed(CallResult request) {
    ((ResultHandler) request).success(null);
  }
}

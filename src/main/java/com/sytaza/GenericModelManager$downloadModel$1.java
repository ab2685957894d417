package com.sytaza;

import channel.CallResult;

// A download answers the same way as a delete.
public final class GenericModelManager$downloadModel$1 {
  public static void onSuccess(ModelOperationContinuation continuation, Object message) {
    continuation.invoke(message);
  }

  public static Object onDownloaded(CallResult result, Void value) {
    return GenericModelManager$deleteModel$1.onDeleted(result, value);
  }

  public static void onFailure(CallResult result, Exception e) {
    GenericModelManager$deleteModel$1.onFailure(result, e);
  }
}

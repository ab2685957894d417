package com.sytaza;

import bridge.ResultHandler;

import channel.CallResult;

import kotlin.Unit;

public final class GenericModelManager$deleteModel$1 {
  public static void onSuccess(ModelOperationContinuation continuation, Object message) {
    continuation.invoke(message);
  }

  public static Object onDeleted(CallResult result, Void value) {
    ((ResultHandler) result).success("success");
    return Unit.INSTANCE;
  }

  public static void onFailure(CallResult result, Exception e) {
    ((ResultHandler) result).error("error", e.getMessage(), null);
  }
}

/*
 * Function whose behavior depends on which constructor built it. The callback form forwards a
 * Boolean check result to the model manager, and the handle form completes the handle with null.
 */
package com.sytaza;

import coroutines.CompletionHandle;
import coroutines.CompletionSource;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ResultContinuation implements Function1 {
  public final int kind;
  public final Object target;

  public ResultContinuation(GenericModelManager.CheckModelIsDownloadedCallback callback) {
    this.kind = 0;
    this.target = callback;
  }

  public ResultContinuation(CompletionHandle handle, CompletionSource source) {
    this.kind = 1;
    this.target = handle;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 0: return GenericModelManager.onCheckResult((GenericModelManager.CheckModelIsDownloadedCallback) target, (Boolean) value);
      default: {
        CompletionHandle continuation = (CompletionHandle) target;
        // Completes with null whatever value is passed in, then returns Unit as a Kotlin function
        // must.
        continuation.complete(null);
        return Unit.INSTANCE;
      }
    }
  }
}

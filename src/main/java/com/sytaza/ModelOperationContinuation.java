/*
 * Function called when a model delete or download finishes: kind 0 reports the deletion and any
 * other kind reports the download, both to the stored call result.
 */
package com.sytaza;

import channel.CallResult;

import kotlin.jvm.functions.Function1;

public final class ModelOperationContinuation implements Function1 {
  public final int kind;
  public final CallResult target;

  public ModelOperationContinuation(CallResult result, int kind) {
    this.kind = kind;
    this.target = result;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 0: return GenericModelManager.onDeleted(target, (Void) value);
      default: return GenericModelManager.onDownloaded(target, (Void) value);
    }
  }
}

/*
 * Checks, downloads and deletes named models through one ModelStore and passes each task's outcome
 * back to the caller. Each operation starts a store task and attaches a success listener and a
 * failure listener, each wrapped in a ListenerAdapter or a FailureAdapter. A check answers a
 * CheckModelIsDownloadedCallback with the stored Boolean, or with null on failure. A download or a
 * delete answers its CallResult with the success value "success", or with an error coded "error"
 * that carries the exception's message.
 */
package com.sytaza;

import android.util.Log;

import bridge.ResultHandler;

import channel.CallResult;

import kotlin.Unit;

import mlkit.ModelStore;

public final class GenericModelManager {
  /**
   * Each manager has its own store, and all three operations on an instance share it.
   */
  private final ModelStore store = new ModelStore();

  public interface CheckModelIsDownloadedCallback {
    void onCheckResult(Boolean isDownloaded);
  }

  /**
   * A null answer means that the check failed, not that the model is missing, so callers must not
   * read it as false.
   */
  public void isModelDownloaded(String model, CheckModelIsDownloadedCallback callback) {
    store.isDownloaded(model)
        .addOnSuccessListener(new ListenerAdapter(1, new ResultContinuation(callback)))
        .addOnFailureListener(new ListenerAdapter(0, callback));
  }

  public void downloadModel(String model, CallResult result) {
    store.download(model)
        .addOnSuccessListener(new ListenerAdapter(3, new ModelOperationContinuation(result, 1)))
        .addOnFailureListener(new FailureAdapter(result, 1));
  }

  public void deleteModel(String model, CallResult result) {
    store.delete(model)
        .addOnSuccessListener(new ListenerAdapter(2, new ModelOperationContinuation(result, 0)))
        .addOnFailureListener(new FailureAdapter(result, 0));
  }

  public static void onCheckSuccess(ResultContinuation continuation, Object message) {
    continuation.invoke(message);
  }

  /**
   * A null isDownloaded is passed on unchanged; Unit.INSTANCE is returned as the continuation's
   * value.
   */
  public static Object onCheckResult(CheckModelIsDownloadedCallback callback, Boolean isDownloaded) {
    callback.onCheckResult(isDownloaded);
    return Unit.INSTANCE;
  }

  /**
   * Reports the failure as a null answer after logging it, and does not rethrow it.
   */
  public static void onCheckFailure(CheckModelIsDownloadedCallback callback, Exception e) {
    Log.e("GenericModelManager", "Error checking if model is downloaded", e);
    callback.onCheckResult(null);
  }

  public static void onDeleteSuccess(ModelOperationContinuation continuation, Object message) {
    continuation.invoke(message);
  }

  /**
   * The Void value is ignored: every success answers the fixed string "success".
   */
  public static Object onDeleted(CallResult result, Void value) {
    ((ResultHandler) result).success("success");
    return Unit.INSTANCE;
  }

  /**
   * e.getMessage() can be null, and the error then carries no message.
   */
  public static void onDeleteFailure(CallResult result, Exception e) {
    ((ResultHandler) result).error("error", e.getMessage(), null);
  }

  // A download answers the same way as a delete.
  public static void onDownloadSuccess(ModelOperationContinuation continuation, Object message) {
    continuation.invoke(message);
  }

  public static Object onDownloaded(CallResult result, Void value) {
    return onDeleted(result, value);
  }

  public static void onDownloadFailure(CallResult result, Exception e) {
    onDeleteFailure(result, e);
  }
}

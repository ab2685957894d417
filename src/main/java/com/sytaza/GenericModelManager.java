package com.sytaza;

import android.util.Log;

import channel.CallResult;

import kotlin.Unit;

import mlkit.ModelStore;

public final class GenericModelManager {
  private final ModelStore store = new ModelStore();

  public interface CheckModelIsDownloadedCallback {
    void onCheckResult(Boolean isDownloaded);
  }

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

  public static Object onCheckResult(CheckModelIsDownloadedCallback callback, Boolean isDownloaded) {
    callback.onCheckResult(isDownloaded);
    return Unit.INSTANCE;
  }

  public static void onCheckFailure(CheckModelIsDownloadedCallback callback, Exception e) {
    Log.e("GenericModelManager", "Error checking if model is downloaded", e);
    callback.onCheckResult(null);
  }
}

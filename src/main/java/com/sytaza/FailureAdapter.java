/*
 * Routes a task failure to one of three error handlers chosen by kind, passing along the stored
 * call result.
 */
package com.sytaza;

import channel.CallResult;

import com.google_mlkit_text_recognition.TextRecognizer;

import tasks.FailureListener;

public final class FailureAdapter implements FailureListener {
  public final int kind;
  public final CallResult target;

  public FailureAdapter(CallResult result, int kind) {
    this.kind = kind;
    this.target = result;
  }

  @Override
  public final void onFailure(Exception e) {
    switch (kind) {
      case 0: GenericModelManager.onDeleteFailure(target, e); break;
      case 1: GenericModelManager.onDownloadFailure(target, e); break;
      // Any kind other than 0 or 1 goes to the text recognizer's failure handler.
      default: TextRecognizer.onFailure(target, e);
    }
  }
}

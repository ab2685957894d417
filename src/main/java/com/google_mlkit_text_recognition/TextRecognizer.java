/*
 * Answers a text recognition call: success sends the recognized string, not the Text object, and
 * failure sends an error coded TextRecognizerError with the exception's message.
 */
package com.google_mlkit_text_recognition;

import bridge.ResultHandler;

import channel.CallResult;

import mlkit.Text;

import vision.RecognitionRequest;

public final class TextRecognizer {
  public static void onSuccess(RecognitionRequest request, Object text) {
    ((ResultHandler) request.result).success(((Text) text).getText());
  }

  public static void onFailure(CallResult result, Exception e) {
    ((ResultHandler) result).error("TextRecognizerError", e.getMessage(), null);
  }
}

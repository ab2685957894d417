/*
 * Bundles several unrelated callbacks into one class, so a single object can serve as a failure,
 * success, reply, completion, constructor or method-call handler. The target is stored as Object
 * and each callback casts it to the type it expects, so the kind and target given at construction
 * must suit the callback that will fire or a ClassCastException follows. The failure, success and
 * constructor callbacks switch on kind; the reply, method-call and completion callbacks ignore it.
 */
package com.sytaza;

import android.location.Location;
import android.util.Log;

import androidx.datastore.preferences.protobuf.ErrorTexts;

import bridge.CallContext;
import bridge.ResultHandler;

import channel.Call;
import channel.CallHandler;
import channel.CallResult;
import channel.ReplyHandler;

import com.google_mlkit_text_recognition.TextRecognizer;
import com.telvovo.telvovo.MainActivity;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;

import geolocation.PositionCallback;

import input.KeyEventResultCallback;

import install.UpdateCoordinator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;
import org.json.JSONObject;

import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.TaskResult;

import update.AllowedUpdateTypes;
import update.UpdateInfo;

import vision.RecognitionRequest;

public final class ListenerAdapter
    implements FailureListener, SuccessListener, ReplyHandler, CompleteListener, ObjectConstructor, CallHandler {
  // Selects which callback this adapter forwards to.
  public final int kind;
  /**
   * Its real type depends on kind and on which interface method is invoked; nothing checks it at
   * construction.
   */
  public final Object target;

  public ListenerAdapter(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onFailure(Exception e) {
    switch (kind) {
      case 0: GenericModelManager.onCheckFailure((GenericModelManager.CheckModelIsDownloadedCallback) target, e); break;
      // Every kind except 0 is treated as a failed location lookup: it logs and reports error code
      // 2 to the position callback.
      default: {
        PositionCallback locationCallback = (PositionCallback) target;
          Log.e("Geolocator", "Error trying to get last the last known GPS location");
          locationCallback.onError(2);
      }
    }
  }

  @Override
  public void reply(Object reply) {
    // The target here is another adapter, whose own target holds the key event callback.
    ListenerAdapter adapter = (ListenerAdapter) target;
    boolean isHandled = false;
    // A null reply, or a handled field that is missing or not boolean, leaves the event marked
    // unhandled, and the callback is still invoked.
    if (reply != null) {
      try {
        isHandled = ((JSONObject) reply).getBoolean("handled");
      } catch (JSONException e) {
        Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
      }
    }
    ((KeyEventResultCallback) adapter.target).onHandled(isHandled);
  }

  @Override
  public void onMethodCall(Call call, CallResult result) {
    // Hands the pending shared image path to the caller and clears it.
    MainActivity activity = (MainActivity) target;
    if (call.method.equals("pendiente")) {
      String path = activity.pendingPath;
      ((ResultHandler) result).success(path);
      // Cleared after replying, so a second request gets null until another image is shared.
      activity.pendingPath = null;
    } else {
      ((ResultHandler) result).notImplemented();
    }
  }

  @Override
  public Object construct() {
    switch (kind) {
      case 9: {
        Constructor<?> constructor = (Constructor<?>) target;
        Object obj = null;
        try {
          // Passing a null varargs array invokes the constructor with zero arguments.
          obj = constructor.newInstance(null);
        } catch (InstantiationException e) {
          throw new RuntimeException(
              "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
        } catch (InvocationTargetException e) {
          // Unwraps the exception thrown inside the constructor, so the caller sees its real
          // cause.
          throw new RuntimeException(
              "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
              e.getCause());
        } catch (IllegalAccessException e) {
          throw new RuntimeException(
                  "Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                  e);
        }
        return obj;
      }
      default:
        Class<?> clazz = (Class<?>) target;
        try {
          // Gson's unsafe allocator creates the object without running any constructor, so its
          // fields keep their default values.
          return UnsafeAllocator.INSTANCE.newInstance(clazz);
        } catch (Exception e) {
          throw new RuntimeException(
              "Unable to create instance of "
                  + clazz
                  + "."
                  + " Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
              e);
        }
    }
  }

  @Override
  public void onComplete(TaskResult updateTask) {
    ResultHandler result = (ResultHandler) ((CallContext) target).result;
    // A failed task and a null update info both send the same error, built from ErrorTexts entry
    // 3.
    if (!updateTask.isSuccessful()) {
      result.error(ErrorTexts.code(3), ErrorTexts.message(3), null);
      return;
    }
    UpdateInfo appUpdateInfo = (UpdateInfo) updateTask.getResult();
    if (appUpdateInfo != null) {
      AllowedUpdateTypes availability = appUpdateInfo.state.allowedTypes;
      // Updates count as allowed when either the flexible or the immediate type is permitted; with
      // no availability data, both are false.
      boolean flexibleAllowed = availability != null ? availability.flexible : false;
      boolean immediateAllowed = (availability != null && availability.immediate);
      boolean allowed = flexibleAllowed || immediateAllowed;
      result.success(allowed);
    } else {
      result.error(ErrorTexts.code(3), ErrorTexts.message(3), null);
    }
  }

  @Override
  public void onSuccess(Object message) {
    switch (kind) {
      case 1: GenericModelManager.onCheckSuccess((ResultContinuation) target, message); break;
      case 2: GenericModelManager.onDeleteSuccess((ModelOperationContinuation) target, message); break;
      case 3: GenericModelManager.onDownloadSuccess((ModelOperationContinuation) target, message); break;
      case 6: {
        UpdateCoordinator coordinator = (UpdateCoordinator) target;
        // Resumes the coordinator with the request it currently holds.
        coordinator.proceed(coordinator.currentRequest);
        break;
      }
      case 7: ((PositionCallback) target).onPosition((Location) message); break;
      // Kinds not listed above fall through to the text recognizer, with the request as the
      // target.
      default: TextRecognizer.onSuccess((RecognitionRequest) target, message);
    }
  }
}

/*
 * Drives the callback adapters and handlers with finished stub tasks and checks what each one
 * answers. Answers are caught by ResultHandler.Reply, and plain callbacks add to the heard list.
 * JUnit makes a new instance for each test method, so heard starts empty in every test. The stub
 * tasks have already ended, so listeners run as soon as they are added, and each assertion can
 * follow its call directly.
 */
package com.sytaza;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import androidx.datastore.preferences.protobuf.ErrorTexts;

import bridge.CallContext;
import bridge.ResultHandler.Reply;

import geolocation.PositionCallback;

import input.KeyEventResultCallback;

import install.UpdateCoordinator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import mlkit.Text;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.TaskResult;

import update.AllowedUpdateTypes;
import update.UpdateInfo;

import vision.RecognitionRequest;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {
  private final List<Object> heard = new ArrayList<>();

  @Test
  public void modelsAreCheckedDownloadedAndDeleted() {
    GenericModelManager manager = new GenericModelManager();
    Reply download = new Reply();
    // Download, check, delete and check again: the two checks hear true and then false, and both
    // operations answer "success".
    manager.downloadModel("es", download);
    manager.isModelDownloaded("es", heard::add);
    Reply delete = new Reply();
    manager.deleteModel("es", delete);
    manager.isModelDownloaded("es", heard::add);
    assertEquals(asList("success", "success"), asList(download.value, delete.value));
    assertEquals(asList(true, false), heard);

    // A second delete fails because the store no longer holds es, and the store's exception
    // message becomes the error message.
    Reply deleteAgain = new Reply();
    manager.deleteModel("es", deleteAgain);
    assertEquals("Model not downloaded: es", deleteAgain.errorMessage);
    Reply unnamed = new Reply();
    // A null name fails in the store, and its message reaches the reply.
    manager.downloadModel(null, unnamed);
    assertEquals("The model has no name", unnamed.errorMessage);
    heard.clear();
    // The cast gives the method reference a target type. A ListenerAdapter built with 0 around a
    // check callback answers a failure with null, as onCheckFailure does.
    new ListenerAdapter(0, (GenericModelManager.CheckModelIsDownloadedCallback) heard::add)
        .onFailure(new Exception("offline"));
    assertEquals(Collections.singletonList(null), heard);
  }

  @Test
  public void recognitionOutcomeIsAnswered() {
    Reply reply = new Reply();
    // On success the Text's string, not the Text itself, becomes the reply value.
    new TaskResult(new Text("TOTAL 12,50"), null)
        .addOnSuccessListener(new ListenerAdapter(4, new RecognitionRequest(reply)));
    assertEquals("TOTAL 12,50", reply.value);
    Reply failed = new Reply();
    // On failure the exception's message becomes the error message.
    new TaskResult(null, new Exception("blurry")).addOnFailureListener(new FailureAdapter(failed, 2));
    assertEquals("blurry", failed.errorMessage);
  }

  /**
   * Runs the update check's completion handling directly on a finished task and returns the reply
   * it gave.
   */
  private static Reply checkUpdate(TaskResult task) {
    Reply reply = new Reply();
    new ListenerAdapter(6, new CallContext(reply)).onComplete(task);
    return reply;
  }

  private static TaskResult info(AllowedUpdateTypes types) {
    return new TaskResult(new UpdateInfo(types), null);
  }

  @Test
  public void updateIsCheckedAndProceeds() {
    // The answer is true when flexible or immediate updates are allowed. It is false when neither
    // is allowed, and also when the info has no allowed types.
    assertEquals(true, checkUpdate(info(new AllowedUpdateTypes(true, false))).value);
    assertEquals(true, checkUpdate(info(new AllowedUpdateTypes(false, true))).value);
    assertEquals(false, checkUpdate(info(new AllowedUpdateTypes(false, false))).value);
    assertEquals(false, checkUpdate(info(null)).value);
    // A failed task answers with the code and message for error 3. A task with neither a result
    // nor an exception also answers with that code, and not with false.
    Reply failed = checkUpdate(new TaskResult(null, new Exception()));
    assertEquals(asList(ErrorTexts.code(3), ErrorTexts.message(3)), asList(failed.errorCode, failed.errorMessage));
    assertEquals(ErrorTexts.code(3), checkUpdate(new TaskResult(null, null)).errorCode);

    Reply held = new Reply();
    // With an UpdateCoordinator in place of a CallContext, the same adapter kind answers the held
    // call with a success.
    new ListenerAdapter(6, new UpdateCoordinator(held)).onSuccess(new UpdateInfo(null));
    assertEquals("success", held.answer);
  }

  @Test
  public void positionIsHandedOn() {
    PositionCallback callback = new PositionCallback() {
      @Override
      public void onPosition(Location location) {
        heard.add(location);
      }

      @Override
      public void onError(int errorCode) {
        heard.add(errorCode);
      }
    };
    Location location = new Location("gps");
    new ListenerAdapter(7, callback).onSuccess(location);
    new ListenerAdapter(7, callback).onFailure(new Exception("no fix"));
    // The location is handed on, and the failure arrives as onError(2), whatever the exception
    // says.
    assertEquals(asList(location, 2), heard);
  }

  @Test
  public void keyEventReplyTellsWhetherHandled() throws Exception {
    // An adapter around an adapter around a key callback. A reply with handled true gives true,
    // and both null and an object with no handled give false.
    ListenerAdapter reply = new ListenerAdapter(8, new ListenerAdapter(8, (KeyEventResultCallback) heard::add));
    reply.reply(new JSONObject("{\"handled\":true}"));
    reply.reply(null);
    reply.reply(new JSONObject("{}"));
    assertEquals(asList(true, false, false), heard);
  }

  /**
   * Fixtures for construct: a public no-arg constructor, one that throws, a private one, and a
   * package-private one that needs an int.
   */
  public static class Plain {}

  public static class Failing {
    public Failing() {
      throw new IllegalStateException();
    }
  }

  private static class Hidden {
    private Hidden() {}
  }

  public static class NoDefault {
    NoDefault(int unused) {}
  }

  @Test
  public void objectsAreConstructed() throws Exception {
    assertTrue(new ListenerAdapter(9, Plain.class.getConstructor()).construct() instanceof Plain);
    // assertThrows accepts subclasses, so Failing's IllegalStateException would pass here whether
    // or not it is wrapped.
    assertThrows(RuntimeException.class, () -> new ListenerAdapter(9, Failing.class.getConstructor()).construct());
    assertThrows(RuntimeException.class, () -> new ListenerAdapter(9, Hidden.class.getDeclaredConstructor()).construct());
    // A class whose only constructor takes an int is still built, while Class itself gives a
    // RuntimeException.
    assertTrue(new ListenerAdapter(4, NoDefault.class).construct() instanceof NoDefault);
    assertThrows(RuntimeException.class, () -> new ListenerAdapter(4, Class.class).construct());
  }

  @Test
  public void completionCompletesWithNull() {
    // The continuation completes its callback with null whatever it is given, even an exception,
    // and returns Unit.INSTANCE.
    Object returned = new ResultContinuation(heard::add, null).invoke(new Exception("done"));
    assertEquals(Collections.singletonList(null), heard);
    assertSame(Unit.INSTANCE, returned);
  }
}

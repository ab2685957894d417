/*
 * Provides helpers for the tests: share builds an ACTION_SEND intent with the file as
 * EXTRA_STREAM, and ask plays one Flutter call into the activity's channel handler and returns the
 * Reply. run uses both on the file named by -Dimage and prints each step.
 */
package com.telvovo.telvovo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import bridge.ResultHandler;

import channel.Call;

import java.io.File;
import java.net.URLConnection;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start, no test: shares the file named by -Dimage to the app as Android does, then plays
 * the Flutter side and prints what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {
  static Intent share(String type, File file) {
    // Uri.fromFile gives a file: URI, and the type is set explicitly because resolution matches on
    // it.
    return new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
  }

  static ResultHandler.Reply ask(MainActivity activity, String method) {
    ResultHandler.Reply reply = new ResultHandler.Reply();
    // Calls the handler on the stub channel directly, with null arguments; if the activity set no
    // handler, this throws NullPointerException.
    activity.channel.handler.onMethodCall(new Call(method, null), reply);
    return reply;
  }

  @Test
  public void run() {
    // Without -Dimage, getProperty gives null, and new File(null) throws NullPointerException.
    File image = new File(System.getProperty("image")).getAbsoluteFile();
    // The type is guessed from the file's extension and is null for an extension it doesn't know.
    String type = URLConnection.guessContentTypeFromName(image.getName());
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = share(type, image);
    System.out.println("share " + image + " (" + type + ") -> "
        + context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, intent).setup();
    // Asks twice: the first answer is the copy's path, and the second shows whether it is handed
    // out again.
    System.out.println("pendiente -> " + ask(app.get(), "pendiente").value);
    System.out.println("pendiente -> " + ask(app.get(), "pendiente").value);
    // Moves the clock and then shares again into the running activity; the push shows up in
    // channel.sent.
    SystemClock.sleep(1);
    app.newIntent(share(type, image));
    for (Call call : app.get().channel.sent) System.out.println(call.method + " -> " + call.arguments);
    // Lists the cache dir to show which copies remain.
    System.out.println("cache: " + Arrays.toString(context.getCacheDir().list()));
  }
}

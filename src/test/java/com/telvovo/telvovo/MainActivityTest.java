/*
 * Checks the app's handling of shared images under Robolectric. An ACTION_SEND intent must resolve
 * to MainActivity, and the shared bytes must be copied to a file whose path the Flutter side gets
 * only once through pendiente. A share that reaches the running activity must be pushed as nueva
 * while the earlier copy is removed, and a text share must save nothing.
 */
package com.telvovo.telvovo;

import static com.telvovo.telvovo.ShareExample.ask;
import static com.telvovo.telvovo.ShareExample.share;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;

import channel.Call;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final byte[] bytes = {(byte) 0xff, (byte) 0xd8, 1, 2, 3};

  private File image() throws Exception {
    // Writes the test bytes to ticket.jpg in the files dir, apart from the cache dir where the
    // copies are checked.
    return Files.write(new File(context.getFilesDir(), "ticket.jpg").toPath(), bytes).toFile();
  }

  @Test
  public void sharedImageReachesTheFlutterSide() throws Exception {
    File image = image();
    // The manifest must send image/jpeg shares to MainActivity.
    assertEquals(MainActivity.class.getName(),
        context.getPackageManager().resolveActivity(share("image/jpeg", image), 0).activityInfo.name);
    ActivityController<MainActivity> app =
        Robolectric.buildActivity(MainActivity.class, share("image/jpeg", image)).setup();
    // The first pendiente answers the path of a copy that holds the shared bytes, and the second
    // answers null, so a pending share is handed out only once.
    String path = (String) ask(app.get(), "pendiente").value;
    assertArrayEquals(bytes, Files.readAllBytes(new File(path).toPath()));
    assertNull(ask(app.get(), "pendiente").value);
    // A method the activity doesn't know is answered notImplemented.
    assertEquals("notImplemented", ask(app.get(), "otro").answer);

    // otro.jpg stands for an unrelated cache file that must survive the next share; the 1 ms sleep
    // moves Robolectric's clock forward first.
    File other = new File(context.getCacheDir(), "otro.jpg");
    assertTrue(other.createNewFile());
    SystemClock.sleep(1);
    // A share to the running activity comes through newIntent and is pushed at once as nueva with
    // a new copy's path, instead of waiting for pendiente.
    app.newIntent(share("image/jpeg", image));
    Call sent = app.get().channel.sent.get(0);
    assertEquals("nueva", sent.method);
    assertNotEquals(path, sent.arguments);
    assertArrayEquals(bytes, Files.readAllBytes(new File((String) sent.arguments).toPath()));
    // The earlier copy is gone, the unrelated file stays, and the pushed share is not also left
    // pending.
    assertFalse(new File(path).exists());
    assertTrue(other.exists());
    assertNull(ask(app.get(), "pendiente").value);
  }

  @Test
  public void textShareSavesNothing() throws Exception {
    // A text/plain share of the same file leaves nothing pending and the cache dir empty.
    MainActivity app = Robolectric.buildActivity(MainActivity.class, share("text/plain", image())).setup().get();
    assertNull(ask(app, "pendiente").value);
    assertEquals(0, context.getCacheDir().list().length);
  }
}

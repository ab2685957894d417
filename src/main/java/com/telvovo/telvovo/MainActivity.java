/*
 * Receives images shared to the app, copies each into the cache directory and hands the file path
 * to the other side of a method channel. A share that starts the activity is saved in onCreate and
 * kept in pendingPath until a pendiente call collects it. A share that arrives while the activity
 * is running is pushed at once with the nueva method. saveSharedImage does the checking, copying
 * and cleanup, and returns null when the intent is not an image share or copying fails.
 */
package com.telvovo.telvovo;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import channel.Channel;

import com.sytaza.ListenerAdapter;

import embedding.HostActivity;

import files.StaleShareFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.io.CloseableKt;

import streams.StreamCopy;

public final class MainActivity extends HostActivity {
    public Channel channel;
    public String pendingPath;

    public static final int initialFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channel = new Channel("com.telvovo.telvovo/compartir");
        // Kind 5 makes the adapter answer channel calls with this activity's pending path.
        channel.setMethodCallHandler(new ListenerAdapter(5, this));
        saveSharedImage(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new share.
        setIntent(intent);
        String savedPath = saveSharedImage(intent);
        if (savedPath != null) {
            // The path is delivered directly, so it is dropped from pendingPath to avoid a second
            // delivery through pendiente.
            pendingPath = null;
            Channel channel = this.channel;
            if (channel != null) channel.invoke("nueva", savedPath, null);
        }
    }

    public final String saveSharedImage(Intent intent) {
        if (intent == null) {
            return null;
        } else {
            String action = intent.getAction();
            // Only single-item SEND shares are accepted; any other action returns null.
            boolean isSend = "android.intent.action.SEND".equals(action);
            if (!isSend) {
                return null;
            } else {
                String type = intent.getType();
                if (type == null || !type.startsWith("image/")) {
                    return null;
                } else {
                    Uri uri;
                    // API 33 adds the typed getParcelableExtra. Older versions use the untyped
                    // form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        uri = intent.getParcelableExtra("android.intent.extra.STREAM", Uri.class);
                    } else {
                        uri = intent.getParcelableExtra("android.intent.extra.STREAM");
                    }

                    if (uri == null) {
                        return null;
                    } else {
                        try {
                            File cacheDir = getCacheDir();
                            // The name carries the current time in milliseconds, so successive
                            // shares get separate files.
                            File tempFile = new File(cacheDir,
                                    "ticket-compartido-" + System.currentTimeMillis() + ".jpg");
                            InputStream inputStream = getContentResolver().openInputStream(uri);
                            if (inputStream != null) {
                                try {
                                    FileOutputStream outputStream = new FileOutputStream(tempFile);

                                    try {
                                        StreamCopy.copy(inputStream, outputStream);
                                    } catch (Throwable copyError) {
                                        try {
                                            throw copyError;
                                        } catch (Throwable statementError) {
                                            // Closes the output stream while keeping the copy
                                            // error as the primary exception, then rethrows it.
                                            CloseableKt.closeFinally(outputStream, copyError);
                                            throw statementError;
                                        }
                                    }

                                    outputStream.close();
                                } catch (Throwable tryError) {
                                    try {
                                        throw tryError;
                                    } catch (Throwable rethrow) {
                                        // Applies the same pattern to the input stream, which also
                                        // covers failures in opening or closing the output.
                                        CloseableKt.closeFinally(inputStream, tryError);
                                        throw rethrow;
                                    }
                                }

                                inputStream.close();
                            }

                            // Deletes cache files picked by the filter, which is built around the
                            // new file; listFiles returns null on an I/O error, and that case is
                            // skipped.
                            File[] checkFiles = getCacheDir().listFiles(new StaleShareFilter(tempFile));
                            if (checkFiles != null) {
                                int numFiles = checkFiles.length;

                                for (int i = 0; i < numFiles; ++i) {
                                    File file = checkFiles[i];
                                    file.delete();
                                }
                            }

                            // Changing the action means a later pass over this same intent, such
                            // as onCreate after recreation, fails the SEND check and does not save
                            // the image again.
                            intent.setAction("android.intent.action.MAIN");
                            String finalPath = tempFile.getAbsolutePath();
                            pendingPath = finalPath;
                            return finalPath;
                        } catch (Exception exception) {
                            // Any I/O or permission failure yields null and leaves pendingPath
                            // unchanged.
                            return null;
                        }
                    }
                }
            }
        }
    }
}

package com.solririo.smokephoto.smokename;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import mediaserver.MediaServer;

/**
 * What the job tests share: taps that open screens, waiting for other threads, the media server.
 */
class TestSupport {

    /**
     * Taps the view and opens the screen that the tap started, with the intent the app sent.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T tapAndOpen(Activity from, View view) throws Exception {
        view.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Runs the main looper until the condition holds, while other threads do their work.
     */
    static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    static File pictureFolder(Context context) {
        return new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
    }

    /**
     * Starts the media server stand-in and makes it this JVM's HTTP proxy, so the app's URLs stay.
     */
    static MediaServer startMediaServer(File root) throws IOException {
        MediaServer server = new MediaServer(root);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return server;
    }
}

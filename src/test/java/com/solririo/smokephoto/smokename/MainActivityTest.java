/*
 * Robolectric tests of the home screen. They cover the app-wide font, the screen each button
 * opens, the pick-and-copy path into the photo editor and the clearing of Constant.exit on resume.
 * A media server is started from the shared pictures folder before every test and stopped after
 * it, since one test opens Focus filter. Screens are opened with TestSupport.tapAndOpen, which
 * taps a view and returns the activity that tap started.
 */
package com.solririo.smokephoto.smokename;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.TextView;

import com.solririo.smokephoto.smokename.Activities.FocusFilterActivity;
import com.solririo.smokephoto.smokename.Activities.MainActivity;
import com.solririo.smokephoto.smokename.Activities.MysmokeActivity;
import com.solririo.smokephoto.smokename.Activities.SmokePhotoEditorActivity;
import com.solririo.smokephoto.smokename.Activities.SmokeTextEditorActivity;
import com.solririo.smokephoto.smokename.Utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import mediaserver.MediaServer;

/**
 * The launcher; its first test is the app's start here. The media server stand-in runs for Focus filter.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MediaServer server;

    @Before
    public void startMediaServer() throws Exception {
        server = TestSupport.startMediaServer(new File("stubs/mediaserver/media"));
    }

    @After
    public void stopMediaServer() {
        server.stop();
    }

    @Test
    public void startsWithTheAppFontAndOpensEachScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        TextView textSmoke = main.findViewById(R.id.textSmoke);
        // By the time home is set up, the SERIF default already holds the app's font asset, and
        // the textSmoke button draws with that same Typeface object.
        assertEquals("proxima-nova-soft-semibold.otf", shadowOf(Typeface.SERIF).getFontDescription().getFamilyName());
        assertSame(Typeface.SERIF, textSmoke.getTypeface());

        assertEquals(SmokeTextEditorActivity.class, TestSupport.tapAndOpen(main, textSmoke).getClass());
        assertEquals(FocusFilterActivity.class, TestSupport.tapAndOpen(main, main.findViewById(R.id.focusFilter)).getClass());
        assertEquals(MysmokeActivity.class, TestSupport.tapAndOpen(main, main.findViewById(R.id.mySmoke)).getClass());
        // The photo button starts an activity for a result, so it is read with
        // getNextStartedActivityForResult and only its action is checked.
        main.findViewById(R.id.photoSmoke).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void pickedPictureOpensThePhotoEditorOnACopyAndCancelOpensNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.photoSmoke).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();

        // A cancelled pick with null data must start nothing.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Any content Uri works once an input stream is registered for it with the shadow
        // ContentResolver.
        Uri picture = Uri.parse("content://media/external/images/media/7");
        byte[] bytes = {1, 2, 3, 4};
        shadowOf(main.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(bytes));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(SmokePhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The four bytes reach the cache file unchanged, so the editor reads a copy by path rather
        // than the picked Uri.
        assertArrayEquals(bytes, Files.readAllBytes(new File(editor.getStringExtra("SelectImage")).toPath()));
    }

    @Test
    public void comingBackAfterDoneLetsTheNextEditorStayOpen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing and then resuming runs onResume with the flag already set.
        controller.pause();
        // As the share screen's Done leaves it
        Constant.exit = true;
        controller.resume();

        // Because onResume cleared the flag, the editor opened next stays open.
        Activity editor = TestSupport.tapAndOpen(controller.get(), controller.get().findViewById(R.id.textSmoke));
        assertFalse(editor.isFinishing());
    }
}

/*
 * Robolectric test that reaches FinalActivity the way a user does: home, the text editor, a
 * download, then the share screen built from the intent the editor started. The setup leaves the
 * editor paused behind the share screen and keeps the saved file. The tests can then compare each
 * shared Uri with that file and watch whether Done or Home closes the editor once it resumes.
 */
package com.solririo.smokephoto.smokename;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.solririo.smokephoto.smokename.Activities.FinalActivity;
import com.solririo.smokephoto.smokename.Activities.MainActivity;
import com.solririo.smokephoto.smokename.Activities.SmokeTextEditorActivity;
import com.solririo.smokephoto.smokename.Utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/**
 * The share screen, opened by a download in the text editor.
 */
@RunWith(RobolectricTestRunner.class)
public class FinalActivityTest {

    /**
     * Kept as a controller, not just the activity, so a test can resume the editor later and see
     * whether it finishes.
     */
    private ActivityController<SmokeTextEditorActivity> editor;
    private FinalActivity share;
    private File saved;

    @Before
    public void saveFromTheTextEditor() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.textSmoke).performClick();
        editor = Robolectric.buildActivity(SmokeTextEditorActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        editor.get().findViewById(R.id.iv_download).performClick();
        // The save runs in the background, so the setup waits until the editor has started
        // something before reading it.
        TestSupport.idleUntil(() -> shadowOf(editor.get()).peekNextStartedActivity() != null);
        // Pausing mirrors the editor going behind the share screen; the later resume is what shows
        // whether it closes.
        editor.pause();
        Intent saveResult = shadowOf(editor.get()).getNextStartedActivity();
        // The path the editor passed in "FinalImage"; its folder and file name are compared with
        // each shared Uri below.
        saved = new File(saveResult.getStringExtra("FinalImage"));
        share = Robolectric.buildActivity(FinalActivity.class, saveResult).setup().get();
    }

    @Test
    public void eachShareButtonSendsTheFileToItsAppAndDoneClosesTheEditor() {
        // Each pair is a view id name and the package its send intent must target; null for "more"
        // means the chooser is not limited to one app.
        String[][] buttons = {{"whatsapp", "com.whatsapp"}, {"facebook", "com.facebook.katana"},
                {"messanger", "com.facebook.orca"}, {"inastagram", "com.instagram.android"},
                {"google", "com.google.android.apps.plus"}, {"more", null}};
        for (String[] button : buttons) {
            // getIdentifier resolves each id by its name at run time so one loop covers every
            // button.
            share.findViewById(share.getResources().getIdentifier(button[0], "id", share.getPackageName())).performClick();
            Intent chooser = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(button[1], send.getPackage());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // The picture is shared as a content Uri from the app's FileProvider authority, whose
            // path is external_files, then the save folder name, then the file name.
            assertEquals("com.solririo.smokephoto.smokename.fileprovider", uri.getAuthority());
            assertEquals("/external_files/" + saved.getParentFile().getName() + "/" + saved.getName(), uri.getPath());
        }

        assertEquals(View.VISIBLE, share.findViewById(R.id.doneTxt).getVisibility());
        // Done finishes the share screen, and the editor closes itself on its next resume.
        share.findViewById(R.id.doneTxt).performClick();
        assertTrue(share.isFinishing());
        editor.resume();
        assertTrue(editor.get().isFinishing());
    }

    @Test
    public void backAsksEditOrHomeOnlyWhenDoneIsShown() {
        // Launched as My smoke launches it, with BtnShow "no" and no Activity extra, so Done stays
        // hidden.
        FinalActivity fromMySmoke = Robolectric.buildActivity(FinalActivity.class, new Intent()
                .putExtra("FinalImage", saved.getPath()).putExtra("BtnShow", "no")).setup().get();
        assertEquals(View.GONE, fromMySmoke.findViewById(R.id.doneTxt).getVisibility());
        // The latest dialog so far; if back opened a new one, this reference would no longer be
        // the latest.
        AlertDialog saving = ShadowAlertDialog.getLatestAlertDialog();
        fromMySmoke.onBackPressed();
        assertSame(saving, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(fromMySmoke.isFinishing());

        // With Done shown, back asks first; the negative button, the one not labelled Edit, sets
        // Constant.exit and finishes the screen.
        share.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Edit", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The click's effects are posted to the main looper, so it is idled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Constant.exit);
        assertTrue(share.isFinishing());
    }
}

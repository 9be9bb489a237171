/*
 * Robolectric tests of the photo editor, opened the way home opens it. A 40 by 30 PNG is
 * registered as the picked content and the result is fed back to MainActivity, whose
 * copy-and-start intent then builds the editor. The tests cover the banner, switching effects,
 * saving the whole layout, one-finger dragging and the back dialog. backColour reads the top-left
 * pixel of the background image to tell which effect is active.
 */
package com.solririo.smokephoto.smokename;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.solririo.smokephoto.smokename.Activities.FinalActivity;
import com.solririo.smokephoto.smokename.Activities.MainActivity;
import com.solririo.smokephoto.smokename.Activities.SmokePhotoEditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SmokePhotoEditorActivityTest {

    private Activity editor;

    /**
     * Home > photo, and a 40 by 30 picture picked.
     */
    @Before
    public void openWithAPickedPicture() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.photoSmoke).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        // A width of 40 and a height of 30 let the decoded width be checked against a number the
        // height does not share.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/1");
        shadowOf(main.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Fed through home so the editor receives a real SelectImage path to a cache copy.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        editor = Robolectric.buildActivity(SmokePhotoEditorActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private int backColour() {
        // Top-left pixel of the background bitmap; the two effects checked below give different
        // colours there.
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.backImageView)).getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void effectsSwitchAndDownloadSavesThePictureAndOpensTheShareScreen() throws Exception {
        assertTrue(((LinearLayout) editor.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        ImageView photo = editor.findViewById(R.id.editImageView);
        assertEquals(40, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        // The background colour at pixel (0,0) for the effect shown on opening.
        assertEquals(Color.parseColor("#4A0E0D"), backColour());
        RecyclerView thumbnails = editor.findViewById(R.id.recyclerView);
        // Tapping the second thumbnail switches the background to that effect.
        thumbnails.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Color.parseColor("#0B2F4F"), backColour());

        editor.findViewById(R.id.iv_download).performClick();
        // Saving runs in the background; the test waits until it starts the share screen.
        TestSupport.idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), share.getComponent().getClassName());
        // "yes" tells the share screen to show Done.
        assertEquals("yes", share.getStringExtra("BtnShow"));
        File saved = new File(share.getStringExtra("FinalImage"));
        assertEquals(TestSupport.pictureFolder(editor), saved.getParentFile());
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        View layout = editor.findViewById(R.id.saveImageLayout);
        // The PNG has the layout's size, so the whole saveImageLayout is captured, not just the
        // photo.
        assertEquals(layout.getWidth(), png.getWidth());
        assertEquals(layout.getHeight(), png.getHeight());
    }

    @Test
    public void oneFingerDragMovesThePhoto() {
        View photo = editor.findViewById(R.id.editImageView);
        long now = SystemClock.uptimeMillis();
        // A down at (10,10) then a move to (40,30) shifts the photo by the finger's travel, 30
        // across and 20 down.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 30, 0));
        assertEquals(30f, photo.getTranslationX(), 0.01f);
        assertEquals(20f, photo.getTranslationY(), 0.01f);
    }

    @Test
    public void backAsksAndExitCloses() {
        // Back opens a confirmation dialog rather than finishing at once.
        editor.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The positive button, the one opposite Close, finishes the editor once the looper has
        // run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }
}

/*
 * Robolectric tests of My smoke, the gallery of saved pictures. Two small PNGs written to the
 * picture folder must show as two grid items, and tapping one opens the share screen on a file
 * from that folder with Done hidden. With no folder, the empty view shows and no adapter is set.
 * Each test starts from a fresh home screen and opens My smoke by tapping its button.
 */
package com.solririo.smokephoto.smokename;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.solririo.smokephoto.smokename.Activities.FinalActivity;
import com.solririo.smokephoto.smokename.Activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MysmokeActivityTest {

    private MainActivity main;

    @Before
    public void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void savedPicturesShowAndATapOpensTheShareScreenWithoutDone() throws Exception {
        // The same folder the editors save into; it is created here because nothing has been saved
        // yet in a fresh test.
        File folder = TestSupport.pictureFolder(main);
        folder.mkdirs();
        for (String name : new String[]{"Smoke_1.png", "Smoke_2.png"}) {
            FileOutputStream out = new FileOutputStream(new File(folder, name));
            // Real 30 by 30 PNGs, so the thumbnails can decode and the ImageView gets a drawable.
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }

        Activity mySmoke = TestSupport.tapAndOpen(main, main.findViewById(R.id.mySmoke));
        // Idling lets the grid lay out so the holder at position 0 exists.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = mySmoke.findViewById(R.id.recyclerview_mycollage);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, mySmoke.findViewById(R.id.noItemFound).getVisibility());
        ImageView picture = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gallery_image);
        assertNotNull(picture.getDrawable());

        Activity share = TestSupport.tapAndOpen(mySmoke, picture);
        Intent intent = share.getIntent();
        assertEquals(FinalActivity.class, share.getClass());
        // Only the parent folder is checked, since the grid order decides which of the two files
        // comes first.
        assertEquals(folder, new File(intent.getStringExtra("FinalImage")).getParentFile());
        // Opened from My smoke, the share screen hides Done.
        assertEquals(View.GONE, share.findViewById(R.id.doneTxt).getVisibility());
    }

    @Test
    public void noFolderShowsTheEmptyView() throws Exception {
        // The folder is never created in this test, so My smoke finds nothing to show.
        Activity mySmoke = TestSupport.tapAndOpen(main, main.findViewById(R.id.mySmoke));
        assertEquals(View.VISIBLE, mySmoke.findViewById(R.id.noItemFound).getVisibility());
        assertNull(((RecyclerView) mySmoke.findViewById(R.id.recyclerview_mycollage)).getAdapter());
    }
}

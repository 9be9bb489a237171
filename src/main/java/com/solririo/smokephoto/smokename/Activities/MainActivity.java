/*
 * Home screen that routes button taps to the editors. Three buttons start their screens directly.
 * The photo button instead asks the system picker for an image, and a returned picture is copied
 * into a cache file whose path is passed to the photo editor. onResume clears the shared
 * Constant.exit flag each time the screen comes back to the front.
 */
package com.solririo.smokephoto.smokename.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solririo.smokephoto.smokename.AdManager.AdManager;
import com.solririo.smokephoto.smokename.R;
import com.solririo.smokephoto.smokename.Utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Home screen: opens the two editors, Focus filter and My smoke.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Request code matched in onActivityResult; a result for any other request code is ignored
     * there.
     */
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdManager.getInstance().createGoogleAd(this);

        // Wired apart from open() because this button needs a result back from the picker rather
        // than just starting a screen.
        findViewById(R.id.photoSmoke).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_PICK on the external images collection lets the user choose a picture;
                // its content Uri comes back in onActivityResult under PICK_IMAGE.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
            }
        });
        open(R.id.textSmoke, SmokeTextEditorActivity.class);
        open(R.id.focusFilter, FocusFilterActivity.class);
        open(R.id.mySmoke, MysmokeActivity.class);
    }

    /**
     * Binds a button to start the given screen with an explicit intent and no extras; screen is
     * final so the anonymous listener can capture it.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    /**
     * The editor reads a file path, so the picked picture is copied into the cache folder first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request, or a result without a Uri returns here and starts
        // nothing.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            // The file name is fixed, so each pick overwrites the previous copy before the editor
            // reads it.
            File file = new File(getCacheDir(), "SelectImage");
            InputStream in = getContentResolver().openInputStream(data.getData());
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            // Reached only after the whole copy; the editor gets the absolute path in the
            // "SelectImage" extra, not the content Uri.
            startActivity(new Intent(this, SmokePhotoEditorActivity.class).putExtra("SelectImage", file.getAbsolutePath()));
        } catch (Exception e) {
            // Any failure while opening, copying or closing is printed and no editor is started,
            // so the user stays on the home screen.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done and Home in the share screen set it so the editor behind closes; it ends here.
        Constant.exit = false;
    }
}

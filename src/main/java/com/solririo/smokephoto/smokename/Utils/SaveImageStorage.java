/*
 * Captures a RelativeLayout into an ARGB_8888 bitmap when constructed, then, as an AsyncTask,
 * writes it as a PNG off the UI thread while a progress dialog that cannot be cancelled shows.
 * doInBackground returns the file's absolute path, or null on failure. onPostExecute then either
 * toasts the failure or opens FinalActivity with that path. The constructor must run after the
 * layout has a measured width and height, since these size the bitmap.
 */
package com.solririo.smokephoto.smokename.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solririo.smokephoto.smokename.Activities.FinalActivity;
import com.solririo.smokephoto.smokename.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves the layout as it is shown as a PNG in the app-named folder on external storage, then opens
 * the share screen on that file.
 */
public class SaveImageStorage extends AsyncTask<Void, Void, String> {

    private Activity activity;
    private Bitmap bitmap;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, both on the UI thread.
     */
    private ProgressDialog progressDialog;

    public SaveImageStorage(Activity activity, RelativeLayout layout) {
        this.activity = activity;
        // Drawn here, on the UI thread, with every layer the layout holds.
        bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait!");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Folder named by the app_name string under the external storage root, created with any
        // missing parents on first save.
        File folder = new File(Environment.getExternalStorageDirectory(), activity.getResources().getString(R.string.app_name));
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The millisecond timestamp keeps successive saves apart, giving names like
        // Smoke_<millis>.png.
        File file = new File(folder, "Smoke_" + System.currentTimeMillis() + ".png");
        try {
            OutputStream fOut = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality of 100 has no effect; the bitmap is written at
                // the layout's full pixel size.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Null tells onPostExecute to show the failure toast instead of opening the share
            // screen.
            return null;
        }
        return file.getAbsolutePath();
    }

    @Override
    protected void onPostExecute(String path) {
        progressDialog.dismiss();
        if (path == null) {
            Toast.makeText(activity, "Please Try again, Save fail", Toast.LENGTH_SHORT).show();
        } else {
            // BtnShow "yes" makes the share screen show Done, which FinalActivityTest checks
            // against a launch with "no".
            activity.startActivity(new Intent(activity, FinalActivity.class).putExtra("FinalImage", path).putExtra("BtnShow", "yes").putExtra("Activity", "cancel"));
        }
    }
}

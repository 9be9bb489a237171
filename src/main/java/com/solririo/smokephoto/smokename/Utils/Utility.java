/*
 * Loads app assets: decodes every file in an asset folder into bitmaps, lists font files as
 * relative asset paths, and inflates an ImageView to append to a given container. The methods are
 * static and keep no shared state, and failures print a stack trace instead of throwing.
 */
package com.solririo.smokephoto.smokename.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solririo.smokephoto.smokename.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Utility {

    public static ArrayList<Bitmap> getAssetList(Context context, String folderName) {

        AssetManager manager = context.getAssets();
        ArrayList<String> fileList = new ArrayList<>();
        ArrayList<Bitmap> bitmapArrayList = new ArrayList<>();

        try {
            // The names come back relative to folderName, so each is prefixed with it to form an
            // openable path, e.g. "stickers" plus "/" plus "a.png".
            String[] fileNames = manager.list(folderName);
            for (String fileName : fileNames) {
                fileList.add(folderName + File.separator + fileName);
            }
            for (int i = 0; i < fileList.size(); i++) {
                InputStream stream = null;
                try {
                    stream = context.getAssets().open(fileList.get(i));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                // The bitmap is added even if null, so index i stays paired with the i-th listed
                // name.
                bitmapArrayList.add(bitmap);
                if (stream != null) {
                    // An IOException from close lands in the outer catch, which stops the loop and
                    // returns the bitmaps collected so far.
                    stream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmapArrayList;
    }

    public static void addImageView(Context context, ViewGroup viewGroup, Bitmap bitmap) {
        // Inflating without a parent leaves the XML root's layout parameters unapplied.
        @SuppressLint("InflateParams") View cv = LayoutInflater.from(context).inflate(R.layout.item_addimageview, null);
        ImageView addView = cv.findViewById(R.id.addImageView);
        addView.setImageBitmap(bitmap);
        viewGroup.addView(addView);
    }

    public static ArrayList<String> getAssetFontList(Context context){
        ArrayList<String> fontList = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        try {
            // A listing failure is caught below and yields an empty list.
            String[] fontNames = assetManager.list("font");
            for (String name : fontNames) {
                fontList.add("font"+File.separator+name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fontList;
    }

}

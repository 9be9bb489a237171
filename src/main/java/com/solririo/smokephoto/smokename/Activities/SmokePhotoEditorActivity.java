/*
 * Photo editing screen that places the photo whose path arrives as the "SelectImage" extra between
 * a background and a foreground effect layer, all inside saveImageLayout. A horizontal strip of
 * thumbnails reports a position through clickListener to AddImageView, which loads that effect's
 * two bitmaps from assets. The photo view gets a MultiTouchListener for touch handling, and the
 * download button hands the whole saveImageLayout to SaveImageStorage. Back asks for confirmation,
 * and onResume closes the screen when the shared Constant.exit flag is set.
 */
package com.solririo.smokephoto.smokename.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solririo.smokephoto.smokename.AdManager.AdManager;
import com.solririo.smokephoto.smokename.AdManager.BannerAd;
import com.solririo.smokephoto.smokename.Adapter.PhotoThumbRecyclerAdapter;
import com.solririo.smokephoto.smokename.Interface.OnItemClickListener;
import com.solririo.smokephoto.smokename.MultiTouch.MultiTouchListener;
import com.solririo.smokephoto.smokename.R;
import com.solririo.smokephoto.smokename.Utils.Constant;
import com.solririo.smokephoto.smokename.Utils.SaveImageStorage;
import com.solririo.smokephoto.smokename.Utils.Utility;

import java.io.File;
import java.util.ArrayList;

public class SmokePhotoEditorActivity extends AppCompatActivity {

    //Global Variable
    String selectImage;
    Activity activity;

    ImageView backImageView, editImageView, foreImageView;
    RelativeLayout saveImageLayout;

    //Main Layout
    ImageView iv_backArrow, iv_download;

    //Thumb Nail selection
    RecyclerView recyclerView;

    /**
     * The position reported here is appended to Constant.photoEffectPath, so thumbnail order has
     * to match the numbering of the effect asset folders.
     */
    OnItemClickListener clickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {

            AddImageView(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smoke_photo_editor);

        // An ad is requested and the banner is loaded before any views are looked up.
        AdManager.getInstance().showad(this);
        BannerAd.LoadFbBannerad(this, findViewById(R.id.banner_container));

        activity = this;
        // Must be a file path; new File throws a NullPointerException on a null string when it is
        // used further down.
        selectImage = getIntent().getStringExtra("SelectImage");

        saveImageLayout = findViewById(R.id.saveImageLayout);
        backImageView = findViewById(R.id.backImageView);
        editImageView = findViewById(R.id.editImageView);
        foreImageView = findViewById(R.id.foreImageView);


        //Main Layout
        iv_backArrow = findViewById(R.id.iv_backArrow);
        iv_download = findViewById(R.id.iv_download);

        //Thumb Nail selection
        recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new PhotoThumbRecyclerAdapter(activity, clickListener));

        // The picked photo is the middle layer, drawn from a file URI.
        editImageView.setImageURI(Uri.fromFile(new File(selectImage)));
        editImageView.setOnTouchListener(new MultiTouchListener());

        iv_backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All three layers are saved together because SaveImageStorage receives their
                // common parent layout.
                new SaveImageStorage(activity, saveImageLayout).execute();
            }
        });

        // Effect 0 is shown before the user taps any thumbnail.
        AddImageView(0);
    }


    //Load the selected effect's back and fore images
    private void AddImageView(int position) {

        // Loads one effect's bitmaps and keeps the previous ones on any failure.
        try {
            // For position 3 the folder is Constant.photoEffectPath followed by "3"; element 0
            // becomes the back layer and element 1 the fore layer, and a list with fewer than two
            // bitmaps throws, which the catch absorbs, possibly after the back layer has already
            // changed.
            ArrayList<Bitmap> arrayList = Utility.getAssetList(activity, Constant.photoEffectPath + position);

            backImageView.setImageBitmap(arrayList.get(0));

            foreImageView.setImageBitmap(arrayList.get(1));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        // "Exit" finishes the activity; "Close" has no listener and only dismisses the dialog.
        new AlertDialog.Builder(activity).setTitle(R.string.app_name).setMessage("Are you sure you want to cancel this smoke?").setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        }).setNegativeButton("Close", null).show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Constant.exit is a static flag, so when it is set, returning to this screen closes it at
        // once.
        if (Constant.exit) {

            finish();
        }
    }
}

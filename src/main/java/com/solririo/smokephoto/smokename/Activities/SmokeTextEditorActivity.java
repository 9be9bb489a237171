/*
 * Text editing screen that shows a smoke effect made of one background bitmap and any number of
 * overlay images, plus a TextView the user can restyle. A horizontal thumbnail strip passes a
 * position through clickListener to AddImageView, which loads that effect's bitmaps from assets
 * under Constant.textEffectPath. The pencil button opens the txt_mainLayout panel through
 * TxtEditor. In that panel, the color and font adapters style the EditText directly, and Done
 * copies the EditText's color, typeface and text onto textView. Back closes the panel first and
 * otherwise asks before leaving. Download saves saveImageLayout, and a set Constant.exit flag
 * closes the screen on resume.
 */
package com.solririo.smokephoto.smokename.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solririo.smokephoto.smokename.AdManager.BannerAd;
import com.solririo.smokephoto.smokename.Adapter.FontListAdapter;
import com.solririo.smokephoto.smokename.Adapter.TextColorRecyclerAdapter;
import com.solririo.smokephoto.smokename.Adapter.TextThumbRecyclerAdapter;
import com.solririo.smokephoto.smokename.Interface.OnItemClickListener;
import com.solririo.smokephoto.smokename.R;
import com.solririo.smokephoto.smokename.Utils.Constant;
import com.solririo.smokephoto.smokename.Utils.SaveImageStorage;
import com.solririo.smokephoto.smokename.Utils.Utility;

import java.util.ArrayList;

public class SmokeTextEditorActivity extends AppCompatActivity {

    //Global Variable
    Activity activity;

    ImageView backImageView;
    TextView textView;
    RelativeLayout saveImageLayout;
    FrameLayout addFrameLayoutImageview;

    //Main Layout
    ImageView iv_backArrow, iv_download, iv_editor;

    //Thumb Nail selection
    RecyclerView recyclerView;

    //textView Layout
    RelativeLayout txt_mainLayout;
    ImageView txt_done, txt_backArrow;
    EditText txt_edtiTxt;
    RecyclerView txt_colorRecyclerView, txt_fontRecyclerView;


    /**
     * The reported position picks the asset folder, so thumbnail order must match the numbering
     * under Constant.textEffectPath.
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
        setContentView(R.layout.activity_smoke_text_editor);
        activity = this;
        BannerAd.LoadFbBannerad(this, findViewById(R.id.banner_container));
        saveImageLayout = findViewById(R.id.saveImageLayout);
        backImageView = findViewById(R.id.backImageView);
        textView = findViewById(R.id.textView);
        addFrameLayoutImageview = findViewById(R.id.addFrameLayoutImageview);

        //Main Layout
        iv_backArrow = findViewById(R.id.iv_backArrow);
        iv_download = findViewById(R.id.iv_download);
        iv_editor = findViewById(R.id.iv_editor);

        //Thumb Nail selection
        recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The thumbnail adapter gets the activity and the listener that triggers AddImageView.
        recyclerView.setAdapter(new TextThumbRecyclerAdapter(activity, clickListener));

        iv_backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //TextEditor Layout

        txt_mainLayout = findViewById(R.id.txt_mainLayout);
        txt_backArrow = findViewById(R.id.txt_backArrow);
        txt_done = findViewById(R.id.txt_done);
        txt_edtiTxt = findViewById(R.id.txt_edtiTxt);
        txt_colorRecyclerView = findViewById(R.id.txt_colorRecyclerView);
        txt_fontRecyclerView = findViewById(R.id.txt_fontRecyclerView);

        // The panel and its adapters are set up again on every tap of the editor button.
        iv_editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                TxtEditor();
            }
        });

        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SaveImageStorage(activity, saveImageLayout).execute();
            }
        });

        // Effect 0 is loaded before the user picks a thumbnail.
        AddImageView(0);
    }

    //Add ImageView to frame layout
    private void AddImageView(int position) {

        // Element 0 of the list becomes the background and each later bitmap becomes its own view
        // in addFrameLayoutImageview; for example a list of four gives one background and three
        // overlays.
        try {
            ArrayList<Bitmap> arrayList = Utility.getAssetList(activity, Constant.textEffectPath + position);

            backImageView.setImageBitmap(arrayList.get(0));

            // Clearing first stops the overlays of the previously chosen effect from piling up
            // under the new ones.
            addFrameLayoutImageview.removeAllViews();

            for (int i = 1; i < arrayList.size(); i++) {
                Utility.addImageView(activity, addFrameLayoutImageview, arrayList.get(i));
            }

        } catch (Exception e) {
            // A failure is only logged; if it happens after removeAllViews, the frame stays empty
            // until another effect loads.
            e.printStackTrace();
        }
    }

    /**
     * Creates new color and font adapters on each call, while the EditText keeps whatever it held,
     * so reopening the panel resumes the last draft.
     */
    public void TxtEditor() {
        txt_mainLayout.setVisibility(View.VISIBLE);

        txt_colorRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The color adapter gets the EditText itself, so a picked color shows in the EditText
        // until Done copies it.
        txt_colorRecyclerView.setAdapter(new TextColorRecyclerAdapter(activity, txt_edtiTxt));

        txt_fontRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // Fonts listed from assets appear three per row and are applied to the same EditText.
        txt_fontRecyclerView.setAdapter(new FontListAdapter(activity, Utility.getAssetFontList(activity), txt_edtiTxt));

        txt_backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the panel's back arrow discards nothing but applies nothing: textView
                // keeps its old look.
                txt_mainLayout.setVisibility(View.GONE);
            }
        });

        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The whole color state list is copied, not just the current color, along with the
                // typeface and the text.
                textView.setTextColor(txt_edtiTxt.getTextColors());
                textView.setTypeface(txt_edtiTxt.getTypeface());
                textView.setText(txt_edtiTxt.getText());
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden using the EditText's window token before the panel goes
                // away.
                inputMethodManager.hideSoftInputFromWindow(txt_edtiTxt.getWindowToken(), 0);
                txt_mainLayout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onBackPressed() {

        // While the text panel is open, back only closes it; the exit dialog appears only from the
        // main layout.
        if (txt_mainLayout.getVisibility() == View.VISIBLE) {
            txt_mainLayout.setVisibility(View.GONE);
        } else {

            new AlertDialog.Builder(activity).setTitle(R.string.app_name).setMessage("Are you sure you want to cancel this smoke?").setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).setNegativeButton("Close", null).show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Same shared static flag as the photo editor: once set, this screen closes whenever it
        // resumes.
        if (Constant.exit) {

            finish();
        }
    }
}

/*
 * Shows the finished image from a file path passed in the launching intent, and lets the user
 * share it or leave. Optional ads load first: a banner always, and an interstitial on roughly half
 * of the openings. Every share button calls shareImage with a text key, and shareImage turns that
 * key into a send intent aimed at one fixed package, or at any app. The intent extras "BtnShow",
 * "Activity" and "FinalImage" decide the screen's behaviour, and they are read again on every use
 * rather than stored. The done button and the Home choice in the back dialog set the static
 * Constant.exit flag before finishing.
 */
package com.solririo.smokephoto.smokename.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solririo.smokephoto.smokename.AdManager.AdManager;
import com.solririo.smokephoto.smokename.AdManager.BannerAd;
import com.solririo.smokephoto.smokename.R;
import com.solririo.smokephoto.smokename.Utils.Constant;

import java.io.File;
import java.util.Random;

public class FinalActivity extends AppCompatActivity {
    ImageView whatsapp, facebook, messanger, more, inastagram, google, finalImageview;
    TextView doneTxt;
    ImageView iv_arrowBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        BannerAd.LoadFbBannerad(this, findViewById(R.id.banner_container));

        // nextInt(2) returns only 0 or 1, so the interstitial is requested on about one opening in
        // two.
        if (new Random().nextInt(2) == 1) {
            AdManager.getInstance().showad(this);
        }


        iv_arrowBack = findViewById(R.id.iv_arrowBack);
        doneTxt = findViewById(R.id.doneTxt);
        // Only the exact string "yes" shows the done button, and any other value hides it.
        if (getIntent().getStringExtra("BtnShow").equals("yes")) {
            doneTxt.setVisibility(View.VISIBLE);
        } else {
            doneTxt.setVisibility(View.GONE);
        }

        whatsapp = findViewById(R.id.whatsapp);
        facebook = findViewById(R.id.facebook);
        messanger = findViewById(R.id.messanger);
        inastagram = findViewById(R.id.inastagram);
        google = findViewById(R.id.google);
        more = findViewById(R.id.more);


        finalImageview = findViewById(R.id.finalImageview);
        // The "FinalImage" extra is a filesystem path. Within this app it can be shown through a
        // plain file URI, but sharing uses a content URI instead.
        finalImageview.setImageURI(Uri.fromFile(new File(getIntent().getStringExtra("FinalImage"))));

        doneTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constant.exit is static, so its new value outlives this activity after finish()
                // returns.
                Constant.exit = true;
                finish();
            }
        });

        iv_arrowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing the arrow through onBackPressed gives it the same confirmation dialog as
                // the hardware back key.
                FinalActivity.this.onBackPressed();
            }
        });

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each key passed here must match a case label in shareImage character for
                // character, or the share falls through to the unrestricted chooser.
                shareImage("whatsapp");
            }
        });
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage("facebook");
            }
        });
        messanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage("messamger");
            }
        });
        inastagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage("instagram");

            }
        });
        google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage("google");

            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty key matches no case, so the chooser offers every app that accepts an
                // image/png send.
                shareImage("");
            }
        });

    }

    /**
     * Rebuilds the image URI from the intent extra on each call, adds the file and a text line
     * with this app's store page, then opens a chooser. A recognised key first limits the intent
     * to one package.
     */
    public void shareImage(String app) {
        // The authority must equal the one the manifest's FileProvider declares. Other apps get a
        // content URI rather than a file path.
        Uri uri = FileProvider.getUriForFile(FinalActivity.this, getPackageName() + ".fileprovider", new File(getIntent().getStringExtra("FinalImage")));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, "Hey please check this application \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
        // Receivers are filtered by this MIME type, so it must be set before the chooser is built.
        intent.setType("image/png");
        switch (app) {
            case "whatsapp":
                intent.setPackage("com.whatsapp");
                startActivity(Intent.createChooser(intent, "Share with"));
                break;
            case "facebook":
                intent.setPackage("com.facebook.katana");
                startActivity(Intent.createChooser(intent, "Share with"));
                break;
            case "messamger":
                intent.setPackage("com.facebook.orca");
                startActivity(Intent.createChooser(intent, "Share with"));
                break;
            case "instagram":
                intent.setPackage("com.instagram.android");
                startActivity(Intent.createChooser(intent, "Share with"));
                break;
            case "google":
                intent.setPackage("com.google.android.apps.plus");
                startActivity(Intent.createChooser(intent, "Share with"));
                break;
            default:
                startActivity(Intent.createChooser(intent, "Share with"));
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog appears only when "BtnShow" is "yes" and "Activity" is "cancel". Any other
        // pair just finishes.
        if (getIntent().getStringExtra("BtnShow").equals("yes") && getIntent().getStringExtra("Activity").equals("cancel")) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage("Are you sure you want to edit smoke?")
                    .setPositiveButton("Edit", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Edit finishes without setting the flag, which returns to the
                            // previous screen.
                            finish();
                        }
                    })
                    .setNegativeButton("Home", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int whichButton) {
                            // Home sets the shared flag first, so it is already true when this
                            // activity finishes.
                            Constant.exit = true;
                            FinalActivity.this.finish();
                        }
                    }).show();
        } else {
            finish();
        }
    }
}

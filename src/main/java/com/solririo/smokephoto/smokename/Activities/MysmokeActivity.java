/*
 * Lists every entry in a folder named after the app's name string under external storage and shows
 * the entries as a three-column image grid. Tapping one opens it in FinalActivity. onCreate wires
 * the views and then calls getImageData, which fills arrayList. getImageData attaches the inner
 * adapter only when that list is non-empty. The adapter reads the outer arrayList field directly
 * for its count and its bindings.
 */
package com.solririo.smokephoto.smokename.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solririo.smokephoto.smokename.R;

import java.io.File;
import java.util.ArrayList;

public class MysmokeActivity extends AppCompatActivity {


    /**
     * Absolute paths of the folder entries; getImageData replaces this list with a new one, and
     * the adapter reads it on every count and bind.
     */
    ArrayList<String> arrayList;

    ImageGalleryAdapter imageGalleryAdapter;

    GridLayoutManager gridLayoutManager;
    RecyclerView recyclerview;
    LinearLayout noItemFound;
    ImageView iv_arrowBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mysmoke);

        iv_arrowBack = findViewById(R.id.iv_arrowBack);
        noItemFound = findViewById(R.id.noItemFound);
        recyclerview = findViewById(R.id.recyclerview_mycollage);

        // Three cells per row, so for example seven files take three rows.
        gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(gridLayoutManager);

        iv_arrowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



        // The folder is scanned here, once when the activity is created.
        getImageData();

    }

    /**
     * Adds every entry of the folder with no filter on file type; a missing folder, a plain file
     * of that name or an unreadable folder all leave the list empty.
     */
    public void getImageData(){

        arrayList = new ArrayList<>();

        File folder = new File(Environment.getExternalStorageDirectory(),getResources().getString(R.string.app_name));
        if (folder.isDirectory()) {

            File[] files = folder.listFiles();

            // listFiles() returns null when the folder cannot be read
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    arrayList.add(files[i].getAbsolutePath());
                }
            }

        }
        // On an empty list no adapter is set, so the grid stays blank and only the noItemFound
        // layout is made visible.
        if (arrayList.size() == 0) {

            noItemFound.setVisibility(View.VISIBLE);

        }  else {

            imageGalleryAdapter = new ImageGalleryAdapter(MysmokeActivity.this);
            recyclerview.setAdapter(imageGalleryAdapter);

        }
    }

    public class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.SubAdapter> {

        Context context;
        ImageView imageView;


        public ImageGalleryAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public SubAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Each cell is inflated from item_mysmokeimage, which must contain the gallery_image
            // view looked up when binding.
            return new SubAdapter(LayoutInflater.from(context).inflate(R.layout.item_mysmokeimage, null));
        }

        @Override
        public void onBindViewHolder(@NonNull final SubAdapter subAdapter, final int position) {
            // The image and click handler are set from a Runnable posted to a Handler on the
            // current thread, so they run on a later pass of its message loop, not inside the bind
            // call.
            new Handler().post(new Runnable() {
                @Override
                public void run() {

                    imageView = subAdapter.itemView.findViewById(R.id.gallery_image);
                    imageView.setImageURI(Uri.fromFile(new File(arrayList.get(position))));

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sends the tapped file's absolute path as "FinalImage" and the string
                            // "no" as "BtnShow".
                            startActivity(new Intent(MysmokeActivity.this, FinalActivity.class).putExtra("FinalImage", arrayList.get(position)).putExtra("BtnShow","no"));
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {

            return arrayList.size();
        }

        public class SubAdapter extends RecyclerView.ViewHolder {

            public SubAdapter(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

}

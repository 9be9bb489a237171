/*
 * Lists remote image paths in a RecyclerView through Glide. Tapping one may show an interstitial,
 * about half the time, and then opens a dialog with the full image and share buttons. Each button
 * passes a type literal to DownloadImageFromPath. That method fetches and saves the image on a
 * worker thread, then posts shareImage to the main thread, which picks a target app from the same
 * literal. The progressDialog field is shared between this worker and the calling code.
 */
package com.solririo.smokephoto.smokename.Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solririo.smokephoto.smokename.AdManager.AdManager;
import com.solririo.smokephoto.smokename.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

public class FocusFilterAdapter extends RecyclerView.Adapter<FocusFilterAdapter.SubAdapter>{

    private ArrayList<String> arrayList;
    private Context context;
    /**
     * Overwritten on every bind, so outside onBindViewHolder it refers to the most recently bound
     * row, not to any particular one.
     */
    private ImageView imageView;
    /**
     * Replaced by each DownloadImageFromPath call; the worker thread dismisses whatever dialog
     * this field holds when it finishes.
     */
    ProgressDialog progressDialog;

    public  FocusFilterAdapter(Context context,ArrayList<String> arrayList)
    {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public FocusFilterAdapter.SubAdapter onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FocusFilterAdapter.SubAdapter(LayoutInflater.from(context).inflate(R.layout.item_focusfilter,null));
    }

    @Override
    public void onBindViewHolder(@NonNull FocusFilterAdapter.SubAdapter subAdapter, final int position) {
        imageView = subAdapter.itemView.findViewById(R.id.focus_imageview);
        // DiskCacheStrategy.ALL caches the source image. openImageDialog loads the same path with
        // the same options, so the large view can reuse the cached data. The loading gif shows
        // until the image arrives.
        Glide.with(context).load(arrayList.get(position))
                .thumbnail(Glide.with(context).load(R.drawable.loading_gif))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nextInt(2) returns 0 or 1, so roughly one tap in two asks AdManager for an ad;
                // the dialog opens either way.
                if (new Random().nextInt(2) == 1){
                    AdManager.getInstance().showad(context);
                }
                openImageDialog(arrayList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class SubAdapter extends RecyclerView.ViewHolder{

        SubAdapter(View itemView) {
            super(itemView);
        }
    }

    /**
     * Builds a dialog for one image path in which every share button passes that path plus a type
     * literal to DownloadImageFromPath.
     */
    private void openImageDialog(final String imagepath) {

        // Dialog image set
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With the dialog not cancelable, back presses and outside touches are ignored, so only
        // iv_close dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.item_dialog_image);
        // Setting the layout after setContentView makes the dialog span the screen width while its
        // height fits the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        ImageView imageView = dialog.findViewById(R.id.finalImageview);
        ImageView whatsapp = dialog.findViewById(R.id.whatsapp);
        ImageView facebook = dialog.findViewById(R.id.facebook);
        ImageView messanger = dialog.findViewById(R.id.messanger);
        ImageView inastagram = dialog.findViewById(R.id.inastagram);
        ImageView google = dialog.findViewById(R.id.google);
        ImageView more = dialog.findViewById(R.id.more);

        Glide.with(context).load(imagepath)
                .thumbnail(Glide.with(context).load(R.drawable.loading_gif))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DownloadImageFromPath("whatsapp",imagepath);
            }
        });
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DownloadImageFromPath("facebook",imagepath);
            }
        });
        messanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The literal "messamger" must match the case in shareImage exactly, or the share
                // falls through to the default chooser.
                DownloadImageFromPath("messamger",imagepath);
            }
        });
        inastagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DownloadImageFromPath("instagram",imagepath);
            }
        });
        google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DownloadImageFromPath("google",imagepath);
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty type matches no case in shareImage, so the chooser lists every app that
                // accepts the intent.
                DownloadImageFromPath("",imagepath);
            }
        });

        dialog.show();
    }

    /**
     * Fetches the image on a background thread, saves it as PNG under a folder named after the app
     * on external storage, then shares the saved file on the UI thread. Any exception, a missing
     * picture included, shows a toast and skips sharing.
     */
    private void DownloadImageFromPath(final String type,final String path){
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Toasts and share intents must run on the main thread, so the worker posts them through
        // this handler.
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream in = null;
                Bitmap bmp = null;
                HttpURLConnection con = null;

                try{
                    URL url = new URL(path);
                    con = (HttpURLConnection)url.openConnection();
                    con.setDoInput(true);
                    con.connect();
                    // Only a 200 response is decoded. Any other status leaves bmp null, and the
                    // write below then fails.
                    if(con.getResponseCode() == HttpURLConnection.HTTP_OK)
                    {
                        //download
                        in = con.getInputStream();
                        // decodeStream returns null when the body is not a readable image, which
                        // also leads to the failed-write path.
                        bmp = BitmapFactory.decodeStream(in);
                        in.close();
                    }

                    // The file name is the last segment after "/". For example, a path ending in
                    // "/frames/pic1.png" is saved as "FocusFilter_pic1.png" in a folder named by
                    // the app_name string. Any query text after the last slash stays in the name.
                    String[] parts = path.split("/");
                    final File file = new File(Environment.getExternalStorageDirectory().toString() + "/" + context.getResources().getString(R.string.app_name) +"/FocusFilter_"+parts[parts.length-1]);
                    Runnable share = new Runnable() {
                        @Override
                        public void run() {
                            shareImage(type,file.toString());
                        }
                    };

                    // mkdirs creates the app folder the first time an image is saved.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }

                    // An existing file with the same name is shared as it is; the bitmap fetched
                    // in this run is not written in that case.
                    if (!file.exists()) {

                        // With no bitmap (a status other than 200 or an undecodable body) or a write
                        // error, the partial file is deleted and the download fails below.
                        OutputStream fOut = new FileOutputStream(file);
                        try {
                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // output.
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);

                            fOut.flush();

                        } catch (Exception e) {
                            file.delete();
                            throw e;
                        } finally {
                            // Closing in finally releases the file handle whether the write
                            // succeeded or threw.
                            fOut.close();
                        }
                        progressDialog.dismiss();
                        // The share intent is started on the main thread only after the file has
                        // been fully written.
                        uiHandler.post(share);

                    }else {
                        progressDialog.dismiss();
                        uiHandler.post(share);
                    }

                }catch(Exception ex){
                    // Every failure lands here. The progress dialog is closed, the user sees a
                    // toast, and the exception is logged; no share is started.
                    progressDialog.dismiss();
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "Please Try again, Download fail", Toast.LENGTH_SHORT).show();
                        }
                    });
                    Log.e("Exception", ex.toString());

                } finally {
                    // The connection is released whether or not the download worked.
                    if (con != null) {
                        con.disconnect();
                    }
                }
            }
        }).start();
    }


    /**
     * Shares the saved PNG through a chooser, adding a text line with a store link built from the
     * package name. The type literal decides which app package, if any, the intent is restricted
     * to.
     */
    public void shareImage(String type,final String filepath) {
        Uri uri = Uri.parse("file://" + filepath);
        //Share
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_TEXT, "Hey please check this application \nhttps://play.google.com/store/apps/details?id="+context.getPackageName());
        share.setType("image/png");

        // These case strings must match the literals passed from openImageDialog. Any other value,
        // including the empty string, goes to default and adds no package limit.
        switch (type){
            case "whatsapp":
                share.setPackage("com.whatsapp");
                context.startActivity(Intent.createChooser(share, "Share with"));
                break;
            case "facebook":
                share.setPackage("com.facebook.katana");
                context.startActivity(Intent.createChooser(share, "Share with"));
                break;
            case "messamger":
                share.setPackage("com.facebook.orca");
                context.startActivity(Intent.createChooser(share, "Share with"));
                break;
            case "instagram":
                share.setPackage("com.instagram.android");
                context.startActivity(Intent.createChooser(share, "Share with"));
                break;
            case "google":
                share.setPackage("com.google.android.apps.plus");
                context.startActivity(Intent.createChooser(share, "Share with"));
                break;

            default:
                context.startActivity(Intent.createChooser(share, "Share with"));
                break;
        }
    }
}

/*
 * Fetches a list of image URLs from a remote server and shows them in a three-column grid, or
 * shows an empty-state view when none come back. The load runs once at creation through
 * getUrlData. getUrlData either offers a retry dialog when there is no connection, or sends one
 * Volley POST. The listeners of that POST parse the JSON, close the blocking progress dialog and
 * fill the adapter. The request queue is kept in a field so that onDestroy can stop it.
 */
package com.solririo.smokephoto.smokename.Activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.solririo.smokephoto.smokename.AdManager.BannerAd;
import com.solririo.smokephoto.smokename.AdManager.ConnectionDetector;
import com.solririo.smokephoto.smokename.Adapter.FocusFilterAdapter;
import com.solririo.smokephoto.smokename.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FocusFilterActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ImageView iv_arrowBack;
    LinearLayout noItemFound;

    ProgressDialog dialog;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_filter);
        BannerAd.LoadFbBannerad(this, findViewById(R.id.banner_container));
        iv_arrowBack = findViewById(R.id.iv_arrowBack);
        noItemFound = findViewById(R.id.noItemFound);

        recyclerView = findViewById(R.id.recyclerview_focusfilter);
        // The span count of 3 sets how many thumbnails fit in each row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        iv_arrowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        getUrlData();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue is created only when a connection was found, so it stays null if the user
        // closed the screen from the no-internet dialog.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Either sends the request or shows the retry dialog. Re-try calls this method again, which
     * repeats the connectivity check from the start.
     */
    private void getUrlData() {
        ConnectionDetector cd = new ConnectionDetector(FocusFilterActivity.this);
        if (cd.isConnectingToInternet()) {
            dialog = new ProgressDialog(FocusFilterActivity.this);
            dialog.setMessage("Please Wait!");
            // Because the dialog can't be cancelled, the screen stays blocked until one of the
            // Volley listeners dismisses it.
            dialog.setCancelable(false);
            dialog.show();

            // The list is final so that the anonymous listener can capture and fill it.
            final ArrayList<String> arrayList = new ArrayList<>();
            StringRequest request = new StringRequest(Request.Method.POST, " http://mediaserver.example/appsmedia/admin/db_fun.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Volley delivers this callback on the main thread, so it may update views
                    // directly.
                    if (response != null) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONArray jsonArray = obj.getJSONArray("response");
                            // The body must be a JSON object whose "response" array holds objects
                            // that each carry a "media_url" string.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);

                                arrayList.add(object.getString("media_url"));
                            }
                        } catch (JSONException e) {
                            dialog.dismiss();

                            e.printStackTrace();
                        }
                        dialog.dismiss();

                        // An empty or unparseable response shows the empty-state layout and leaves
                        // the grid without an adapter.
                        if (arrayList.size() == 0) {
                            noItemFound.setVisibility(View.VISIBLE);
                        } else {
                            FocusFilterAdapter adapter = new FocusFilterAdapter(FocusFilterActivity.this, arrayList);
                            recyclerView.setAdapter(adapter);
                        }
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network error closes the progress dialog and says so. The grid stays empty.
                    dialog.dismiss();
                    Toast.makeText(FocusFilterActivity.this, "Please Try again, Download fail", Toast.LENGTH_SHORT).show();
                }
            }) {


                // POST parameters for the request
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    // Volley sends this map as a form-encoded body. These fields choose which
                    // media list the server returns.
                    params.put("task", "getMedias");
                    params.put("appid", "10");
                    params.put("catid", "71");
                    params.put("type", "image");

                    return params;
                }

            };
            // adding the string request to request queue
            requestQueue = Volley.newRequestQueue(FocusFilterActivity.this);
            // Adding the request is what starts it, and the response arrives later through the
            // listeners above.
            requestQueue.add(request);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage("No internet connection")
                    .setPositiveButton("Re-try", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getUrlData();
                        }
                    })
                    .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int whichButton) {
                            // Close ends the screen without sending a request, so no queue is ever
                            // created.
                            FocusFilterActivity.this.finish();
                        }
                    }).show();
        }
    }

}

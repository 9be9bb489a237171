/*
 * Shows a list of font asset paths, each row drawn in its own typeface. Tapping a row applies that
 * typeface to the EditText given to the constructor. Typefaces are loaded from assets on every
 * bind and again on each click; none are cached.
 */
package com.solririo.smokephoto.smokename.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solririo.smokephoto.smokename.R;

import java.util.ArrayList;

public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.SubAdapter> {

    private Context context;
    private ArrayList<String> fontList;
    /**
     * Overwritten on every bind, so it holds only the most recently bound row's view.
     */
    private TextView item_fontTxt;
    private EditText et_fontTxt;

    public FontListAdapter(Context context, ArrayList<String> fontList, EditText et_fontTxt)
    {
        this.context = context;
        this.fontList = fontList;
        this.et_fontTxt = et_fontTxt;
    }

    @NonNull
    @Override
    public FontListAdapter.SubAdapter onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FontListAdapter.SubAdapter(LayoutInflater.from(context).inflate(R.layout.item_fontview,null));
    }

    @Override
    public void onBindViewHolder(@NonNull FontListAdapter.SubAdapter subAdapter, final int position) {

        item_fontTxt = subAdapter.itemView.findViewById(R.id.item_fontTxt);
        // Each fontList entry must be a path relative to the assets folder for createFromAsset to
        // find the font.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontList.get(position));
        item_fontTxt.setTypeface(tf);

        item_fontTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, so the font applied is the one at that
                // index in fontList.
                et_fontTxt.setTypeface(Typeface.createFromAsset(context.getAssets(), fontList.get(position)));
            }
        });

    }

    @Override
    public int getItemCount() {
        return fontList.size();
    }

    public class SubAdapter extends RecyclerView.ViewHolder{

        public SubAdapter(@NonNull View itemView) {
            super(itemView);
        }
    }
}

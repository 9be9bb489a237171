/*
 * Shows one row per entry in Constant.allColors, with each row's text drawn in that color. Tapping
 * a row sets the same color on the EditText passed to the constructor. Every entry must be a
 * string that Color.parseColor accepts, such as "#FF0000"; otherwise parseColor throws
 * IllegalArgumentException.
 */
package com.solririo.smokephoto.smokename.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solririo.smokephoto.smokename.R;
import com.solririo.smokephoto.smokename.Utils.Constant;

public class TextColorRecyclerAdapter extends RecyclerView.Adapter<TextColorRecyclerAdapter.SubAdapter> {

    private Context context;
    /**
     * Overwritten on every bind, so it holds only the last bound row's view.
     */
    private TextView colorView;
    private EditText txt_edtiTxt;

    public TextColorRecyclerAdapter(Context context ,EditText txt_edtiTxt){
        this.context = context;
        this.txt_edtiTxt = txt_edtiTxt;
    }

    @NonNull
    @Override
    public SubAdapter onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SubAdapter(LayoutInflater.from(context).inflate(R.layout.item_colorview,null));
    }

    @Override
    public void onBindViewHolder(@NonNull SubAdapter subAdapter, final int position) {
        colorView = subAdapter.itemView.findViewById(R.id.colorView);
        colorView.setTextColor(Color.parseColor(Constant.allColors[position]));
        colorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parses the entry again rather than reading the row's color, so the EditText gets
                // exactly the string at the captured position.
                txt_edtiTxt.setTextColor(Color.parseColor(Constant.allColors[position]));

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is fixed by the length of the constant array, not by any list passed in.
        return Constant.allColors.length;
    }
    class SubAdapter extends RecyclerView.ViewHolder{
        SubAdapter(@NonNull View itemView) {
            super(itemView);
        }
    }

}

/*
 * Loads every bitmap from the asset folder named by Constant.textFolderName through
 * Utility.getAssetList when it is constructed. It shows one per row and reports the tapped
 * position to the OnItemClickListener. The caller must interpret that index against the same asset
 * order. If loading throws, the list stays empty and no rows appear.
 */
package com.solririo.smokephoto.smokename.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solririo.smokephoto.smokename.Interface.OnItemClickListener;
import com.solririo.smokephoto.smokename.R;
import com.solririo.smokephoto.smokename.Utils.Constant;
import com.solririo.smokephoto.smokename.Utils.Utility;

import java.util.ArrayList;

public class TextThumbRecyclerAdapter extends RecyclerView.Adapter<TextThumbRecyclerAdapter.SubAdapter> {

    /**
     * Starting with an empty list keeps getItemCount at 0 when getAssetList throws in the
     * constructor.
     */
    private ArrayList<Bitmap> arrayList = new ArrayList<>();
    private Context context;
    /**
     * Overwritten on every bind, so it holds only the last bound row's view.
     */
    private ImageView imageView;
    private OnItemClickListener clickListener;

    public TextThumbRecyclerAdapter(Context context, OnItemClickListener listener){
        this.context = context;
        this.clickListener = listener;
        try {
            arrayList = Utility.getAssetList(context, Constant.textFolderName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public TextThumbRecyclerAdapter.SubAdapter onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TextThumbRecyclerAdapter.SubAdapter(LayoutInflater.from(context).inflate(R.layout.item_recycler,null));
    }

    @Override
    public void onBindViewHolder(@NonNull TextThumbRecyclerAdapter.SubAdapter subAdapter, final int position) {
        imageView = subAdapter.itemView.findViewById(R.id.recycler_imageView);
        imageView.setImageBitmap(arrayList.get(position));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the adapter position captured at bind time; the listener decides which
                // text asset that index selects.
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class SubAdapter extends RecyclerView.ViewHolder{
        SubAdapter(@NonNull View itemView) {
            super(itemView);
        }
    }
}

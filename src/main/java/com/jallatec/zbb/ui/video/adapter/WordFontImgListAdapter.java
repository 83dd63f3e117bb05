/*
 * Feeds a RecyclerView with one image row per address string, loaded through GlideUtils. One row
 * is shown as selected. setList replaces the data and redraws every row. A click on a row's
 * container is passed to the registered OnItemClickListener together with the row's position.
 * setSelectIndex only stores the index, so the highlight shows on rows bound after the call, such
 * as after setList.
 */
package com.jallatec.zbb.ui.video.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jallatec.zbb.R;
import com.jallatec.zbb.utils.glide.GlideUtils;

import java.util.List;

public class WordFontImgListAdapter extends RecyclerView.Adapter<WordFontImgListAdapter.WordImgViewHolder> {

    private OnItemClickListener mClickListener;

    private List<String> addressList;

    /**
     * -1 matches no position, so no row is highlighted at first.
     */
    private int selectIndex = -1;

    @NonNull
    @Override
    public WordImgViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.horizontal_list_item, viewGroup, false);
        return new WordImgViewHolder(view);
    }

    static  class WordImgViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_word_img;
        ImageView img_list_item;

        WordImgViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_word_img = itemView.findViewById(R.id.rl_word_img);
            img_list_item = itemView.findViewById(R.id.img_list_item);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull WordImgViewHolder viewHolder, final int position) {
        // The state is set explicitly because a recycled holder keeps the selected flag of its
        // previous row.
        if (position == selectIndex) {
            viewHolder.rl_word_img.setSelected(true);
        } else {
            viewHolder.rl_word_img.setSelected(false);
        }

        // A new listener is attached on each bind and reports the position captured when this row
        // was last bound; clicks are ignored while no listener is registered.
        viewHolder.rl_word_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 if (mClickListener != null){
                     mClickListener.onItemClick(v, position);
                 }
            }
        });

        GlideUtils.loadImg2View(addressList.get(position), viewHolder.img_list_item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setList is first
        // called.
        return addressList == null ? 0: addressList.size();
    }

    public void setSelectIndex(int i) {
        selectIndex = i;
    }

    /**
     * Keeps the caller's list reference and redraws all rows.
     */
    public void setList(List<String> addressList) {
        this.addressList = addressList;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mClickListener = listener;
    }
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}

/*
 * Shows recognition records as a grid of rounded images loaded from each record's user word URL,
 * and forwards a tap on an image to a single listener together with the item position. The whole
 * list is replaced through setList, which redraws every item; until then the adapter reports no
 * items.
 */
package com.jallatec.zbb.ui.camera.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.model.ZbbOcrModel;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.List;

public class RecognitionListAdapter extends RecyclerView.Adapter<RecognitionListAdapter.RecognitionHolder> {
    private Context context;
    private List<ZbbOcrModel.IdentifyRecordBean> mDataList;
    private WordOnItemClickListener listener;

    public RecognitionListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy, and notifyDataSetChanged rebinds all
     * visible holders; passing null empties the grid.
     */
    public void setList(List<ZbbOcrModel.IdentifyRecordBean> mList) {
        this.mDataList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecognitionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_recognition_list, null);
        return new RecognitionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecognitionHolder holder, int position) {
        ImageView imageView = holder.imageView;
        GlideImageUtil.getInstance().showRoundImageView(imageView.getContext(), mDataList.get(position).getUserWordUrl(), imageView, 11);
        //点击监听
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.ItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid can be laid out before setList is called.
        return mDataList == null ? 0 : mDataList.size();
    }

    class RecognitionHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public RecognitionHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_recognition_img);
        }
    }

    public void setItemClickListener(WordOnItemClickListener listener) {
        this.listener = listener;
    }

    public interface WordOnItemClickListener {
        void ItemClick(View view, int position);
    }
}

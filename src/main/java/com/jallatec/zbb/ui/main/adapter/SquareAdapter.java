/*
 * Plain RecyclerView adapter over a list of product-wall models. onCreateViewHolder inflates
 * item_product_wall for every row and wraps it in the inner ViewHolder, which looks up the row's
 * child views once so later binding does not repeat findViewById. The row count comes straight
 * from the list size.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.model.ProductWallModel;

import java.util.List;

public class SquareAdapter extends RecyclerView.Adapter {

    Context context;
    List<ProductWallModel>list;
    public SquareAdapter(Context context, List<ProductWallModel>list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing the parent
        // still lets the layout's own layout parameters apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_wall,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null. The adapter stores the reference
        // rather than a copy, so changes to that list show after the adapter is notified.
        return list.size();
    }

    /**
     * The adapter is declared raw, so onBindViewHolder receives the base ViewHolder type and must
     * cast to this class to reach these package-visible fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivProductWallHead;
        ImageView ivProductWallImg;
        TextView tvProductWallUser;
        TextView tvProductWallTime;
        TextView ivProductWallThumbNumber;
        RelativeLayout rlProductWallUser;
        TextView tvProductWallTitle;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivProductWallHead = itemView.findViewById(R.id.iv_product_wall_head);
            ivProductWallImg = itemView.findViewById(R.id.iv_product_wall_img);
            tvProductWallUser = itemView.findViewById(R.id.tv_product_wall_user);
            tvProductWallTime = itemView.findViewById(R.id.tv_product_wall_time);
            ivProductWallThumbNumber = itemView.findViewById(R.id.iv_product_wall_thumb_number);
            rlProductWallUser = itemView.findViewById(R.id.rl_product_wall_user);
            tvProductWallTitle = itemView.findViewById(R.id.tv_product_wall_title);
        }
    }
}

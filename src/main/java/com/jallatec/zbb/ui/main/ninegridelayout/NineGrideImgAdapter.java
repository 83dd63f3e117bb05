/*
 * Binds a list of image groups to rows of the adapter_histroy_record layout, one group per row.
 * setImgList stores or extends the backing list and triggers a redraw. getView then reuses or
 * inflates a row, and picks the single-image view or the NineGridlayout grid by group size. It
 * also fills the caption. The single-image path sizes its view itself in handlerOneImage, so that
 * the longer side fits within the screen width less 80 dp.
 */
package com.jallatec.zbb.ui.main.ninegridelayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.utils.DateTimeUtil;
import com.jallatec.zbb.utils.DisplayUtil;

import java.util.Date;
import java.util.List;

public class NineGrideImgAdapter extends BaseAdapter {

	/**
	 * Backing data, where each element is one row's images. It is null until the first setImgList,
	 * and the count, item and id methods treat that as an empty list.
	 */
	private List<List<Image>> datalist;
	private Context context;
	public NineGrideImgAdapter(Context context){
		this.context = context;
	}
	/**
	 * The first call keeps the given list object itself. Later calls append into that same object,
	 * so the first caller's list grows as well.
	 */
	public void setImgList(List<List<Image>> imagelist){
		if(datalist == null){
			this.datalist = imagelist;
		}else{
			this.datalist.addAll(imagelist);
		}
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return datalist == null ? 0 : datalist.size();
	}

	@Override
	public Object getItem(int position) {
		return datalist == null?  0 : datalist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return datalist == null? 0: position;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
         // Assumes setImgList has already run; the list framework only asks for positions below
         // getCount, which is 0 while datalist is null.
         List<Image> list = datalist.get(position);
		ViewHolder vholder = null;
		// Views found once per inflated row are cached in the row's tag, so recycled rows skip
		// findViewById.
		if(convertView == null){
			vholder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_histroy_record, parent, false);
			vholder.ivMore = convertView.findViewById(R.id.iv_ngrid_layout);
			vholder.ivOne = convertView.findViewById(R.id.iv_oneimage);
			vholder.item_time = convertView.findViewById(R.id.item_time);
			convertView.setTag(vholder);
		}else{
			vholder = (ViewHolder) convertView.getTag();
		}
		// An empty group hides both image views. One image uses the sized single view. Two or more
		// go to the grid, which chooses its own rows and columns.
		if (list.isEmpty()) {
            vholder.ivMore.setVisibility(View.GONE);
            vholder.ivOne.setVisibility(View.GONE);
        } else if (list.size() == 1) {
            vholder.ivMore.setVisibility(View.GONE);
            vholder.ivOne.setVisibility(View.VISIBLE);
            handlerOneImage(vholder, list.get(0));
        } else {
        	vholder.ivMore.setVisibility(View.VISIBLE);
            vholder.ivOne.setVisibility(View.GONE);
            	vholder.ivMore.setImagesData(list);
        }
		Resources resources = context.getResources();
		String mate = resources.getString(R.string.zhinengpingzi);
		String fen = resources.getString(R.string.shuxiepingfen);
		// The caption joins the string resource and the current time, formatted at the moment the
		// row is bound, with a middle dot.
		String time = DateTimeUtil.getTimeFormatText(new Date(System.currentTimeMillis()));
		String mess = mate + "·" + time;
		vholder.item_time.setText(mess);
		return convertView;
	}
	
	class ViewHolder{
		public NineGridlayout ivMore;
		public CustomImageView ivOne;
		public TextView item_time;
	}
	
	/**
     * Handler ImageView which only has one picture.
     *
     * @param holder ViewHolder
     * @param image  Image object
     */
    private void handlerOneImage(ViewHolder holder, Image image) {
        // imageEdge is the largest allowed side in pixels: the screen width less 80 dp.
        int imageEdge = DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 40 + 40);
        int imageDefaultEdge = imageEdge;
        int width = DisplayUtil.dip2px(context, image.getWidth());
        int height = DisplayUtil.dip2px(context, image.getHeight());
        // Scales by the longer side. If that side, converted to pixels, exceeds imageEdge, it
        // becomes imageEdge and the other side keeps the original ratio. Example: with imageEdge
        // 840 and a 640x500 image whose pixel width exceeds 840, height = 500*840/640 = 656 by
        // integer division and width = 840. Images within the edge keep their converted size.
        if (image.getWidth() <= image.getHeight()) {
            if (height > imageEdge) {
                width = image.getWidth() * imageEdge / image.getHeight();
                height = imageDefaultEdge;
            }
        } else {
            if (width > imageEdge) {
                height = image.getHeight() * imageEdge / image.getWidth();
                width = imageDefaultEdge;
            }
        }
        // Writes the computed size into the view's existing layout params. FIT_XY then stretches
        // the picture to fill exactly that box.
        ViewGroup.LayoutParams layoutParams = holder.ivOne.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        holder.ivOne.setLayoutParams(layoutParams);
        holder.ivOne.setClickable(true);
        holder.ivOne.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.ivOne.setImageUrl(image.getUrl());
    }
}

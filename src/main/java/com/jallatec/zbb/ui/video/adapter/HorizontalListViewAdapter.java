/*
 * Feeds an adapter-based list whose rows each show one image, loaded by GlideUtils from the
 * address string at that position. One row can be marked as selected. Rows are recycled through a
 * ViewHolder kept in the row's tag. setSelectIndex only stores the index, so the highlight changes
 * when getView next runs for the affected rows.
 */
package com.jallatec.zbb.ui.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.utils.glide.GlideUtils;

import java.util.List;

public class HorizontalListViewAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Image addresses; getCount reads its size directly, so the list must not be null.
     */
    private List<String> mWords;
    /**
     * -1 matches no position, so no row is selected until setSelectIndex is called.
     */
    private int selectIndex = -1;

    public HorizontalListViewAdapter(Context context, List<String> words) {
        mContext = context;
        mWords = words;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return mWords.size();
    }

    /**
     * Returns the position number itself, not the address string.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in its tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(
                    R.layout.horizontal_list_item, parent, false);
            holder.mImage = (ImageView) convertView
                    .findViewById(R.id.img_list_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The selected state is set on every call because a recycled row still carries the state
        // of the item it showed before.
        if (position == selectIndex) {
            convertView.setSelected(true);
        } else {
            convertView.setSelected(false);
        }
        GlideUtils.loadImg2View(mWords.get(position), holder.mImage);
        return convertView;
    }

    public void setSelectIndex(int i) {
        selectIndex = i;
    }

    private static class ViewHolder {
        private ImageView mImage;
    }

}

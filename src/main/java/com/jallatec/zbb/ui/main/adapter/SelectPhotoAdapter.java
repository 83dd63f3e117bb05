package com.jallatec.zbb.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.utils.glide.GlideImageUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked photos (or videos) followed by an add cell while fewer than the maximum are
 * picked. Picked items have view type 111 and can be dragged (see SelectPhotoTouchHelpCallback)
 * or removed with their delete mark.
 */
public class SelectPhotoAdapter extends RecyclerView.Adapter<SelectPhotoAdapter.PhotoHolder> {
    /**
     * View type of picked items; also the album request code.
     */
    public static final int TYPE_NORMAL = 111;
    public static final int TYPE_ADD = 112;

    private final Context context;
    private final boolean isVideo;
    private final List<SelectPhotoItem> items = new ArrayList<>();
    private int curMaxPhotoCount = 9;
    private PhotoItemClickListener listener;

    /**
     * isVideo: the add cell asks for a video instead of photos.
     */
    public SelectPhotoAdapter(Context context, boolean isVideo) {
        this.context = context;
        this.isVideo = isVideo;
    }

    public void setCurMaxPhotoCount(int curMaxPhotoCount) {
        this.curMaxPhotoCount = curMaxPhotoCount;
        notifyDataSetChanged();
    }

    public void setListener(PhotoItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the album for up to maxCount photos; the result comes back to the activity with
     * request code 111, to be read with getUrlListFromData.
     */
    public static void picPhotoFromAlbum(Activity activity, int maxCount) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxCount)
                .forResult(TYPE_NORMAL);
    }

    /**
     * The file paths of an album result; empty when nothing was picked.
     */
    public static List<String> getUrlListFromData(Intent data) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            paths.add(media.getPath());
        }
        return paths;
    }

    public void addPhotoItem(SelectPhotoItem item) {
        List<SelectPhotoItem> list = new ArrayList<>();
        list.add(item);
        addPhotoItem(list);
    }

    /**
     * Items past the maximum are left out.
     */
    public void addPhotoItem(List<SelectPhotoItem> list) {
        for (SelectPhotoItem item : list) {
            if (items.size() >= curMaxPhotoCount) {
                break;
            }
            items.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Records where the picture with the given local path was uploaded to. The row keeps showing
     * the local file; compressPath (the copy that was uploaded) is not kept.
     */
    public void updateItemPath(String path, String compressPath, String serverPath) {
        for (SelectPhotoItem item : items) {
            if (TextUtils.equals(item.getPath(), path)) {
                item.setServerPath(serverPath);
            }
        }
    }

    /**
     * Local paths of the picked photos, in grid order, for the image viewer.
     */
    public ArrayList<String> getNormalPhotoList() {
        ArrayList<String> paths = new ArrayList<>();
        for (SelectPhotoItem item : items) {
            if (item.isPhoto()) {
                paths.add(item.getPath());
            }
        }
        return paths;
    }

    /**
     * The picked items whose upload has finished, in grid order.
     */
    public List<SelectPhotoItem> getUploadPhotoList() {
        List<SelectPhotoItem> uploaded = new ArrayList<>();
        for (SelectPhotoItem item : items) {
            if (!TextUtils.isEmpty(item.getServerPath())) {
                uploaded.add(item);
            }
        }
        return uploaded;
    }

    /**
     * Moves a dragged item to the place it was dropped.
     */
    public void itemMove(int fromPosition, int toPosition) {
        items.add(toPosition, items.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return items.size() < curMaxPhotoCount ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? items.get(position).getType() : TYPE_ADD;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_ADD ? R.layout.item_select_photo_add : R.layout.item_select_photo;
        return new PhotoHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PhotoHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.itemView.setOnClickListener(v -> {
                if (listener == null) {
                    return;
                }
                if (isVideo) {
                    listener.onSelectVideoClick();
                } else {
                    listener.onSelectPhotoClick(curMaxPhotoCount - items.size());
                }
            });
            return;
        }
        final SelectPhotoItem item = items.get(position);
        GlideImageUtil.getInstance().showImageView(context, item.getPath(), holder.ivPhoto);
        holder.itemView.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            int pos = holder.getAdapterPosition();
            if (item.isPhoto()) {
                listener.onNormalPhotoClick(pos, item);
            } else {
                listener.onNormalVideoClick(pos, item);
            }
        });
        holder.ivDelete.setOnClickListener(v -> {
            items.remove(item);
            notifyDataSetChanged();
        });
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        View ivDelete;

        PhotoHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_select_photo);
            ivDelete = itemView.findViewById(R.id.iv_select_photo_delete);
        }
    }

    /**
     * A picked photo or video: its local path, and its server path once uploaded.
     */
    public static class SelectPhotoItem {
        private String path;
        private boolean isPhoto;
        private String serverPath;
        private int type = TYPE_NORMAL;

        public static SelectPhotoItem newInstance(String path, boolean isPhoto) {
            SelectPhotoItem item = new SelectPhotoItem();
            item.path = path;
            item.isPhoto = isPhoto;
            return item;
        }

        public String getPath() {
            return path;
        }

        public boolean isPhoto() {
            return isPhoto;
        }

        public String getServerPath() {
            return serverPath;
        }

        public void setServerPath(String serverPath) {
            this.serverPath = serverPath;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public interface PhotoItemClickListener {
        /**
         * The add cell was tapped; canAddMaxCount more photos may be picked.
         */
        void onSelectPhotoClick(int canAddMaxCount);

        void onNormalPhotoClick(int position, SelectPhotoItem item);

        void onSelectVideoClick();

        void onNormalVideoClick(int position, SelectPhotoItem item);
    }
}

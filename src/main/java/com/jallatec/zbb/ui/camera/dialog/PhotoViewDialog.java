/*
 * Bottom dialog, as wide as the window, that pages through a list of image paths, starting at a
 * given index and showing a "current/total" counter that follows page changes. The static
 * factories copy the paths and the start index into the fragment arguments, and createDialog reads
 * them back, so the arguments must be in place before the dialog is created. Each page is a
 * PhotoView loaded from its path, and tapping any page dismisses the dialog.
 */
package com.jallatec.zbb.ui.camera.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.dialog.BaseDialogFragment;
import com.jallatec.zbb.photoview.PhotoView;
import com.jallatec.zbb.ui.camera.photoview.PhotoViewPager;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 相册图片浏览
 */
public class PhotoViewDialog extends BaseDialogFragment implements ViewPager.OnPageChangeListener {

    /**
     * Bundle keys shared by the factories and createDialog.
     */
    public static final String PHOTO_VIEW_LIST = "photo_view_list";
    public static final String PHOTO_VIEW_POSITION = "photo_view_position";
    private List<String> images = null;
    private int position = 0;
    private PhotoViewPager viewPager = null;
    private TextView photoIndexView;

    /**
     * Wraps one path in a single-item list; currentPosition is stored as given, and with one item
     * only index 0 matches a page.
     */
    public static PhotoViewDialog getInstance(String imagePath, int currentPosition) {
        ArrayList<String> imagePaths = new ArrayList<>();
        imagePaths.add(imagePath);
        return getImageBrowseDialog(imagePaths, currentPosition);
    }

    /**
     * Copies the paths into a new list, so later changes to the caller's list don't reach the
     * dialog; a null or empty input gives an empty list, and with position 0 the counter then
     * reads "1/0".
     */
    public static PhotoViewDialog getInstance(List<String> imagePaths, int currentPosition) {
        ArrayList<String> imagePathsList = new ArrayList<>();
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePathsList.addAll(imagePaths);
        }
        return getImageBrowseDialog(imagePathsList, currentPosition);
    }

    private static PhotoViewDialog getImageBrowseDialog(ArrayList<String> imagePathsList, int currentPosition) {
        PhotoViewDialog photoViewDialog = new PhotoViewDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(PHOTO_VIEW_LIST, imagePathsList);
        bundle.putInt(PHOTO_VIEW_POSITION, currentPosition);
        photoViewDialog.setArguments(bundle);
        return photoViewDialog;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected Dialog createDialog() {
        // The arguments are read here because this is where the views are built; images also backs
        // the adapter's getCount.
        images = getArguments().getStringArrayList(PHOTO_VIEW_LIST);
        position = getArguments().getInt(PHOTO_VIEW_POSITION);
        Dialog dialog = new Dialog(getContext(), R.style.BottomtoUpDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_photo_view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        photoIndexView = dialog.findViewById(R.id.tv_position);
        // The counter is 1-based: start index 2 of 5 images shows "3/5".
        photoIndexView.setText((position + 1) + "/" + images.size());
        viewPager = dialog.findViewById(R.id.view_pager);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        // The current item is set before the listener is added, so the initial page does not go
        // through onPageSelected; the counter was already set above.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(this);
        return dialog;
    }

    @Override
    protected void initActivityCreated(Bundle savedInstanceState) {

    }

    /**
     * Adds the dialog to the activity's fragment manager with no back-stack entry;
     * commitAllowingStateLoss lets this run even after the activity has saved its state, but then
     * the add is not restored.
     */
    public void showDialog(Activity mContext) {
        FragmentManager fm = mContext.getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(this, "PhotoViewDialog");
        transaction.commitAllowingStateLoss();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onPageSelected(int position) {
        // The parameter shadows the field, so the stored start index stays unchanged while the
        // counter follows the page.
        photoIndexView.setText((position + 1) + "/" + images.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page builds a fresh view; destroyItem removes it again, and isViewFromObject
            // matches because the returned key is the view itself.
            PhotoView imageView = new PhotoView(getContext());
            GlideImageUtil.getInstance().showImageToImageView(getContext(), images.get(position), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}

/*
 * Shows a full-width dialog that pages through image URLs in a zoomable pager, with a
 * "current/total" counter. The factory methods copy the URLs and the start index into the fragment
 * arguments. initActivityCreated reads them back, installs the adapter, jumps to the start page
 * and keeps the counter in step with page changes. Each page is a PhotoView filled by Glide, and
 * tapping it closes the dialog.
 */
package com.jallatec.zbb.base.dialog;

import android.app.Dialog;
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

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.lazy.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageBrowseDialog extends BaseDialogFragment {


    @BindView(R.id.view_pager)
    PhotoViewPager viewPager;
    @BindView(R.id.tv_position)
    TextView tvPosition;


    private List<String> images = null;
    private int position = 0;

    /**
     * Wraps the single URL in a one-element list, so the counter reads "1/1" when position is 0.
     */
    public static ImageBrowseDialog getInstance(String url, int position) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(url);
        return getImageBrowseDialog(arrayList, position);
    }

    public static ImageBrowseDialog getInstance(List<String> images, int position) {
        ArrayList<String> arrayList = new ArrayList<>();
        // Null or empty input gives an empty list: the pager then has 0 pages, and setPosition(0)
        // computes 1 > 0, which leaves the counter blank.
        if (images != null && images.size() > 0) {
            arrayList.addAll(images);
        }
        return getImageBrowseDialog(arrayList, position);
    }

    /**
     * Keeps the data in the arguments Bundle, which the framework restores when the fragment is
     * recreated; the fields are then filled from it in initActivityCreated.
     */
    private static ImageBrowseDialog getImageBrowseDialog(ArrayList<String> images, int position) {
        ImageBrowseDialog imageBrowseDialog = new ImageBrowseDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("BUNDLE_DATA", images);
        bundle.putInt("BUNDLE_POSITION", position);
        imageBrowseDialog.setArguments(bundle);
        return imageBrowseDialog;
    }

    @Override
    protected Dialog createDialog() {
        // getContext() is the context stored in onAttach, and the layout set here is what the base
        // class binds viewPager and tvPosition against.
        Dialog dialog = new Dialog(getContext(), R.style.BottomEnterDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_browse);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attirbutes = window.getAttributes();
        attirbutes.gravity = Gravity.CENTER;
        attirbutes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attirbutes);
        return dialog;
    }

    /**
     * Turns the zero-based page index into a one-based label, e.g. index 2 of 5 images shows
     * "3/5". An index at or past the end, such as a start position of 5 with 5 images, clears the
     * text.
     */
    private void setPosition(int position) {
        int i = ++position;
        if (i > images.size()) {
            tvPosition.setText("");
        } else {
            tvPosition.setText(i + "/" + images.size());
        }
    }

    @Override
    protected void initActivityCreated(Bundle savedInstanceState) {
        images = getArguments().getStringArrayList("BUNDLE_DATA");
        position = getArguments().getInt("BUNDLE_POSITION");
        viewPager.setAdapter(new ViewPagerAdapter());
        // The jump happens before the listener is attached, so it does not trigger onPageSelected;
        // that is why setPosition is called explicitly after the listener is set.
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                setPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        setPosition(position);
    }

    /**
     * Reads the outer images list directly, so the list must be set before this adapter is
     * installed.
     */
    public class ViewPagerAdapter extends PagerAdapter {


        /**
         * Uses the same image for loading and error states; centerInside scales large images down
         * to fit without cropping.
         */
        private RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_loading)
                .error(R.mipmap.img_loading)
                .centerInside();


        ViewPagerAdapter() {
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its PhotoView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Creates a new PhotoView for every page, and Glide fills it asynchronously from the
            // URL at this index.
            PhotoView photoView = new PhotoView(getContext());
            Glide.with(getContext())
                    .load(images.get(position))
                    .apply(options)
                    .into(photoView);
            container.addView(photoView);
            // A tap on the photo dismisses the dialog; the view tap listener below also dismisses
            // on a tap anywhere in the view.
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    dismiss();
                }

                @Override
                public void onOutsidePhotoTap() {
                }
            });
            photoView.setOnViewTapListener((view, x, y) -> dismiss());

            return photoView;
        }
    }

    private void saveImage(int position) {
    }

    /**
     * getFragmentManager() is null once the fragment is no longer attached, so a late tap skips
     * super.dismiss() instead of calling it on a detached fragment.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }
}

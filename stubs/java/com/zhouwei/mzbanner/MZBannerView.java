// Stand-in for MZBannerView (com.zhouwei.mzbanner), written for this app.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: a ViewPager with one page per data item, made by the holders of an MZHolderCreator,
 * and a row of indicator dots at the bottom. start() turns the pages every delayed time, from
 * the last back to the first, when looping is on (the default).
 */
public class MZBannerView<T> extends RelativeLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private List<T> mDatas = new ArrayList<>();
    private boolean mIsCanLoop = true;
    private int mDelayedTime = 3000;
    private int mUnSelectRes;
    private int mSelectRes;
    private BannerPageClickListener mBannerPageClickListener;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= mDatas.size()) {
                // After the last page this jumps back to page 0 without animation. The library
                // instead gives its adapter a count much larger than the data, so its pages keep
                // scrolling forward.
                mViewPager.setCurrentItem(0, false);
            } else {
                mViewPager.setCurrentItem(next);
            }
            postDelayed(this, mDelayedTime);
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        // The banner's own XML attributes, such as looping and MZ mode, are not read here; attrs
        // reach only RelativeLayout.
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // No page transformer or page margin is set, so each page fills the width. The library's
        // default MZ mode shows scaled neighbouring pages at the sides.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorContainer = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        addView(mIndicatorContainer, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators();
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setPages(List<T> datas, final MZHolderCreator mzHolderCreator) {
        mDatas = datas;
        mIndicatorContainer.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mIndicatorContainer.addView(dot, lp);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                MZViewHolder holder = mzHolderCreator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, mDatas.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBannerPageClickListener != null) {
                            mBannerPageClickListener.onPageClick(v, position);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        updateIndicators();
    }

    /** Indicator dot drawables for the other pages and for the current one. */
    public void setIndicatorRes(int unSelectRes, int selectRes) {
        mUnSelectRes = unSelectRes;
        mSelectRes = selectRes;
        updateIndicators();
    }

    private void updateIndicators() {
        for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
            ImageView dot = (ImageView) mIndicatorContainer.getChildAt(i);
            dot.setImageResource(i == mViewPager.getCurrentItem() ? mSelectRes : mUnSelectRes);
        }
    }

    public void setDelayedTime(int delayedTime) {
        mDelayedTime = delayedTime;
    }

    public void setCanLoop(boolean canLoop) {
        mIsCanLoop = canLoop;
        if (!canLoop) {
            pause();
        }
    }

    /** Starts turning the pages; does nothing without pages set or with looping off. */
    public void start() {
        if (mViewPager.getAdapter() == null || !mIsCanLoop) {
            return;
        }
        pause();
        postDelayed(mLoopRunnable, mDelayedTime);
    }

    public void pause() {
        removeCallbacks(mLoopRunnable);
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    public void setBannerPageClickListener(BannerPageClickListener bannerPageClickListener) {
        mBannerPageClickListener = bannerPageClickListener;
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this app.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view. Pulling down while the content is at its top starts a refresh, pulling
 * up while it is at its bottom starts a load-more (once setEnableLoadMore(true)); each calls its
 * listener and lasts until finishRefresh / finishLoadMore. A MaterialHeader child is shown at the
 * top during a refresh.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int mTouchSlop;
    private float mDownY;
    private MaterialHeader mHeader;
    private boolean mEnableLoadMore = false;
    private boolean mRefreshing = false;
    private boolean mLoading = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof MaterialHeader) {
                mHeader = (MaterialHeader) getChildAt(i);
            }
        }
        if (mHeader != null) {
            ((LayoutParams) mHeader.getLayoutParams()).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            mHeader.setVisibility(GONE);
            mHeader.bringToFront();
        }
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        if (mHeader != null) {
            mHeader.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Only clears the flag: this stub has no load-more footer to hide, unlike
        // SmartRefreshLayout.
        mLoading = false;
        return this;
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canPullDown(float dy) {
        View content = getContentView();
        return dy > mTouchSlop && !mRefreshing && !mLoading
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp(float dy) {
        View content = getContentView();
        return dy < -mTouchSlop && mEnableLoadMore && !mRefreshing && !mLoading
                && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            return canPullDown(dy) || canPullUp(dy);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // The gesture is judged only when the finger lifts. Any drag past the touch slop
            // triggers, without moving the content, unlike SmartRefreshLayout, which drags the
            // content with the finger.
            float dy = ev.getY() - mDownY;
            if (canPullDown(dy)) {
                mRefreshing = true;
                if (mHeader != null) {
                    mHeader.setVisibility(VISIBLE);
                }
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(this);
                }
            } else if (canPullUp(dy)) {
                mLoading = true;
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(this);
                }
            }
        }
        return true;
    }
}

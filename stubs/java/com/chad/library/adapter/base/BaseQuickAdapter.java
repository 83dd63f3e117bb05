// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base), written for this app.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter that binds each item through convert(). Besides the item rows it can show
 * an empty view (when there is no data) and a load-more footer as the last row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    static final int LOADING_VIEW = 0x00000222;
    static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    private int mLayoutResId;
    private List<T> mData;
    private RecyclerView mRecyclerView;
    private FrameLayout mEmptyLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    // The footer's own layout when setLoadMoreView is not called: no views, load-more still runs.
    private LoadMoreView mLoadMoreView = new LoadMoreView() {
        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        protected int getLoadingViewId() {
            return 0;
        }

        @Override
        protected int getLoadFailViewId() {
            return 0;
        }

        @Override
        protected int getLoadEndViewId() {
            return 0;
        }
    };
    private boolean mLoadMoreEnable = false;
    private boolean mNextLoadEnable = false;
    private boolean mLoading = false;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one data row. */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** Replaces the list (the given one is kept, not copied) and re-opens load-more. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size(), newData.size());
        if (mData.size() == newData.size()) {
            notifyDataSetChanged();
        }
    }

    // ---- empty view, footers ----

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams viewLp = emptyView.getLayoutParams();
            if (viewLp != null) {
                lp.width = viewLp.width;
                lp.height = viewLp.height;
            }
            mEmptyLayout.setLayoutParams(lp);
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** Inflates against the RecyclerView given to setOnLoadMoreListener. */
    public void setEmptyView(int layoutResId) {
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutResId, mRecyclerView, false);
        setEmptyView(view);
    }

    /** No footer view is ever added by this app, so there is nothing to remove. */
    public void removeAllFooterView() {
    }

    private int getEmptyViewCount() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty() ? 1 : 0;
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    public void setLoadMoreView(LoadMoreView loadingView) {
        mLoadMoreView = loadingView;
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(mData.size());
        } else if (oldCount == 0 && newCount == 1) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            notifyItemInserted(mData.size());
        }
    }

    /** The page asked for has arrived; the footer may ask for the next one. */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(mData.size());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages: the footer shows its end view, or goes away when gone is true. */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        mLoadMoreView.setLoadMoreEndGone(gone);
        if (mLoadMoreView.isLoadEndMoreGone()) {
            notifyItemRemoved(mData.size());
        } else {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
            notifyItemChanged(mData.size());
        }
    }

    /** The page failed: the footer shows its fail view, and a tap on it asks again. */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(mData.size());
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreView.isLoadEndMoreGone()) {
            return 0;
        }
        return mData.isEmpty() ? 0 : 1;
    }

    /** Called when the footer is bound, i.e. scrolled into view. */
    private void autoLoadMore() {
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        if (!mLoading) {
            mLoading = true;
            // Posted, so the listener may change the data outside of the RecyclerView's layout pass.
            if (mRecyclerView != null) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                });
            } else {
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) {
            return 1;
        }
        // Unlike the library, there are no header or footer rows here. Positions below
        // mData.size() are data indices, and the load-more row, when counted, sits exactly at
        // mData.size().
        return mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        if (position < mData.size()) {
            return getDefItemViewType(position);
        }
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        if (viewType == EMPTY_VIEW) {
            holder = createBaseViewHolder(mEmptyLayout);
        } else if (viewType == LOADING_VIEW) {
            holder = createLoadMoreViewHolder(parent);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            // Only a click listener is attached. The library also wires an item long-click
            // listener, for which this stub has no setter.
            bindViewClickListener(holder);
        }
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        // This is always a plain BaseViewHolder, even when K names a subclass. The library instead
        // creates the adapter's own K type by reflection, so there convert receives that subclass.
        return (K) new BaseViewHolder(view);
    }

    private K createLoadMoreViewHolder(ViewGroup parent) {
        int layoutId = mLoadMoreView.getLayoutId();
        View view = layoutId == 0 ? new View(mContext) : LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        K holder = createBaseViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the fail state turns a tap into a retry. The library can also retry from
                // the end state when end clicks are enabled, an option this stub lacks.
                if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                    notifyItemChanged(mData.size());
                }
            }
        });
        return holder;
    }

    private void bindViewClickListener(final K holder) {
        if (mOnItemClickListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                autoLoadMore();
                mLoadMoreView.convert(holder);
                break;
            default:
                convert(holder, mData.get(position));
                break;
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** For the views registered with BaseViewHolder.addOnClickListener. */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}

/*
 * Inflates the explore screen's layout, a banner over a pull-to-refresh list, into this
 * LinearLayout and hands those three children out through getters. It sets up no adapter, refresh
 * callback or banner content itself. Whoever holds the view configures them through the returned
 * references.
 */
package com.jallatec.zbb.ui.main.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jallatec.zbb.R;
import com.youth.banner.Banner;

public class ExploreFragmentView extends LinearLayout {

    private SwipeRefreshLayout srl_main_explore;
    private RecyclerView rv_main_explore;
    private Banner br_explore_banner;

    public ExploreFragmentView(Context context) {
        this(context, null);
    }

    public ExploreFragmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExploreFragmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }


    /**
     * The inflate must come before the lookups. Each getter returns what was found here, which is
     * null if the id is absent from the layout.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_item_explore, this);

        br_explore_banner = view.findViewById(R.id.br_explore_banner);

        srl_main_explore = view.findViewById(R.id.srl_main_explore);
        rv_main_explore = view.findViewById(R.id.rv_main_explore);
    }

    public RecyclerView getRecyclerView() {
        return rv_main_explore;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return srl_main_explore;
    }

    public Banner getBanner() {
        return br_explore_banner;
    }
}

/*
 * Shows a ranking of accounts by likes received over a period. initViews asks the presenter made
 * in createPresenter for data, and the answer arrives through setPopularityData. That method puts
 * the first three entries into fixed header views and appends the rest to the list behind the
 * RecyclerView adapter. ButterKnife binds the view fields in onCreateView and releases them in
 * onDestroyView. initViews dereferences both the bound views and the presenter field, so both must
 * be set before it runs.
 */
package com.jallatec.zbb.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.fragment.BaseMvpFragment;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.ui.main.adapter.PopularityAdapter;
import com.jallatec.zbb.ui.main.model.PopularityModel;
import com.jallatec.zbb.ui.main.presenter.PopularityPresenter;
import com.jallatec.zbb.ui.main.view.IPopularityView;
import com.jallatec.zbb.utils.FastClickUtil;
import com.jallatec.zbb.utils.glide.GlideImageUtil;
import com.jallatec.zbb.widget.NoScrollRecycleView;

import java.util.ArrayList;
import java.util.List;

public class PopularityFragment extends BaseMvpFragment<PopularityPresenter> implements IPopularityView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.second_head_img)
    ImageView secondHeadImg;
    @BindView(R.id.second_name)
    TextView secondName;
    @BindView(R.id.second_up_number)
    TextView secondUpNumber;
    @BindView(R.id.first_head_img)
    ImageView firstHeadImg;
    @BindView(R.id.first_name)
    TextView firstName;
    @BindView(R.id.first_up_number)
    TextView firstUpNumber;
    @BindView(R.id.third_head_img)
    ImageView thirdHeadImg;
    @BindView(R.id.third_name)
    TextView thirdName;
    @BindView(R.id.third_up_number)
    TextView thirdUpNumber;
    @BindView(R.id.rl_data)
    NoScrollRecycleView rlData;
    /**
     * Binding returned by ButterKnife.bind in onCreateView; onDestroyView uses it to null the view
     * fields again.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Assigned only in createPresenter, so initViews depends on createPresenter having run first
     * or the query call hits a null reference.
     */
    PopularityPresenter presenter;
    private PopularityAdapter adapter;
    /**
     * Backing list handed to the adapter; it only ever receives ranks four and below, because the
     * top three go to the header views.
     */
    private List<PopularityModel.ListBean> writeWallList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_board;
    }

    @Override
    protected PopularityPresenter createPresenter() {
        presenter = new PopularityPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        // Span count 1 gives a single column, and returning false from canScrollVertically stops
        // this manager from scrolling the items itself.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        tvTitle.setText("上个月所有作品累计点赞数");
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rlData.setLayoutManager(linearLayoutManager);
        rlData.setItemAnimator(new DefaultItemAnimator());
        adapter = new PopularityAdapter(R.layout.item_popularity, writeWallList);
        adapter.setOnLoadMoreListener(this, rlData);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The listener and load-more view above are registered, but load-more itself is switched
        // off here.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FastClickUtil.isFastClick();
            }
        });
        rlData.setAdapter(adapter);
        // Starts the data request; its result comes back through setPopularityData.
        presenter.quarePopularity();
    }

    /**
     * Splits the ranked list by position. For a list of 5, entries 0, 1 and 2 fill the first,
     * second and third header slots, and entries 3 and 4 are appended to writeWallList before the
     * adapter is refreshed. With fewer than three entries the header keeps whatever it showed
     * before, and nothing is appended.
     */
    @Override
    public void setPopularityData(List<PopularityModel.ListBean> list) {
        // The first three entries fill the header, the rest go to the list
        if (list.size() >= 3) {
            firstName.setText(list.get(0).getAccountName());
            // Label is a fixed prefix, the like total and a fixed unit suffix.
            firstUpNumber.setText("获赞  " + list.get(0).getUpTotalNum() + "次");
            // TextUtils.isEmpty is true for both null and "", and then the avatar falls back to
            // getWxImg; otherwise getAccountImg is loaded, cropped to a circle.
            if (TextUtils.isEmpty(list.get(0).getAccountImg())) {
                GlideImageUtil.getInstance().showCircleImageView(firstHeadImg.getContext(), list.get(0).getWxImg(), firstHeadImg);
            } else {
                GlideImageUtil.getInstance().showCircleImageView(firstHeadImg.getContext(), list.get(0).getAccountImg(), firstHeadImg);
            }
            secondName.setText(list.get(1).getAccountName());
            secondUpNumber.setText("获赞  " + list.get(1).getUpTotalNum() + "次");
            if (TextUtils.isEmpty(list.get(1).getAccountImg())) {
                GlideImageUtil.getInstance().showCircleImageView(secondHeadImg.getContext(), list.get(1).getWxImg(), secondHeadImg);
            } else {
                GlideImageUtil.getInstance().showCircleImageView(secondHeadImg.getContext(), list.get(1).getAccountImg(), secondHeadImg);
            }
            thirdName.setText(list.get(2).getAccountName());
            thirdUpNumber.setText("获赞  " + list.get(2).getUpTotalNum() + "次");
            if (TextUtils.isEmpty(list.get(2).getAccountImg())) {
                GlideImageUtil.getInstance().showCircleImageView(thirdHeadImg.getContext(), list.get(2).getWxImg(), thirdHeadImg);
            } else {
                GlideImageUtil.getInstance().showCircleImageView(thirdHeadImg.getContext(), list.get(2).getAccountImg(), thirdHeadImg);
            }
        }
        // Skipping indexes 0 to 2 keeps header entries out of the list; items already in
        // writeWallList stay and the new ones follow them.
        for (int j = 0; j < list.size(); j++) {
            if (j > 2) {
                writeWallList.add(list.get(j));
            }
        }
        // A full refresh is needed because items were added to the backing list directly rather
        // than through adapter methods.
        adapter.notifyDataSetChanged();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class returns the inflated view, so the @BindView fields
        // stay null until this line.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and nulls every bound field; a second unbind without a
        // new bind throws, so each onCreateView pairs with exactly one onDestroyView.
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {

    }
}

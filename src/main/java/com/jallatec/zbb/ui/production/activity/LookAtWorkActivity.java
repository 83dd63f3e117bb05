/*
 * Shows a two-column grid of student works for the package id taken from the intent. The order
 * comes from rankState, which one of three tabs sets to 3, 2 or 1. Refresh and tab switches reset
 * pageIndex to 0 and request 10 items, and each reply replaces the list for page 0 and scrolls to
 * the top. Load-more is turned off. A thumb tap records the tapped model in pendingThumbs under
 * its position, sends the request, and setCoutUpSuccess finds that model again to update its
 * count.
 */
package com.jallatec.zbb.ui.production.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpListCompatActivity;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.adapter.ProductWallAdapter;
import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.production.model.MineWriteNum;
import com.jallatec.zbb.ui.production.presenter.LookStudentWorkPresenter;
import com.jallatec.zbb.ui.production.view.LookStudentWorkView;
import com.jallatec.zbb.utils.FastClickUtil;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.jallatec.zbb.utils.glide.GlideImageUtil;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LookAtWorkActivity extends BaseMvpListCompatActivity<LookStudentWorkPresenter> implements LookStudentWorkView {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.srl_write_wall)
    SwipeRefreshLayout srlWriteWall;
    @BindView(R.id.rv_write_wall)
    RecyclerView rvWriteWall;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.iv_course_page_img)
    ImageView ivCoursePageImg;
    @BindView(R.id.number_one_spot)
    TextView numberOneSpot;
    @BindView(R.id.number_tow_spot)
    TextView numberTowSpot;
    @BindView(R.id.number_three_spot)
    TextView numberThreeSpot;
    @BindView(R.id.tv_course_num)
    TextView tvCourseNum;
    @BindView(R.id.go_mine_write)
    RelativeLayout goMineWrite;

    /**
     * Intent extra keys. COURSE_ID is read as an int and COURSE_IMAGE as a relative image path in
     * initIntentData.
     */
    public static final String COURSE_ID = "course_id";
    public static final String COURSE_IMAGE = "course_image";
    public static final String COURSE_TITLE = "course_title";
    private List<ProductWallModel> writeWallList = new ArrayList<>();
    private LookStudentWorkPresenter presenter;
    /**
     * Starts at 3, the value the first tab sets, and is sent with every list request.
     */
    private int rankState = 3;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_look_at_work;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("我的作品");
        swipeRefreshLayout = findViewById(R.id.srl_write_wall);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ProductWallAdapter(R.layout.item_product_wall, writeWallList);
        // Two items per row.
        rvWriteWall.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.setOnLoadMoreListener(this, rvWriteWall);
        // With load-more disabled, the adapter does not trigger onLoadMoreRequest, so only the
        // requests made from initView, refresh and the tabs load data.
        adapter.setEnableLoadMore(false);
        adapter.setEmptyView(R.layout.layout_list_empty);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap arriving too soon after the previous one is dropped.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_product_wall_img:
                        // Items are read from the adapter's data by the tapped position, not from
                        // writeWallList.
                        ProductWallModel model = (ProductWallModel) adapter.getData().get(position);
                        Intent intent = new Intent(LookAtWorkActivity.this, MineWriteWallDetailActivity.class);
                        intent.putExtra("user_opus_id", model.getOpusId() + "");
                        startActivity(intent);
                        break;
                    case R.id.iv_product_wall_thumb_number:
                        ProductWallModel thumbModel = (ProductWallModel) adapter.getData().get(position);
                        postThumb(thumbModel.getOpusId() + "", thumbModel.getUpNum(), position);
                        break;
                }
            }
        });
        rvWriteWall.setAdapter(adapter);
        ((SimpleItemAnimator) rvWriteWall.getItemAnimator()).setSupportsChangeAnimations(false);
        // Reads the saved count under "zbb_opus_count", defaulting to 0. A saved 12 shows as
        // "共12份".
        tvCourseNum.setText("共" + ZbbSpUtil.getSaveIntData("zbb_opus_count", 0) + "份");
        // Relies on packageId having already been set by initIntentData and on presenter having
        // been set by createPresenter.
        presenter.queryStudenyWork(pageIndex, 10, packageId, rankState);
        goMineWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LookAtWorkActivity.this, MineWriteWallCompatActivity.class);
                // The package id is passed on as a String extra, not an int.
                intent.putExtra("packageId", String.valueOf(packageId));
                startActivity(intent);
            }
        });

    }

    @Override
    protected LookStudentWorkPresenter createPresenter() {
        presenter = new LookStudentWorkPresenter(this);
        return presenter;
    }

    /**
     * This is 0 when the intent has no COURSE_ID extra.
     */
    private int packageId;

    @Override
    protected void initIntentData(Intent intent) {
        super.initIntentData(intent);
        packageId = intent.getIntExtra(COURSE_ID, 0);
        // A missing image extra is concatenated as "null" after the base URL.
        GlideImageUtil.getInstance().showRoundImageView(this, UrlContents.BASE_Upload_QiNiu_URL + intent.getStringExtra(COURSE_IMAGE), ivCoursePageImg);
    }

    @Override
    public void onLoadMoreRequest() {

    }

    @Override
    public void onRefreshList() {
        // Resets to page 0 so that queryStudenyWork clears the old items when the reply arrives.
        pageIndex = 0;
        presenter.queryStudenyWork(pageIndex, 10, packageId, rankState);
    }

    @Override
    public void queryStudenyWork(List<ProductWallModel> records) {
        // A page-0 reply replaces the items, any other page appends them. In both cases
        // setListData receives only the new records, and the grid is then scrolled to its first
        // item.
        if (pageIndex == 0) {
            writeWallList.clear();
        }
        writeWallList.addAll(records);
        setListData(records);
        smoothMoveToPosition(rvWriteWall, 0);
    }

    /**
     * Maps the adapter position at tap time to the model tapped there. A second tap at the same
     * position before a reply overwrites the entry. The first reply then consumes it, and the
     * second finds nothing and is ignored.
     */
    private final SparseArray<ProductWallModel> pendingThumbs = new SparseArray<>();

    private void postThumb(String opusId, int upNum, int position) {
        // The model is stored so that the reply can be matched to it even if positions change
        // meanwhile.
        pendingThumbs.put(position, (ProductWallModel) adapter.getData().get(position));
        // The position is sent along so that the reply comes back with the same key.
        presenter.queryCoutUp(opusId, position);
    }

    @Override
    public void setCoutUpSuccess(Boolean isUp, int position) {
        // The tapped work is looked up again, since the list may have been reloaded meanwhile.
        ProductWallModel thumbModel = pendingThumbs.get(position);
        // Each stored entry is removed once it has been read, so a reply is used at most once.
        pendingThumbs.remove(position);
        // Uses indexOf, which compares with equals. If a refresh or tab switch has removed the
        // model, index is -1 and the reply changes nothing.
        int index = thumbModel == null ? -1 : writeWallList.indexOf(thumbModel);
        if (index < 0) {
            return;
        }
        // From here on, position is the model's current index, not the one at tap time.
        position = index;
        int mUpNum = writeWallList.get(position).getUpNum();
        // A liked reply raises the count, for example from 5 to 6, and sets the up flag to 1.
        // Otherwise the count drops, from 5 to 4, and the flag is set to 0.
        if (isUp) {
            mUpNum = mUpNum + 1;
            ToastUtils.show("点赞成功");
            writeWallList.get(position).setUpNum(mUpNum);
            writeWallList.get(position).setUp(1);
        } else {
            mUpNum = mUpNum - 1;
            ToastUtils.show("点赞取消");
            writeWallList.get(position).setUpNum(mUpNum);
            writeWallList.get(position).setUp(0);
        }
        // The row is redrawn only when the count is not negative. A count of 0 with an un-like
        // stores -1 in the model but leaves the row as it was.
        if (mUpNum > -1) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void queryMineWriteNum(MineWriteNum num) {

    }



    /**
     * Walks the new items in order and returns false at the first one whose opus id matches any
     * adapter item. Every new item before that one has already been appended to writeWallList. For
     * new items A, B, C where only B is already shown, A is appended and the result is false. The
     * result is true when none match, with all items appended.
     */
    private boolean setIsSameData(List<ProductWallModel> newsData) {
        int newsDataSize = newsData.size();
        List<ProductWallModel> oldData = adapter.getData();
        int oldDataSize = oldData.size();
        for (int i = 0; i < newsDataSize; i++) {
            for (int j = 0; j < oldDataSize; j++) {
                if (newsData.get(i).getOpusId() == oldData.get(j).getOpusId()) {
                    return false;
                }
            }
            writeWallList.add(newsData.get(i));
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick tab handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Each tab sets its rankState (3, 2 or 1), highlights itself and un-highlights the other two,
     * then reloads page 0.
     */
    @OnClick({R.id.number_one_spot, R.id.number_three_spot, R.id.number_tow_spot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.number_one_spot:
                rankState = 3;
                numberOneSpot.setBackgroundResource(R.drawable.baner_yellow_radius3);
                numberOneSpot.setTextColor(Color.parseColor("#ffffff"));
                numberTowSpot.setBackgroundResource(0);
                numberTowSpot.setTextColor(Color.parseColor("#444444"));
                numberThreeSpot.setBackgroundResource(0);
                numberThreeSpot.setTextColor(Color.parseColor("#444444"));
                // The list is emptied at once, and the page-0 reply clears it again before adding
                // the new items.
                writeWallList.clear();
                pageIndex = 0;
                presenter.queryStudenyWork(pageIndex, 10, packageId, rankState);
                break;
            case R.id.number_tow_spot:
                rankState = 2;
                numberOneSpot.setBackgroundResource(0);
                numberOneSpot.setTextColor(Color.parseColor("#444444"));
                numberTowSpot.setBackgroundResource(R.drawable.baner_yellow_radius3);
                numberTowSpot.setTextColor(Color.parseColor("#ffffff"));
                numberThreeSpot.setBackgroundResource(0);
                numberThreeSpot.setTextColor(Color.parseColor("#444444"));
                writeWallList.clear();
                pageIndex = 0;
                presenter.queryStudenyWork(pageIndex, 10, packageId, rankState);
                break;
            case R.id.number_three_spot:
                rankState = 1;
                numberOneSpot.setBackgroundResource(0);
                numberOneSpot.setTextColor(Color.parseColor("#444444"));
                numberTowSpot.setBackgroundResource(0);
                numberTowSpot.setTextColor(Color.parseColor("#444444"));
                numberThreeSpot.setBackgroundResource(R.drawable.baner_yellow_radius3);
                numberThreeSpot.setTextColor(Color.parseColor("#ffffff"));
                writeWallList.clear();
                pageIndex = 0;
                presenter.queryStudenyWork(pageIndex, 10, packageId, rankState);
                break;

        }
    }

    // 记录目标项位置
    private int mToPosition;
    private boolean mShouldScroll;

    /**
     * Chooses a scroll method by where the target lies relative to the visible children. If the
     * children show items 4 to 9 and position is 0, it uses smoothScrollToPosition. If item 0 is
     * already the first child, movePosition is 0 and the list scrolls by that child's top offset
     * to line it up with the top.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView
                .getChildAt(mRecyclerView.getChildCount() - 1));
        // A target before the first visible item is reached with smoothScrollToPosition.
        if (position < firstItem) {
            // 跳转位置在firstItem 之前；使用smoothScrollToPosition
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在firstItem 与 lastItem 之间（显示在当前屏幕）；smoothScrollBy
            int movePosition = position - firstItem;
            // Guards getChildAt against an index outside the attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 跳转位置在lastItem 之后；调用smoothScrollToPosition并记录目标位置
            mRecyclerView.smoothScrollToPosition(position);
            // For a target past the last visible item, the position is recorded and a flag is set
            // after smoothScrollToPosition starts.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

}

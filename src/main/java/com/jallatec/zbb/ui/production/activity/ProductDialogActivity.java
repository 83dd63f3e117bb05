/*
 * Shows a two-column, paged list of wall items for the course and word passed in the starting
 * intent, in a screen closed by its own close button. initView builds the adapter over
 * writeWallList and asks the presenter for page 0. Pull-to-refresh resets the page to 0, load-more
 * advances it, and setWriteWallListData replaces or appends the returned items according to that
 * page. Tapping an item child previews its image, and each finish plays a slide-out animation.
 */
package com.jallatec.zbb.ui.production.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpListCompatActivity;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.main.adapter.ProductWallAdapter;
import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.production.presenter.ProductDialogPresenter;
import com.jallatec.zbb.ui.production.view.IProductDialogView;
import com.jallatec.zbb.utils.StatusBarUtil;
import com.jallatec.zbb.utils.VideoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：文字墙dialog列表
 */
public class ProductDialogActivity extends BaseMvpListCompatActivity<ProductDialogPresenter>
        implements IProductDialogView {
    @BindView(R.id.iv_close_dialog)
    ImageView iv_close_dialog;
    @BindView(R.id.rv_video_write_wall)
    RecyclerView rvWriteWall;
    private ProductDialogPresenter presenter;
    public static final String STRING_WORD_NAME = "string_word_name";
    public static final String STRING_COURSE_ID = "string_course_id";
    private String wordName;
    private String courseId;
    /**
     * Backing list handed to the adapter; item-child clicks index into it by adapter position.
     */
    private List<ProductWallModel> writeWallList = new ArrayList<>();

    @Override
    protected void initIntentData(Intent intent) {
        // Either extra is null when the caller omits it, and that null is passed on to every
        // query.
        wordName = intent.getStringExtra(STRING_WORD_NAME);
        courseId = intent.getStringExtra(STRING_COURSE_ID);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //设置状态栏透明并将主要内容放置在状态栏中
        StatusBarUtil.setStatusBar(ProductDialogActivity.this);
        //设置刷新控件
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_video_write_wall);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ProductWallAdapter(R.layout.item_product_wall, writeWallList);
        rvWriteWall.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.setOnLoadMoreListener(this, rvWriteWall);
        adapter.setEmptyView(R.layout.layout_write_wall_list_empty);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The preview URL is the upload base URL followed by the item's copywriting value.
        adapter.setOnItemChildClickListener((adapter, view, position) ->
                previewPhoto(ProductDialogActivity.this, UrlContents.BASE_Upload_QiNiu_URL+writeWallList.get(position).getCopywriting(), 1));


        rvWriteWall.setAdapter(adapter);
        // presenter is assigned only in createPresenter, so that must have run before initView, or
        // this call throws.
        presenter.queryWriteWallData(pageIndex, courseId, wordName);
    }

    private void previewPhoto(Activity activity, String url, int position) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        VideoUtils.scaleImage(activity, urls, position);
    }
    @Override
    protected ProductDialogPresenter createPresenter() {
        return presenter = new ProductDialogPresenter(this);
    }

    @Override
    public void onRefreshList() {
        //设置刷新常量和刷新方法，一定要重置刷新常量，刷新方法请求数据时的刷新常量值
        pageIndex = 0;
        presenter.queryWriteWallData(pageIndex, courseId, wordName);
    }


    @Override
    public void onLoadMoreRequest() {
        //页码加一后请求下一页数据
        pageIndex++;
        // The page is raised before the request, so the reply arrives with pageIndex above 0 and
        // is appended.
        presenter.queryWriteWallData(pageIndex, courseId, wordName);

    }

    @Override
    public void setWriteWallListData(List<ProductWallModel> _list) {
        // Page 0 replaces the list and later pages append: 10 items on page 0 and then 10 on page
        // 1 give 20, and a refresh resets to page 0 and leaves 10.
        if (pageIndex == 0) {
            writeWallList.clear();
        }
        //给adapter设置数据
        writeWallList.addAll(_list);
        //设置刷新方法
        setListData(_list);
    }

    @OnClick({R.id.iv_close_dialog})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close_dialog) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that it applies to this exit, including exits through the
        // close button: no enter animation, and bottom_out for the leaving screen.
        overridePendingTransition(0, R.anim.bottom_out);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_product_dialog;
    }

}

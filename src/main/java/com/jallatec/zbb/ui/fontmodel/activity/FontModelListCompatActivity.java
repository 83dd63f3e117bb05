/*
 * Shows a pull-to-refresh, load-more list of copybooks in a single-column grid. The presenter
 * fetches pages by pageIndex and returns them through setFontModelListData, which replaces the
 * list on page 0 and appends on later pages. Tapping an item child needs storage permission and
 * login. It then reports the download to the presenter, saves the PDF to external storage while a
 * Handler shows a progress bar, and opens a share dialog. onDestroy clears and nulls the Handler,
 * and late download callbacks use that to stop early.
 */
package com.jallatec.zbb.ui.fontmodel.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.Constants;
import com.jallatec.zbb.base.PermissonCallBack;
import com.jallatec.zbb.base.activity.BaseMvpListCompatActivity;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.net.download.DownloadListener;
import com.jallatec.zbb.net.download.DownloadUtil;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.fontlibrary.presenter.FontModelPresenter;
import com.jallatec.zbb.ui.fontlibrary.view.IFontModelView;
import com.jallatec.zbb.ui.fontmodel.adapter.FontModelAdapter;
import com.jallatec.zbb.ui.fontmodel.model.FontModelModel;
import com.jallatec.zbb.ui.share.ShareUtil;
import com.jallatec.zbb.ui.share.dialog.CommonShareFileDialog;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FontModelListCompatActivity extends BaseMvpListCompatActivity<FontModelPresenter> implements PermissonCallBack, IFontModelView {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.pb_download_progress)
    ProgressBar pbDownLoadProgress;
    @BindView(R.id.rv_font_model)
    RecyclerView rvFontModel;
    /**
     * Backs the adapter, so adapter positions index straight into this list.
     */
    private List<FontModelModel.PageBean.RecordsBean> fontModelList;
    private FontModelPresenter presenter;
    /**
     * Starts false and is set only by PermissonGranted, so taps are refused until the permission
     * result arrives.
     */
    private boolean isGranted;

    /**
     * Created before initView so the adapter gets a non-null list to wrap.
     */
    public FontModelListCompatActivity() {
        fontModelList = new ArrayList<>();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_font_model_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("棒字帖");

        // swipeRefreshLayout, adapter and pageIndex are inherited and are assigned or read here
        // and in the paging methods.
        swipeRefreshLayout = findViewById(R.id.srl_font_model);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new FontModelAdapter(R.layout.item_font_model, fontModelList);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (isGranted) {
                    if (checkIsLogin()) {
                        // The download is reported to the presenter before the file transfer
                        // starts, whatever the transfer's outcome.
                        presenter.queryDownLoad(fontModelList.get(position).getCopybookId());
                        // The cover path is appended to the upload base URL to give the image
                        // shown in the share dialog.
                        String urlImg = UrlContents.BASE_Upload_QiNiu_URL + fontModelList.get(position).getCoverUrl();
                        downLoadPdf(position, urlImg);
                    }
                } else {
                    ToastUtils.show("请先允许手机存储权限");
                }
            }
        });
        rvFontModel.setLayoutManager(new GridLayoutManager(this, 1));
        rvFontModel.setAdapter(adapter);
        //增加自定义loadmoreview
        adapter.setLoadMoreView(new CustomLoadMoreView());

        // Relies on createPresenter having run before initView, because presenter is only assigned
        // there.
        presenter.queryWriteWallData(pageIndex);
        // The permission result comes back through PermissonGranted.
        requestPermisson(this);
    }


    /**
     * What 0 shows the progress bar and what 1 hides it, so those view changes run on the
     * Handler's looper thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    pbDownLoadProgress.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    pbDownLoadProgress.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * 下载字帖pdf，完成后弹出分享对话框
     *
     * @param position
     */
    private void downLoadPdf(int position, String urlImg) {
        String filePath = Constants.ZBB_EXTERNALSTORAGE_DOWNLOAD;
        // The name is appended to the directory constant with no separator added, so the constant
        // must end with one; a copybook named "A" gives directory + "A.pdf".
        String pdfPath = filePath + fontModelList.get(position).getCopybookName() + ".pdf";

        // Failures while creating the folder or the empty file are only printed, and the download
        // is still attempted.
        File ImgDir = new File(filePath);
        if (!ImgDir.exists()) {
            //创建文件夹
            try {
                ImgDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        File file = new File(pdfPath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        DownloadUtil.download(fontModelList.get(position).getSourceUrl(), pdfPath, new DownloadListener() {
            @Override
            public void onProgress(int currentProgress) {
            }

            @Override
            public void onStart() {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onFinish(String path) {
                // After onDestroy the handler is null, so a download that finishes late skips both
                // the progress update and the dialog.
                if (handler == null) {
                    return;
                }
                handler.sendEmptyMessage(1);
                CommonShareFileDialog.newInstance().setFileImg(urlImg)
                        .setCommonListenerLeft(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The left and right buttons share the same downloaded path,
                                // passing 1 and 2 respectively.
                                ShareUtil.shareFileToTencent(FontModelListCompatActivity.this, path, 1);
                            }
                        }).setCommonListenerRight(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtil.shareFileToTencent(FontModelListCompatActivity.this, path, 2);
                    }
                }).showDialog(FontModelListCompatActivity.this);
            }

            @Override
            public void onFail(String errorInfo) {
                if (handler == null) {
                    return;
                }
                handler.sendEmptyMessage(1);
                ToastUtils.show("文件下载失败,请稍后再试");
            }
        });
    }

    @Override
    protected FontModelPresenter createPresenter() {
        // The presenter is kept in a field as well as returned, because initView and the paging
        // methods call it directly.
        presenter = new FontModelPresenter(this);
        return presenter;
    }

    @Override
    public void onRefreshList() {
        // Resetting to 0 makes setFontModelListData clear the old rows before adding the fresh
        // first page.
        pageIndex = 0;
        presenter.queryWriteWallData(pageIndex);
    }

    @Override
    public void onLoadMoreRequest() {
        // Incremented before the query, so after page 0 the next request asks for page 1.
        pageIndex++;
        presenter.queryWriteWallData(pageIndex);
    }

    @Override
    public void setFontModelListData(List<FontModelModel.PageBean.RecordsBean> fontModelListModel) {
        // Page 0 replaces the contents and any later page appends; only the new page is passed to
        // setListData.
        if (pageIndex == 0) {
            fontModelList.clear();
        }
        fontModelList.addAll(fontModelListModel);
        setListData(fontModelListModel);
    }


    @Override
    public void PermissonGranted(boolean isGranted) {
        // Overwritten on every callback, so a later denial blocks downloads again.
        this.isGranted = isGranted;
    }

    /**
     * Activity销毁把所有的Message、Runnable移除出消息队列
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all queued messages and nulling the field stops late progress messages and
        // makes the download callbacks return early.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}

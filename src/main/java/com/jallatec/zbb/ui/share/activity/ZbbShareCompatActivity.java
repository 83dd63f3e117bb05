/*
 * Shows a share poster and passes it to WeChat or QQ. initView sets up the title bar, registers
 * for channel taps and asks the presenter for the poster; posterDataCallBack builds the full URL,
 * shows it with Glide and hides the progress bar whichever way the load ends. A WeChat chat or
 * timeline tap fetches the bitmap on a worker thread and posts it as message 101 for
 * ShareUtil.sharePic. A QQ tap saves the bitmap as a JPEG in a zbb folder under the public
 * Pictures directory and posts the path as message 102 for ShareUtil.shareImgToQQ. Both routes go
 * through shareHandler, which onDestroy empties and sets to null.
 */
package com.jallatec.zbb.ui.share.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.PermissonCallBack;
import com.jallatec.zbb.base.ZbbApplication;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.share.ShareChannelListener;
import com.jallatec.zbb.ui.share.ShareUtil;
import com.jallatec.zbb.ui.share.callback.QQShareIUiListener;
import com.jallatec.zbb.ui.share.model.SharePosterModel;
import com.jallatec.zbb.ui.share.presenter.SharePresenter;
import com.jallatec.zbb.ui.share.view.IShareView;
import com.jallatec.zbb.ui.share.widget.ZbbShareChannelsView;
import com.jallatec.zbb.utils.StatusBarUtil;
import com.hjq.toast.ToastUtils;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 分享海报的页面
 */
public class ZbbShareCompatActivity extends BaseMvpCompatActivity<SharePresenter> implements IShareView, ShareChannelListener, PermissonCallBack {
    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.iv_share_img)
    ImageView ivShareImg;
    @BindView(R.id.pb_share_progress)
    ProgressBar pbShareProgress;
    @BindView(R.id.zscv_share_channels)
    ZbbShareChannelsView zscvShareChannels;


    /**
     * Holds the same instance that createPresenter returns to the base class.
     */
    private SharePresenter sharePresenter;
    /**
     * Stays null until posterDataCallBack runs, and every share method returns early while it is
     * null.
     */
    private String shareImgUrl;//url地址
    private WbShareHandler wbShareHandler;
    private Tencent mTencent;

    //分享的时候
    @SuppressLint("HandlerLeak")
    private Handler shareHandler = new Handler() {
        // The Handler is built with the no-argument constructor while the activity is being
        // created, so it is bound to the main looper and this method runs on the UI thread even
        // for messages sent from wxShareImg's worker thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            switch (msg.what) {
                // Sent by wxShareImg: the Bundle holds the Bitmap itself under the key
                // "shareImageUrl", plus the WeChat scene, 0 or 1.
                case 101:
                    Bitmap bitmap = data.getParcelable("shareImageUrl");
                    int scene = data.getInt("scene");
                    ShareUtil.sharePic(bitmap, scene);
                    break;
                // Sent by saveImage, with the saved JPEG's absolute path in msg.obj; mTencent was
                // set by qqShareImg before the load began.
                case 102:
                    String path = (String) msg.obj;
                    ShareUtil.shareImgToQQ(mTencent, ZbbShareCompatActivity.this, new QQShareIUiListener(), path);
                    break;
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zbb_share;
    }

    /**
     * Registers for channel taps before the poster request, and the taps do nothing until
     * posterDataCallBack fills in shareImgUrl.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        //设置沉浸式
        StatusBarUtil.setStatusBar(this);
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText(getResources().getString(R.string.fenxiang_zbb));
        ztbTitle.setTitleTextColor(Color.WHITE);
        ztbTitle.setBackIconResource(R.mipmap.icon_back_white);
        //设置监听者
        setShareChannelsListener();
        //获取分享的地址
        presenter.querySharePoster();
    }

    @Override
    protected SharePresenter createPresenter() {
        sharePresenter = new SharePresenter(this);
        return sharePresenter;
    }

    /**
     * The result is appended to the upload base URL, so a result "a.jpg" becomes
     * BASE_Upload_QiNiu_URL + "a.jpg". It is stored so that later WeChat and QQ shares load the
     * same address again.
     */
    @SuppressLint("CheckResult")
    @Override
    public void posterDataCallBack(SharePosterModel sharePosterModel) {
        shareImgUrl = UrlContents.BASE_Upload_QiNiu_URL + sharePosterModel.getResult();
        // Both callbacks hide the progress bar, so it goes away on success and on failure.
        // Returning false leaves Glide to update ivShareImg itself.
        Glide.with(this).load(shareImgUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                pbShareProgress.setVisibility(View.GONE);
                ToastUtils.show("图片加载失败");
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                pbShareProgress.setVisibility(View.GONE);
                return false;
            }
        }).into(ivShareImg);
        requestPermisson(this);
    }

    /**
     * 设置监听者
     */
    private void setShareChannelsListener() {
        zscvShareChannels.setShareListener(this);
    }

    /**
     * Scene 0 here; pyqShare below passes 1 for the timeline.
     */
    @Override
    public void wxShare() {
        wxShareImg(0);
    }

    @Override
    public void pyqShare() {
        wxShareImg(1);
    }

    @Override
    public void wbShara() {
    }

    @Override
    public void qqShare() {
        qqShareImg();
    }

    //qq分享
    private void qqShareImg() {
        // A tap before the poster URL is known is ignored.
        if (shareImgUrl == null) return;
        // Assigned before the asynchronous load so that it is set by the time message 102 is
        // handled.
        mTencent = ZbbApplication.getTencent();
        try {
            // The application context keeps the request independent of this activity's lifecycle.
            // onResourceReady is called on the main thread, so the file is written there.
            Glide.with(ZbbApplication.getInstance()).asBitmap().load(shareImgUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    saveImage(resource);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always writes to the same file name, so each QQ share overwrites the previous poster.
     * Message 102 is not sent if opening, compress or close failed.
     */
    private void saveImage(final Bitmap bmp) {
        // Remains null when the folder neither exists nor can be created, and no file is written
        // in that case.
        String path = null;
        //在手机上创建文件夹
        File dirsFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + File.separator + "zbb");
        //判断文件夹是否存在,如果不存在就创建；创建失败时不保存，路径为空
        if (dirsFile.exists() || dirsFile.mkdirs()) {
            File file = new File(dirsFile, "zbb_share_poster.jpg");
            path = file.getAbsolutePath();
            //文件输出流
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting. The stream is closed before the result
                // is checked, so the file is complete on disk before the path is sent.
                boolean written = bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                if (!written) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        //页面已销毁时不再分享
        if (shareHandler == null) {
            return;
        }
        // obtainMessage takes a pooled Message already targeted at shareHandler, and sendMessage
        // queues it for handleMessage case 102.
        Message msg = shareHandler.obtainMessage();
        msg.obj = path;
        msg.what = 102;
        shareHandler.sendMessage(msg);
    }


    /**
     * 微信分享-图片，根据场景值进行分享
     * 0 (WXSceneSession) - 表示发送到会话
     * 1 (WXSceneTimeline) - 表示发送到朋友圈
     */
    private void wxShareImg(final int scene) {
        if (shareImgUrl == null) return;
        // submit(...).get() blocks until the bitmap is decoded, so the load runs on a new thread
        // instead of the UI thread, and the result comes back through shareHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // SIZE_ORIGINAL for both dimensions keeps the source pixel size instead of
                    // scaling it down.
                    Bitmap bitmap = Glide.with(ZbbApplication.getInstance())
                            .asBitmap().load(shareImgUrl).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    if (bitmap != null) {
                        Bundle bundle = new Bundle();
                        // The key must match the one handleMessage case 101 reads. A Bitmap is
                        // Parcelable, so it can go into the Bundle directly.
                        bundle.putParcelable("shareImageUrl", bitmap);
                        bundle.putInt("scene", scene);
                        Message msg = shareHandler.obtainMessage();
                        msg.setData(bundle);
                        msg.what = 101;//图片类型
                        shareHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    // A failed or interrupted load ends the share with only a stack trace, and no
                    // message is sent.
                    e.printStackTrace();
                }
            }
        }).start();
    }


    @Override
    public void PermissonGranted(boolean granted) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so a queued 101 or 102 cannot
        // start a share after the page is gone. Nulling the field then makes saveImage skip
        // sending.
        if (shareHandler != null) {
            shareHandler.removeCallbacksAndMessages(null);
            shareHandler = null;
        }
    }
}

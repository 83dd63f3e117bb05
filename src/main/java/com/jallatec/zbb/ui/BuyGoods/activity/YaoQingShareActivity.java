/*
 * Shows invitation posters and lets the user share or save the selected one. initView shows a
 * progress dialog and asks the presenter for poster info; sethaiBao closes the dialog, builds full
 * image URLs, fills the banner and shows the first poster in share_img. Changing the banner page
 * updates shareImgUrl and share_img. The share buttons render share_img into a bitmap with
 * viewToBitmap: the two share actions post it through shareHandler to ShareUtil.sharePic with
 * scene 0 or 1, and the save action writes a JPEG to Pictures/zbb and asks the media scanner to
 * index it.
 */
package com.jallatec.zbb.ui.BuyGoods.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.BuyGoods.model.YaoQingBean;
import com.jallatec.zbb.ui.BuyGoods.model.YaoQingHaibaoBean;
import com.jallatec.zbb.ui.BuyGoods.presenter.YaoqingPresenter;
import com.jallatec.zbb.ui.BuyGoods.view.IYaoqingView;
import com.jallatec.zbb.ui.share.ShareUtil;
import com.jallatec.zbb.utils.DateUtils2;
import com.jallatec.zbb.utils.StatusBarUtil;
import com.jallatec.zbb.utils.glide.GlideImageUtil;
import com.jallatec.zbb.utils.glide.GlideUtils;
import com.hjq.toast.ToastUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class YaoQingShareActivity extends BaseMvpCompatActivity<YaoqingPresenter> implements IYaoqingView {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.br_mian_banner)
    MZBannerView brMianBanner;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.ll_pyq)
    LinearLayout llPyq;
    @BindView(R.id.ll_bendi)
    LinearLayout llBendi;
    private YaoqingPresenter presenter;
    /**
     * Full poster URLs, made of the upload base URL and each poster path in poster order;
     * BannerViewHolder reads them by page position.
     */
    private List<String> imgsUrl = new ArrayList<>();
    /**
     * Stays null until a poster has been shown; shareToWeiXin does nothing while it is null.
     */
    private String shareImgUrl;
    private ProgressDialog progressDialog;
    private YaoQingHaibaoBean yaoQinghaibaoBean;
    @SuppressLint("HandlerLeak")
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            switch (msg.what) {
                case 101:
                    ShareUtil.sharePic((Bitmap) data.getParcelable("shareImageUrl"), data.getInt("scene"));
                    break;
            }
        }
    };


    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);
        // Keeps the screen on while this screen is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hideBottomMenu();
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("分享海报");
        // The dialog is created once and stays up until sethaiBao dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage("加载数据中..");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        presenter.queryPosterInfo();


    }

    @Override
    public void sethaiBao(YaoQingHaibaoBean haibaoBean) {

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        yaoQinghaibaoBean = haibaoBean;
        if (haibaoBean != null) {

            // The first poster becomes the default share target; with posters ["a.jpg", "b.jpg"],
            // shareImgUrl is the base URL followed by "a.jpg".
            if (haibaoBean.getPoster().size() != 0) {
                shareImgUrl = UrlContents.BASE_Upload_QiNiu_URL + haibaoBean.getPoster().get(0);
                GlideImageUtil.getInstance().showRoundImageView(this, UrlContents.BASE_Upload_QiNiu_URL + haibaoBean.getPoster().get(0), shareImg, 8);
            }
        }


        for (int i = 0; i < haibaoBean.getPoster().size(); i++) {
            imgsUrl.add(UrlContents.BASE_Upload_QiNiu_URL + haibaoBean.getPoster().get(i));
        }


        brMianBanner.setIndicatorRes(R.drawable.banner_4dffb22c_radius, R.drawable.banner_ffb22c_radius);
        brMianBanner.setPages(imgsUrl, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        brMianBanner.setDelayedTime(5000);
        brMianBanner.setCanLoop(false);
        brMianBanner.start();
        // onPageSelected uses the reported position directly as an index into the poster list, so
        // the preview and the share target follow the visible page.
        brMianBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                shareImgUrl = UrlContents.BASE_Upload_QiNiu_URL + haibaoBean.getPoster().get(position);
                GlideImageUtil.getInstance().showRoundImageView(YaoQingShareActivity.this, UrlContents.BASE_Upload_QiNiu_URL + haibaoBean.getPoster().get(position), shareImg, 8);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected YaoqingPresenter createPresenter() {
        presenter = new YaoqingPresenter(this);
        return presenter;
    }


    @Override
    public int getLayoutResId() {

        return R.layout.activity_yao_qing_show;
    }

    @Override
    public void setYaoQIngList(YaoQingBean Bean) {

    }

    /**
     * ll_weixin shares with scene 0, ll_pyq with scene 1, and ll_bendi saves to local storage.
     */
    @OnClick({R.id.ll_weixin, R.id.ll_pyq, R.id.ll_bendi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_weixin:
                shareToWeiXin(0);
                break;
            case R.id.ll_pyq:

                shareToWeiXin(1);
                break;
            case R.id.ll_bendi:
                shareToUpDown();
                break;
        }
    }

    /**
     * Renders share_img into a bitmap, writes it as a JPEG under Pictures/zbb, tells the media
     * scanner about the file so galleries can list it, and shows a success or failure toast.
     */
    private void shareToUpDown() {


        //获取无阴影效果的bitmap
        ImageView view = findViewById(R.id.share_img);
        // 打开图像缓存
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // 设置背景色，必须为不透明的颜色，否则保存的图片有透明或黑色背景
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap drawingCache = viewToBitmap(view);

        //保存路径为Pictures/zbb
        String fileName = "zbb" + DateUtils2.getCurrentTime() + ".jpg";
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "zbb");
        boolean success = true;
        // If mkdirs returns false, nothing is written and the save is reported as failed.
        if (!dir.exists())
            success = dir.mkdirs();
        if (success) {
            //创建图片文件
            File myCaptureFile = new File(dir, fileName);
            final String path = myCaptureFile.getAbsolutePath();

            OutputStream outputStream = null;
            try {
                //指定输出流
                outputStream = new FileOutputStream(myCaptureFile);
                //JPEG格式，100为最高质量
                drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                //关闭输出流
                outputStream.close();

                //通知相册系统添加
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The broadcast carries a file URI for the new image so the media store indexes
                // it.
                Uri uri = Uri.fromFile(myCaptureFile);
                intent.setData(uri);
                sendBroadcast(intent);
                ToastUtils.show(" 保存成功");
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(" 保存失败");
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Exception ignored) {
                    }
                }
                //回收内存
                drawingCache.recycle();
            }
        } else {
            ToastUtils.show(" 保存失败");
        }

        //释放，否则占用大量内存
        view.destroyDrawingCache();
    }



    /**
     * Renders share_img and queues the bitmap with the scene on shareHandler; the share itself
     * runs when the handler processes message 101. Destroying the drawing cache afterwards does
     * not affect the queued bitmap, because viewToBitmap draws into a bitmap of its own.
     */
    private void shareToWeiXin(int weixinType_what) {
        if (shareImgUrl == null) {
            return;
        }

        //获取无阴影效果的bitmap
        ImageView view = findViewById(R.id.share_img);
        // 打开图像缓存
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // 设置背景色，必须为不透明的颜色，否则保存的图片有透明或黑色背景
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap drawingCache = viewToBitmap(view);
        if (drawingCache != null) {
            Bundle data = new Bundle();
            data.putParcelable("shareImageUrl", drawingCache);
            data.putInt("scene", weixinType_what);
            Message message = shareHandler.obtainMessage();
            message.setData(data);
            message.what = 101;
            shareHandler.sendMessage(message);
        }

        //释放，否则占用大量内存
        view.destroyDrawingCache();
    }


    /**
     * Lays the view out at its measured size with its top-left corner at 0,0, then draws it onto a
     * canvas backed by a new bitmap the size of the view. A 600 by 900 view gives a 600 by 900
     * bitmap.
     */
    private Bitmap viewToBitmap(View view) {
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.RGB_565);
        // The ARGB_8888 copy is the bitmap that is drawn into and returned, so the result has full
        // color depth; the RGB_565 bitmap is dropped.
        returnedBitmap = returnedBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas c = new Canvas(returnedBitmap);

        view.draw(c);
        // 释放，避免出现重复的图像
        view.destroyDrawingCache();
        return returnedBitmap;
    }


    /**
     * Inflates one banner page and loads that page's image with rounded corners. onBind looks up
     * the URL in imgsUrl by position instead of using the data argument; both give the same string
     * because the banner pages are imgsUrl itself.
     */
    public class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item4, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            GlideUtils.loadLiveCornersPic(imgsUrl.get(position), mImageView, 4, R.mipmap.img_loading_rantangle, R.mipmap.img_loading_rantangle);

        }
    }


}

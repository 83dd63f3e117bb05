/*
 * Builds the share poster as a fixed layout of background, user head, nick and name texts, work
 * image and QR code. It then renders itself off-screen into a bitmap. createImage measures and
 * lays out the view itself, so it gives a full-size image even when the view is never attached to
 * a window.
 */
package com.jallatec.zbb.ui.share.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallatec.zbb.R;

public class ShareView extends FrameLayout {

    /**
     * 图片宽- 像素
     */
    private final int IMAGE_WIDTH = 624;
    /**
     * 图片高- 像素
     */
    private final int IMAGE_HEIGHT = 926;

    /**
     * 分享项背景
     */
    private ImageView iv_share_bg;

    /**
     * 分享用户头像
     */
    private ImageView iv_share_user_head;
    /**
     * 分享用户昵称
     */
    private TextView tv_share_user_nick;
    /**
     * 分享用户账号
     */
    private TextView tv_share_user_nanme;
    /**
     * 分享作品图片
     */
    private ImageView iv_share_img;

    /**
     * 分享二维码
     */
    private ImageView iv_share_qrcode;

    public ShareView(Context context) {
        super(context);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Inflating with this as root attaches the layout as a child, so the returned view is this
        // and the lookups search the new children.
        View inflate = inflate(getContext(), R.layout.share_view_layout, this);
        iv_share_bg = inflate.findViewById(R.id.iv_share_bg);
        iv_share_user_head = inflate.findViewById(R.id.iv_share_user_head);
        tv_share_user_nick = inflate.findViewById(R.id.tv_share_user_nick);
        tv_share_user_nanme = inflate.findViewById(R.id.tv_share_user_nanme);
        iv_share_img = inflate.findViewById(R.id.iv_share_img);
        iv_share_qrcode = inflate.findViewById(R.id.iv_share_qrcode);

    }

    public void setInfo(String bgUrl, String headImgUrl, String nameNick, String userNum,String shareViewUrl,String qrCodeUrl){

    }

    /**
     * 生成长图
     */
    public Bitmap createImage() {
        // EXACTLY specs force 624 by 926 whatever the layout params say; an unattached view would
        // otherwise have no size.
        measure(MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, MeasureSpec.EXACTLY));
        // Without this layout pass the children keep zero bounds and draw would render nothing.
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        // ARGB_8888 uses 4 bytes per pixel: 624 × 926 × 4 = 2,311,296 bytes per call.
        Bitmap bmp = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // Each call allocates a new bitmap, which the caller owns.
        draw(canvas);
        return bmp;
    }
}

/*
 * Static helpers that hand content to the WeChat, QQ/QZone and Weibo SDKs, or to the system share
 * sheet. WeChat paths check installation through the application's shared IWXAPI, build a
 * WXMediaMessage, wrap it in SendMessageToWX.Req and send it with a scene code. QQ paths fill a
 * Bundle of keyed parameters and pass it to a Tencent instance and listener supplied by the
 * caller. Weibo paths assemble a WeiboMultiMessage for a WbShareHandler supplied by the caller.
 * Where installation is checked, a missing app produces a toast and the call does nothing further;
 * apart from static constants, the class keeps no state of its own.
 */
package com.jallatec.zbb.ui.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.ZbbApplication;
import com.jallatec.zbb.ui.share.callback.QQShareIUiListener;
import com.hjq.toast.ToastUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 分享帮助类
 */

public class ShareUtil {

    public static final String SHARE_IMAGEURL = "shareImageUrl";
    public static final String SHARE_SCENE = "scene";
    public static final int WX_IMAGE_SHARE=101;
    public static final int QQ_IMAGE_SHARE=102;

    /**
     * Queries the application-wide IWXAPI and, on false, shows the toast itself, so callers only
     * need to return. The API object from ZbbApplication must be non-null, because it is
     * dereferenced without a check.
     */
    public static boolean isInstallWxApp(){
        IWXAPI api = ZbbApplication.getWXAPI();
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("亲，您还没有安装微信哦，请先下载微信应用。");
            return false;
        }
        return true;
    }

    /**
     * 跳转小程序
     */
    public static void toWeChatProgrem(Context context,String path){
        // Does nothing when WeChat is missing. Otherwise it first brings WeChat to the front with
        // a launcher intent, then asks it to open the mini program page at path.
        if(isInstallWxApp()){
            PackageManager packageManager = context.getPackageManager();
            // getLaunchIntentForPackage is used only for the component of WeChat's launcher
            // activity, and a fresh MAIN/LAUNCHER intent is built around it. NEW_TASK is needed
            // because the context passed in may not be an Activity.
            Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
            Intent launchIntent = new Intent(Intent.ACTION_MAIN);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.setComponent(intent.getComponent());
            context.startActivity(launchIntent);

            // A separate IWXAPI is created here instead of the shared one. path may carry query
            // parameters for the page, and the RELEASE type opens the published mini program.
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";//小程序原始ID
            req.path = path;//拉起小程序页面的可带参路径
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        }
    }

    /**
     * Sends a bitmap to WeChat, using it both as the image content and as the thumbnail; scene
     * follows the codes documented on the private share overloads. The install check runs before
     * the null check, so a null bitmap still triggers the missing-WeChat toast.
     */
    public static void sharePic(Bitmap thumb,int scene) {
        if(!isInstallWxApp()){
            return;
        }
        if(thumb==null)
            return;
        WXMediaMessage.IMediaObject object = new WXImageObject(thumb);
        thumb.recycle();
        share(object,thumb,scene);
    }

    /**
     * 微信分享
     * @param mediaObject
     * @param thumb
     * @param scene 0:微信分享 1:朋友圈分享
     */
    private static void share(WXMediaMessage.IMediaObject mediaObject, Bitmap thumb,int scene) {
        // Passes empty strings, not null, for title and description. The longer overload therefore
        // assigns them, because it skips only null values.
        share(mediaObject,"",thumb,"",scene);
    }

    /**
     * 微信分享
     * @param mediaObject
     * @param title
     * @param thumb
     * @param description
     * @param scene 0:微信分享 1:朋友圈分享
     */
    private static void share(WXMediaMessage.IMediaObject mediaObject, String title, Bitmap thumb, String description, int scene) {
        // A null title, description or thumb is skipped, leaving that field of the message at its
        // default.
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        if(title!=null)
            msg.title = title;
        if(description!=null)
            msg.description = description;
        if(thumb!=null)
            msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the current time in milliseconds, so requests sent in different
        // milliseconds carry different tags. The request goes through the shared API rather than
        // one created per call.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        ZbbApplication.getWXAPI().sendReq(req);
    }

    /**
     * 微信分享网页
     * @param url
     * @param title
     * @param description
     * @param thumb
     */
    public static void shareWeb(Context context,String url,String title,String description,Bitmap thumb){
        //通过微信Api发送消息
        IWXAPI wxApi= ZbbApplication.getWXAPI();
        // Runs its own install check with a different toast message instead of calling
        // isInstallWxApp.
        if(!wxApi.isWXAppInstalled()){
            ToastUtils.show("您还没有安装微信");
            return;
        }
        //初始化一个WXWebpageObject对象
        WXWebpageObject webBox=new WXWebpageObject();
        webBox.webpageUrl=url;
        WXMediaMessage msg=new WXMediaMessage(webBox);
        msg.title=title;
        msg.description=description;
        msg.setThumbImage(thumb);
        //构造一个Req
        SendMessageToWX.Req req=new SendMessageToWX.Req();
        // Uses a fixed transaction tag and scene 0. By the scene codes documented above, that
        // means a web page always goes to a WeChat chat, never to Moments.
        req.transaction="webpage";
        req.message=msg;
        req.scene=0;
        wxApi.sendReq(req);
    }

    /**
     * 检测是否安装qq
     *
     * @param context
     * @return
     */
    public static boolean isQQClientAvailable(Context context) {
        // Scans every installed package and returns true on the first whose name matches either QQ
        // client package, ignoring case. A null list yields false. For example, a device with only
        // com.tencent.qqlite installed still returns true.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = (pinfo.get(i)).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite")
                        || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * qq分享
     */
    public static void shareToQQ(Tencent mTencent, Activity context, QQShareIUiListener iUiListener) {
        // Sends fixed title, summary, link and image values rather than caller data, and performs
        // no QQ install check first. The result is reported through iUiListener.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);//分享的类型
        params.putString("title", "标题");//分享的标题
        params.putString("summary", "要分享的摘要");//分享的摘要
        params.putString("targetUrl", "http://www.qq.com/news/1.html");//分享的内容跳转链接
        params.putString("imageUrl", "http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");//分享的图片路径
        params.putString("cflag", "其它附加功能");//附加选项
        mTencent.shareToQQ(context, params, iUiListener);
    }

    /**
     * qq分享图片
     */
    public static void shareImgToQQ(Tencent mTencent, Activity context, QQShareIUiListener iUiListener,String imgUrl) {
        // Unlike shareToQQ, this checks for a QQ client first. imgUrl is a local file path, placed
        // under the local-image key, not a web address.
        if (!isQQClientAvailable(context)) {
            ToastUtils.show("请安装手机QQ之后再分享吧～");
        } else {
            Bundle params = new Bundle();
            params.putInt("req_type", 5);
            params.putString("imageLocalUrl", imgUrl);//本地图片路径
            mTencent.shareToQQ(context, params, iUiListener);
        }
    }

    /**
     * qQ空间分享
     */
    public static void shareToQZone(Tencent mTencent, Activity context, QQShareIUiListener iUiListener) {
        // QZone takes its images as an ArrayList of strings under the image key, whereas the QQ
        // share takes a single string. All values here are fixed, and there is no install check.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);//分享的类型。
        params.putString("title", "标题");//分享的标题
        params.putString("summary", "要分享的摘要");//分享的摘要
        params.putString("targetUrl", "http://www.qq.com/news/1.html");//跳转的URL。
        ArrayList<String> urlList = new ArrayList<>();
        urlList.add("http://f.hiphotos.baidu.com/image/h%3D200/sign=6f05c5f929738bd4db21b531918a876c/6a600c338744ebf8affdde1bdef9d72a6059a702.jpg");
        params.putStringArrayList("imageUrl", urlList);//分享的图片, 以ArrayList<String>的类型传入。
        mTencent.shareToQzone(context, params, iUiListener);
    }

    /**
     * 发表说说到QQ空间
     */
    public static void publishToQzone(Tencent mTencent, Activity context, QQShareIUiListener iUiListener, ArrayList<String> FILE_LIST) {
        // The caller supplies the image list, while the summary text is fixed. The call goes
        // through publishToQzone rather than shareToQzone and uses its own type code.
        Bundle params = new Bundle();
        params.putInt("req_type", 3);
        params.putString("summary", "说说正文");
        params.putStringArrayList("imageUrl", FILE_LIST);
        mTencent.publishToQzone(context, params, iUiListener);
    }

    /**
     * Public entry point whose two flags choose which parts go into the Weibo message. The handler
     * must already be prepared by the caller.
     */
    public static void shareToWeibo(Context context, boolean hasText, boolean hasImage,   WbShareHandler mShareHandler) {
        sendMultiMessage(context,hasText, hasImage,mShareHandler);
    }


    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     */
    private static void sendMultiMessage(Context context,boolean hasText, boolean hasImage,   WbShareHandler mShareHandler) {
        // With both flags false, the message carries neither text nor image and is still handed to
        // the handler.
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (hasText) {
            weiboMessage.textObject = getTextObj();
        }
        if (hasImage) {
           weiboMessage.imageObject = getImageObj(context);
        }

        mShareHandler.shareMessage(weiboMessage, true);
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private static TextObject getTextObj() {
        // Text, title and action link are fixed; nothing is taken from the caller.
        TextObject textObject = new TextObject();
        textObject.text = "这里是分享的内容";
        textObject.title = "xxxx";
        textObject.actionUrl = "http://www.baidu.com";
        return textObject;
    }

    /**
     * 创建图片消息对象。
     *
     * @return 图片消息对象。
     */
    private static ImageObject getImageObj(Context context) {
        ImageObject imageObject = new ImageObject();

        // Decodes the app's launcher icon from resources on every call, so each message gets a new
        // bitmap.
        imageObject.setImageObject(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

        return imageObject;
    }

    private WebpageObject getWebpageObj(Context context) {
        WebpageObject mediaObject = new WebpageObject();
        // A freshly generated GUID identifies each web-page object.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = "#医生工作站#最新前沿相关文章推荐阅读";
        mediaObject.description = "最新前沿相关文章推荐阅读";
        // 设置缩略图。
        mediaObject.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        mediaObject.defaultText = "Webpage";
        return mediaObject;
    }

    /**
     * 分享文件到QQ或微信
     *
     * @param activity
     * @param filePath
     * @param type 1:QQ 其他:微信
     */
    public static void shareFileToTencent(Activity activity, String filePath, int type) {
        // The MIME type is always PDF, whatever the file's extension, so receiving apps treat the
        // stream as a PDF.
        String mimeType="application/pdf";
        Intent intent = new Intent(Intent.ACTION_SEND);
        // From API 23 on, the file goes out as a content URI from the app's FileProvider, whose
        // authority must match the declared provider; below that a file URI is put as the
        // extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Uri photoURI = FileProvider.getUriForFile(activity, "com.jallatec.zbb.fileprovider", new File(filePath));
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
        }else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        }

        // The read grant lets the target app open the content URI. NEW_TASK and the DEFAULT
        // category are set on the inner intent before it is wrapped in the chooser.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType(mimeType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // type 1 pins the intent to the full QQ package, and any other value pins WeChat. If the
        // chosen app is missing, a toast is shown and the method returns before anything starts.
        if (type == 1) {//分享到QQ
            if (!ShareUtil.isQQClientAvailable(activity)) {
                ToastUtils.show( "请安装手机QQ之后再分享吧～");
                return;
            } else {
                intent.setPackage("com.tencent.mobileqq");
            }
        } else {
            IWXAPI api = ZbbApplication.getWXAPI();
            boolean installed = api.isWXAppInstalled();
            if (!installed) {
                ToastUtils.show( "请安装微信之后再分享吧～");
                return;
            } else {
                intent.setPackage("com.tencent.mm");
            }
        }
        // Because setPackage restricts the targets to one app, the chooser offers only that app's
        // share activities.
        activity.startActivity(Intent.createChooser(intent, "分享文件"));
    }

}

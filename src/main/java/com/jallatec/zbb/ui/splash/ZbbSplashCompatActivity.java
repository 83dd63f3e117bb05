/*
 * Splash screen that gates entry on a one-time privacy-policy consent kept in shared preferences.
 * On start it writes a source tag and a flag to preferences. It then either requests runtime
 * permissions at once, when consent was given earlier, or shows a policy dialog that cannot be
 * cancelled. Accepting stores consent and requests permissions; declining ends the process. The
 * permission callback posts a jump to the main page two seconds later on a handler whose pending
 * work is dropped in onDestroy.
 */
package com.jallatec.zbb.ui.splash;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.PermissonCallBack;
import com.jallatec.zbb.base.activity.BaseCompatActivity;
import com.jallatec.zbb.ui.splash.widget.CustomVideoView;
import com.jallatec.zbb.urlrouter.business.ZBBRouterJump;
import com.jallatec.zbb.utils.FastClickUtil;
import com.jallatec.zbb.utils.StatusBarUtil;
import com.jallatec.zbb.utils.ZbbSpUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZbbSplashCompatActivity extends BaseCompatActivity implements PermissonCallBack {

    //视频播放器
    private CustomVideoView customVideoView;
    /**
     * Built once by showDialog; the null check there keeps a second dialog from being created.
     */
    private Dialog dialog;
    /**
     * Carries the delayed jump to the main page; it is cleared in onDestroy so the posted runnable
     * does not run after the activity is gone.
     */
    private final Handler mHandler = new Handler();
    /**
     * Dialog body text; the bracketed policy title inside it is found by regex below and made
     * clickable.
     */
    String mRefresh = "亲爱的用户，感谢您一直以来的支持！为了更好的保护您的权益，同时遵守相关监管要求。我们更新了《字棒棒隐私政策》，特向您说明如下：";

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);
        ZbbSpUtil.saveStringData("source", "网-Android-xiaomi");
        ZbbSpUtil.saveIntData("zbb_main_first", 1);
        // zbb_first becomes 1 only when the accept button is pressed, so later launches skip the
        // dialog and go straight to the permission request.
        if (ZbbSpUtil.getSaveIntData("zbb_first", 0) == 1) {
            requestPermisson(this);//动态权限
        } else {
            showDialog();
        }
    }

    /*隐私政策对话框*/
    private void showDialog() {
        // If a dialog already exists this method does nothing, so the dialog is never built or
        // shown twice.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_ys_policy, null);
            //获取对话框当前的参数值
            Window window = dialog.getWindow();
            //把该窗口定位到界面居中
            window.setGravity(Gravity.CENTER);
            //获得当前窗口的参数
            WindowManager.LayoutParams p = window.getAttributes();
            //设置当前窗口的宽度为屏幕宽度
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            //设置窗口的高度
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //将修改后的值赋值给当前窗口
            window.setAttributes(p);

            // These views come from the inflated layout, which becomes the dialog content only
            // further down, before show.
            TextView tvPolicy = view.findViewById(R.id.tv_policy);
            TextView tvFinish = view.findViewById(R.id.finish);
            TextView tvSure = view.findViewById(R.id.tv_sure);

            SpannableString ss = new SpannableString(mRefresh);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8A00")), 45, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 匹配《字棒棒隐私政策》用于部分点击

            Pattern pattern = Pattern.compile("《字棒棒隐私政策》");
            // Each match of the bracketed title gets a click span that opens the policy page
            // through the router; the fast-click check drops rapid repeat taps.
            Matcher matcher = pattern.matcher(mRefresh);
            while (matcher.find()) {
                ss.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (FastClickUtil.isFastClick()) {
                            return;
                        }
                        ZBBRouterJump.toWebH5(ZbbSplashCompatActivity.this, "http://file.app.example/privacy.html");
                    }
                }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvPolicy.setText(ss);
                // LinkMovementMethod is what passes taps on the text to the ClickableSpan; without
                // it the span does not react.
                tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // Decline button: a fast repeat tap skips the dismiss, but the process is killed
            // either way.
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtil.isFastClick()) {
                        dialog.dismiss();
                    }
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            });

            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Consent is saved before permissions are requested, so the next launch takes
                    // the permission path even if this run ends early.
                    if (!FastClickUtil.isFastClick()) {
                        ZbbSpUtil.saveIntData("zbb_first", 1);
                        requestPermisson(ZbbSplashCompatActivity.this);//动态权限
                        dialog.dismiss();
                    }
                }
            });

            // With both flags off, neither back nor an outside tap closes the dialog; only its two
            // buttons do.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(view);
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending main-page jump so it cannot start the next screen or call finish after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //权限回调 此处处理逻辑
    @Override
    public void PermissonGranted(boolean isPermission) {
        // Granted and denied take the same path: after 2000 ms the main page opens and the splash
        // finishes, so it does not stay on the back stack.
        if (isPermission) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //直接跳转
                    ZBBRouterJump.toMainPage(ZbbSplashCompatActivity.this);
                    finish();
                }
            }, 2000);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //直接跳转
                    ZBBRouterJump.toMainPage(ZbbSplashCompatActivity.this);
                    finish();
                }
            }, 2000);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zbb_splash;
    }


    private String[] images = {
            "http://d.hiphotos.baidu.com/image/pic/item/caef76094b36acafddc4da6576d98d1001e99c07.jpg",
            "http://e.hiphotos.baidu.com/image/pic/item/9a504fc2d562853531cb4eb59aef76c6a7ef637f.jpg",
            "http://f.hiphotos.baidu.com/image/pic/item/0e2442a7d933c8956c0e8eeadb1373f08202002a.jpg",
            "http://a.hiphotos.baidu.com/image/pic/item/bf096b63f6246b60cc18f9e5e1f81a4c510fa209.jpg",
            "http://e.hiphotos.baidu.com/image/pic/item/4610b912c8fcc3cef70d70409845d688d53f20f7.jpg",
            "http://g.hiphotos.baidu.com/image/pic/item/3ac79f3df8dcd100cc7c8eb5788b4710b8122f45.jpg",
            "http://c.hiphotos.baidu.com/image/pic/item/8ad4b31c8701a18b5d6017d7942f07082938fe9b.jpg",
            "http://c.hiphotos.baidu.com/image/pic/item/4bed2e738bd4b31c2d77ff3f8dd6277f9f2ff8ef.jpg",
            "http://b.hiphotos.baidu.com/image/pic/item/bd3eb13533fa828bb7033d60f71f4134970a5a14.jpg"
    };

}

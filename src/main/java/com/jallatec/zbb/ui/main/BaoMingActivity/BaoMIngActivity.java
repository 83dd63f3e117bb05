/*
 * Runs a sign-up screen with a rotating poster banner, a countdown to a deadline supplied by the
 * presenter, and a grade picker that submits the chosen grade. initView fills the banner and asks
 * BaoMingPresent for the deadline, which comes back through countdownTime and starts a
 * once-per-second Handler loop that redraws the time label. Tapping the sure button resets the
 * selection, opens a bottom dialog of nine grade options and launches a WeChat mini program page.
 * Confirming a grade in the dialog passes it to querySourcePackage. The sourcePackage callback
 * forwards the incoming "name" extra to SuccessfulRegistrationActivity and closes this screen.
 */
package com.jallatec.zbb.ui.main.BaoMingActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.activity.SuccessfulRegistrationActivity;
import com.jallatec.zbb.ui.main.presenter.BaoMingPresent;
import com.jallatec.zbb.ui.main.view.IBaomingView;
import com.jallatec.zbb.ui.share.ShareUtil;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.jallatec.zbb.utils.glide.GlideUtils;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the IBaomingView for BaoMingPresent, so the presenter reports results back through
 * countdownTime and sourcePackage.
 */
public class BaoMIngActivity extends BaseMvpCompatActivity<BaoMingPresent> implements IBaomingView {
    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.br_mian_banner)
    MZBannerView brMianBanner;
    @BindView(R.id.tv_shi)
    TextView tvShi;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.sure)
    TextView sure;

    /**
     * Holds the text of the grade picked in the dialog; an empty string means nothing is picked
     * yet, and the dialog's confirm button checks for exactly that.
     */
    private String classname = "";

    /**
     * Holds drawable resource ids, not URLs; their order is the banner page order, and
     * BannerViewHolder indexes this list by page position.
     */
    private List<Integer> imgsUrl = new ArrayList<>();
    /**
     * Taken from the launching intent's "name" extra and passed unchanged to
     * SuccessfulRegistrationActivity.
     */
    private String packageName;
    /**
     * The countdown Handler checks this before each redraw; when it is false the time label is
     * hidden instead of updated.
     */
    private boolean run = true;
    long day = 0;
    /**
     * Millisecond sizes used to split the remaining time into day, hour, minute and second parts.
     */
    long dayMillis = 24 * 60 * 60 * 1000;
    long hourMillis = 60 * 60 * 1000;
    long minuteMillis = 60 * 1000;
    long secondMillis = 1000;
    /**
     * Remaining milliseconds until the deadline; set in countdownTime and lowered by 1000 on each
     * Handler tick.
     */
    long Time =  0;

    @Override
    protected BaoMingPresent createPresenter() {
        // Stores the new presenter in the inherited presenter field as well as returning it,
        // because initView and the dialog call presenter directly.
        presenter = new BaoMingPresent(this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(BaoMIngActivity.this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bao_ming;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setTitleText("报名");
        // Records the "write_baoming" event with Umeng analytics each time the screen is set up.
        MobclickAgent.onEvent(this,"write_baoming");
        ztbTitle.setLeftIconCommonClickListener(this);
        packageName = getIntent().getStringExtra("name");
        imgsUrl.add(R.mipmap.haibao5_1);
        imgsUrl.add(R.mipmap.haibao5_2);
        imgsUrl.add(R.mipmap.haibao5_3);
        // setFlags replaces every paint flag, so anti-aliasing is switched back on in the next
        // line; the label is shown struck through.
        tvShi.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvShi.getPaint().setAntiAlias(true);//抗锯齿

        // Each page gets its own BannerViewHolder, which loads the resource id for that position.
        brMianBanner.setPages(imgsUrl, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        // Waits 5000 ms between automatic page changes.
        brMianBanner.setDelayedTime(5000);
        brMianBanner.setIndicatorRes(R.drawable.banner_ffb884_radius, R.drawable.banner_fb7e22_radius);
        brMianBanner.start();
        // Asks for the deadline; the answer arrives through countdownTime, which starts the
        // ticking.
        presenter.quareCountdownTime();

    }

    /**
     * Inner class so onBind can read the activity's imgsUrl list directly.
     */
    public class BannerViewHolder implements MZViewHolder<Integer> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item2, null);
            // Keeps the ImageView from this holder's inflated page so onBind can load into it
            // without searching again.
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        /**
         * Loads the drawable id at this page's position from imgsUrl into the cached ImageView
         * through GlideUtils.
         */
        @Override
        public void onBind(Context context, int position, Integer data) {
            // 数据绑定
            GlideUtils.loadImg2View(imgsUrl.get(position), mImageView);
        }
    }


    /**
     * IBaomingView callback; opens the success screen with the same "name" extra this screen
     * received.
     */
    @Override
    public void sourcePackage() {
        Intent intent = new Intent(BaoMIngActivity.this, SuccessfulRegistrationActivity.class);
        intent.putExtra("name", packageName);
        startActivity(intent);
        // Closes this screen so Back from the success screen does not return to the sign-up form.
        finish();
    }


    @SuppressLint("NewApi")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // The null check on the bound label stops a tick from drawing into a view that is
                // no longer bound.
                if (run && time != null) {
                    if (Time > 0) {
                        // Example: Time 90061000 gives day 1, hour 3661000/3600000 = 1, minute
                        // 61000/60000 = 1, second 1000/1000 = 1, and the label shows "01:01:01".
                        day = Time / dayMillis;
                        // Hours come from the remainder after whole days, so they stay between 0
                        // and 23; whole days never appear in the label.
                        long hour = Time % dayMillis / hourMillis;
                        long minute = Time % dayMillis % hourMillis / minuteMillis;
                        long second = Time % dayMillis % hourMillis % minuteMillis / secondMillis;
                        // The eight branches zero-pad each of hour, minute and second below 10;
                        // for example hour 5, minute 30, second 7 reaches the branch showing
                        // "05:30:07".
                        if (second < 10) {
                            if (minute < 10) {
                                if (hour< 10) {
                                    time.setText("0" + hour + ":0" + minute + ":0" + second);
                                }else {
                                    time.setText(hour + ":0" + minute + ":0" + second);
                                }
                            } else {
                                if (hour< 10) {
                                    time.setText("0" + hour+ ":" + minute + ":0" + second);
                                }else {
                                    time.setText(hour+ ":" + minute + ":0" + second);
                                }
                            }
                        } else {
                            if (minute < 10) {
                                if (hour< 10) {
                                    time.setText("0" + hour + ":0" + minute + ":" + second);
                                } else {
                                    time.setText(hour+ ":0" + minute + ":" + second);
                                }
                            } else {
                                if (hour< 10) {
                                    time.setText("0" + hour + ":" + minute + ":" + second);
                                } else {
                                    time.setText(hour + ":" + minute + ":" + second);
                                }
                            }
                        }

                        // Each tick subtracts a fixed 1000 ms and waits another second after
                        // drawing, so the count follows ticks, not the clock. When Time reaches 0
                        // or less no message is sent, and the last drawn text stays; a Time of
                        // 1000 shows "00:00:01" and the next tick does nothing.
                        Time = Time - 1000;
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                } else {
                    // Reached when run is false or the label is not bound; the label is hidden
                    // instead of updated.
                    time.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so Umeng can measure time spent on this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick before the activity is torn down, so the Handler, which holds a
        // reference to this activity, stops redrawing the label.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void countdownTime(BaoMingBean data) {
        // The bean's time is an absolute moment in milliseconds; subtracting the current time
        // gives the remaining span.
        Time = data.getTime();
        Date date = new Date();
        // This local long shadows the time TextView field; inside this method "time" is the
        // current epoch milliseconds.
        long time = date.getTime();
        Time = Time - time;

        // A deadline that has already passed gives Time 0 or less, so no tick starts and the label
        // keeps whatever the layout shows.
        if (Time > 0) {
            // Removing a queued tick before posting a new one keeps a single loop running; two
            // loops would each subtract 1000 ms per second.
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        }
    }

    @OnClick(R.id.sure)
    public void onViewClicked() {
        // Clears any earlier pick so the dialog's confirm button requires a fresh choice.
        classname = "";
        showlog();
        // Opens a WeChat mini program page whose query carries the "source" value saved in
        // ZbbSpUtil; it runs straight after the dialog is shown.
        ShareUtil.toWeChatProgrem(this, "/pages/bMing/index?source=" + ZbbSpUtil.getSaveStringData("source"));
    }

    /**
     * 年级选择弹窗
     */
    private void showlog() {
        // Builds a full-width dialog anchored at the bottom of the screen with its own enter and
        // exit animation style.
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_choose_classname, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.productDialog);
        // Zero decor padding together with MATCH_PARENT width lets the content reach both screen
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(v);
        // Nine grade options; every listener below sets the picked one to the bg_gray_radius_10
        // background with white text and resets the other eight to bg_gray_radius_6 with #474747
        // text.
        final TextView class_0 = v.findViewById(R.id.class_0);
        final TextView class_1 = v.findViewById(R.id.class_1);
        final TextView class_2 = v.findViewById(R.id.class_2);
        final TextView class_3 = v.findViewById(R.id.class_3);
        final TextView class_4 = v.findViewById(R.id.class_4);
        final TextView class_5 = v.findViewById(R.id.class_5);
        final TextView class_6 = v.findViewById(R.id.class_6);
        final TextView class_7 = v.findViewById(R.id.class_7);
        final TextView class_8 = v.findViewById(R.id.class_8);
        final TextView sure = v.findViewById(R.id.sure);
        dialog.show();
        class_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The option's visible text is the grade value later sent to the presenter.
                classname = class_0.getText().toString();
                class_0.setBackgroundResource(R.drawable.bg_gray_radius_10);
                class_1.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_2.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_3.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_4.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_5.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_6.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_7.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_8.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_0.setTextColor(Color.parseColor("#ffffff"));
                class_1.setTextColor(Color.parseColor("#474747"));
                class_2.setTextColor(Color.parseColor("#474747"));
                class_3.setTextColor(Color.parseColor("#474747"));
                class_4.setTextColor(Color.parseColor("#474747"));
                class_5.setTextColor(Color.parseColor("#474747"));
                class_6.setTextColor(Color.parseColor("#474747"));
                class_7.setTextColor(Color.parseColor("#474747"));
                class_8.setTextColor(Color.parseColor("#474747"));

            }
        });
        // Same selection pattern as class_0, with class_1 highlighted.
        class_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                classname = class_1.getText().toString();
                class_1.setBackgroundResource(R.drawable.bg_gray_radius_10);
                class_0.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_2.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_3.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_4.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_5.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_6.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_7.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_8.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_1.setTextColor(Color.parseColor("#ffffff"));
                class_0.setTextColor(Color.parseColor("#474747"));
                class_2.setTextColor(Color.parseColor("#474747"));
                class_3.setTextColor(Color.parseColor("#474747"));
                class_4.setTextColor(Color.parseColor("#474747"));
                class_5.setTextColor(Color.parseColor("#474747"));
                class_6.setTextColor(Color.parseColor("#474747"));
                class_7.setTextColor(Color.parseColor("#474747"));
                class_8.setTextColor(Color.parseColor("#474747"));

            }
        });
        // Same selection pattern, with class_2 highlighted.
        class_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                classname = class_2.getText().toString();
                class_2.setBackgroundResource(R.drawable.bg_gray_radius_10);
                class_1.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_0.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_3.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_4.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_5.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_6.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_7.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_8.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_2.setTextColor(Color.parseColor("#ffffff"));
                class_1.setTextColor(Color.parseColor("#474747"));
                class_0.setTextColor(Color.parseColor("#474747"));
                class_3.setTextColor(Color.parseColor("#474747"));
                class_4.setTextColor(Color.parseColor("#474747"));
                class_5.setTextColor(Color.parseColor("#474747"));
                class_6.setTextColor(Color.parseColor("#474747"));
                class_7.setTextColor(Color.parseColor("#474747"));
                class_8.setTextColor(Color.parseColor("#474747"));

            }
        });
        // Same selection pattern, with class_3 highlighted.
        class_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                classname = class_3.getText().toString();
                class_3.setBackgroundResource(R.drawable.bg_gray_radius_10);
                class_1.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_2.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_0.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_4.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_5.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_6.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_7.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_8.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_3.setTextColor(Color.parseColor("#ffffff"));
                class_1.setTextColor(Color.parseColor("#474747"));
                class_2.setTextColor(Color.parseColor("#474747"));
                class_0.setTextColor(Color.parseColor("#474747"));
                class_4.setTextColor(Color.parseColor("#474747"));
                class_5.setTextColor(Color.parseColor("#474747"));
                class_6.setTextColor(Color.parseColor("#474747"));
                class_7.setTextColor(Color.parseColor("#474747"));
                class_8.setTextColor(Color.parseColor("#474747"));

            }
        });
        // Same selection pattern, with class_4 highlighted.
        class_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                classname = class_4.getText().toString();
                class_4.setBackgroundResource(R.drawable.bg_gray_radius_10);
                class_1.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_2.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_3.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_0.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_5.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_6.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_7.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_8.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_4.setTextColor(Color.parseColor("#ffffff"));
                class_1.setTextColor(Color.parseColor("#474747"));
                class_2.setTextColor(Color.parseColor("#474747"));
                class_3.setTextColor(Color.parseColor("#474747"));
                class_0.setTextColor(Color.parseColor("#474747"));
                class_5.setTextColor(Color.parseColor("#474747"));
                class_6.setTextColor(Color.parseColor("#474747"));
                class_7.setTextColor(Color.parseColor("#474747"));
                class_8.setTextColor(Color.parseColor("#474747"));

            }
        });
        // Same selection pattern, with class_5 highlighted.
        class_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                classname = class_5.getText().toString();
                class_5.setBackgroundResource(R.drawable.bg_gray_radius_10);
                class_1.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_2.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_3.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_4.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_0.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_6.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_7.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_8.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_5.setTextColor(Color.parseColor("#ffffff"));
                class_1.setTextColor(Color.parseColor("#474747"));
                class_2.setTextColor(Color.parseColor("#474747"));
                class_3.setTextColor(Color.parseColor("#474747"));
                class_4.setTextColor(Color.parseColor("#474747"));
                class_0.setTextColor(Color.parseColor("#474747"));
                class_6.setTextColor(Color.parseColor("#474747"));
                class_7.setTextColor(Color.parseColor("#474747"));
                class_8.setTextColor(Color.parseColor("#474747"));

            }
        });
        // Same selection pattern, with class_6 highlighted.
        class_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                classname = class_6.getText().toString();
                class_6.setBackgroundResource(R.drawable.bg_gray_radius_10);
                class_1.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_2.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_3.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_4.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_5.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_0.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_7.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_8.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_6.setTextColor(Color.parseColor("#ffffff"));
                class_1.setTextColor(Color.parseColor("#474747"));
                class_2.setTextColor(Color.parseColor("#474747"));
                class_3.setTextColor(Color.parseColor("#474747"));
                class_4.setTextColor(Color.parseColor("#474747"));
                class_5.setTextColor(Color.parseColor("#474747"));
                class_0.setTextColor(Color.parseColor("#474747"));
                class_7.setTextColor(Color.parseColor("#474747"));
                class_8.setTextColor(Color.parseColor("#474747"));

            }
        });
        // Same selection pattern, with class_7 highlighted.
        class_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                classname = class_7.getText().toString();
                class_7.setBackgroundResource(R.drawable.bg_gray_radius_10);
                class_1.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_2.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_3.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_4.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_5.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_6.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_0.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_8.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_7.setTextColor(Color.parseColor("#ffffff"));
                class_1.setTextColor(Color.parseColor("#474747"));
                class_2.setTextColor(Color.parseColor("#474747"));
                class_3.setTextColor(Color.parseColor("#474747"));
                class_4.setTextColor(Color.parseColor("#474747"));
                class_5.setTextColor(Color.parseColor("#474747"));
                class_6.setTextColor(Color.parseColor("#474747"));
                class_0.setTextColor(Color.parseColor("#474747"));
                class_8.setTextColor(Color.parseColor("#474747"));

            }
        });
        // Same selection pattern, with class_8 highlighted.
        class_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                classname = class_8.getText().toString();
                class_8.setBackgroundResource(R.drawable.bg_gray_radius_10);
                class_1.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_2.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_3.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_4.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_5.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_6.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_7.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_0.setBackgroundResource(R.drawable.bg_gray_radius_6);
                class_8.setTextColor(Color.parseColor("#ffffff"));
                class_1.setTextColor(Color.parseColor("#474747"));
                class_2.setTextColor(Color.parseColor("#474747"));
                class_3.setTextColor(Color.parseColor("#474747"));
                class_4.setTextColor(Color.parseColor("#474747"));
                class_5.setTextColor(Color.parseColor("#474747"));
                class_6.setTextColor(Color.parseColor("#474747"));
                class_7.setTextColor(Color.parseColor("#474747"));
                class_0.setTextColor(Color.parseColor("#474747"));
            }
        });
        // This local sure is the dialog's confirm button and shadows the activity's bound sure
        // field.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no grade picked the dialog stays open and a toast asks the user to choose
                // one.
                if (classname.equals("")) {
                    ToastUtils.show("请选择年级");
                } else {
                    // Sends the picked grade to the presenter, then closes the dialog; the dialog
                    // closes only on this path.
                    presenter.querySourcePackage(classname);
                    dialog.dismiss();
                }

            }
        });

    }

}

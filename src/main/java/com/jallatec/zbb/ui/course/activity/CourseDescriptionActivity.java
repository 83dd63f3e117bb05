/*
 * Shows a course introduction page in a WebView and offers a button that opens the same course in
 * a WeChat mini program. initIntentData reads the course id and intro path from the launching
 * intent, and initView uses both. The intro is appended to the upload base URL to form the page
 * address, and the click handler puts the intro and the id into the mini-program path. If initView
 * ran before initIntentData, the intro would still be null and the URL would end in the text null.
 */
package com.jallatec.zbb.ui.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.course.presenter.CourseDescriptionPresenter;
import com.jallatec.zbb.ui.course.view.ICourseDescriptionView;
import com.jallatec.zbb.ui.share.ShareUtil;

public class CourseDescriptionActivity extends BaseMvpCompatActivity<CourseDescriptionPresenter> implements ICourseDescriptionView {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.img_web)
    WebView    webView;
    @BindView(R.id.tv_to_wexin_course)
    TextView   tvToWexinCourse;

    private CourseDescriptionPresenter presenter;
    public static final String COURSE_ID = "course_id";
    public static final String COURSE_INTRO = "intro";
    /**
     * Stays 0 when the intent carries no course_id extra.
     */
    private int packageId = 0;
    private String packageIntro;

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("课程介绍");
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Wide viewport with overview mode scales the page so its full width fits the screen, and
        // SINGLE_COLUMN lays the content out in one column.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(UrlContents.BASE_Upload_QiNiu_URL +  packageIntro);
        tvToWexinCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With intro "a.html" and id 12 the path becomes
                // /pages/course/courseInstruction/index?intro=a.html&id=12; the values are
                // concatenated as they are, without URL encoding.
                ShareUtil.toWeChatProgrem(CourseDescriptionActivity.this, "/pages/course/courseInstruction/index?intro="+ packageIntro +"&id="+packageId);

            }
        });
    }


    @Override
    protected void initIntentData(Intent intent) {
        super.initIntentData(intent);
        packageId =  intent.getIntExtra(COURSE_ID,0);
        packageIntro = intent.getStringExtra(COURSE_INTRO);
    }

    @Override
    protected CourseDescriptionPresenter createPresenter() {
        // The presenter is kept in this field as well as returned.
        presenter = new CourseDescriptionPresenter(this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_course_description;
    }

}

/*
 * Shows one page in a WebView whose address is the upload base URL from UrlContents followed by a
 * path taken from the launching intent. initIntentData stores that path from the COURSE_INTRO
 * extra, and initView joins it to the base URL and loads it. The loaded address includes the path
 * only if initIntentData has run before initView. The title bar's left icon gets the common click
 * listener from this activity.
 */
package com.jallatec.zbb.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseCompatActivity;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbTitleBar;

public class WebViewActivity extends BaseCompatActivity {
    @BindView(R.id.img_web)
    WebView webView;
    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;

    private String packageIntro;
    /**
     * Extra key under which callers pass the path that is appended to the upload base URL.
     */
    public static final String COURSE_INTRO = "intro";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);

        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 自适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true); // setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。
        // If the extra was missing, packageIntro is null and string concatenation appends the text
        // "null" to the base URL.
        String PATH = UrlContents.BASE_Upload_QiNiu_URL + packageIntro;
        webView.loadUrl(PATH);
    }

    @Override
    protected void initIntentData(Intent intent) {
        super.initIntentData(intent);
        packageIntro = intent.getStringExtra(COURSE_INTRO);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view;
    }

}

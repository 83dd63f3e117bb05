/*
 * About screen whose initView sets the title, wires the left icon to the activity's common click
 * handling, and shows the version as "版本 V" followed by the version name from VersionUtils.
 */
package com.jallatec.zbb.ui.setting.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.ZbbApplication;
import com.jallatec.zbb.base.activity.BaseCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.utils.VersionUtils;

public class AboutZbbActivity extends BaseCompatActivity {
    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.tv_zbb_version)
    TextView tvZbbVersion;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_about_zbb;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setTitleText("关于字棒棒");
        ztbTitle.setLeftIconCommonClickListener(this);
        // Uses the application instance from ZbbApplication rather than this activity to look up
        // the version.
        String versionName = VersionUtils.getInstance(ZbbApplication.getInstance()).getVersionName();
        tvZbbVersion.setText("版本 V" + versionName);
    }

}

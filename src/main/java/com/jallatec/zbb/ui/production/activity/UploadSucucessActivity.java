/*
 * Shows the upload-success screen. finish is overridden, so every close of this screen, including
 * a tap on the success text, first starts ZbbMainCompatActivity and then closes this one.
 */
package com.jallatec.zbb.ui.production.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;

public class UploadSucucessActivity extends BaseCompatActivity {
    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.tv_update_result_success)
    TextView tvUpdateResultSuccess;

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setBackgroudColor(Color.WHITE);
        ztbTitle.setLeftIconCommonClickListener(this);
        tvUpdateResultSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void finish() {
        Intent intent = new Intent(this, ZbbMainCompatActivity.class);
        // The extra key "1001" carries the value 1000 to the main activity.
        intent.putExtra("1001", 1000);
        startActivity(intent);
        // The main activity is started before this one finishes, so the user lands there rather
        // than on the previous screen.
        super.finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_upload_sucucess;
    }
}

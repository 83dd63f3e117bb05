/*
 * Developer screen for choosing which backend and which H5 environment the app uses. Two radio
 * groups keep the chosen states in type and typeH5, defaulting to ONLINE and ONLINEH5. Confirming
 * writes them into ZbbBuilder, with a non-empty server URL overriding the server group by the
 * SERVER state, then logs out and ends the process. A second field routes an entered H5 address
 * through RouteUtils without saving anything.
 */
package com.jallatec.zbb.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.urlrouter.business.RouteUtils;
import com.jallatec.zbb.utils.FastClickUtil;
import com.jallatec.zbb.utils.ZbbBuilder;
import com.jallatec.zbb.utils.ZbbSpUtil;

/**
 * 用于开发时选择测试环境
 */
public class EnvironmentSwitchCompatActivity extends BaseCompatActivity {
    @BindView(R.id.online)
    RadioButton online;
    @BindView(R.id.pre)
    RadioButton pre;
    @BindView(R.id.test)
    RadioButton test;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.yes)
    TextView yes;
    @BindView(R.id.onlineh5)
    RadioButton onlineh5;
    @BindView(R.id.preh5)
    RadioButton preh5;
    @BindView(R.id.testh5)
    RadioButton testh5;
    @BindView(R.id.h5group)
    RadioGroup h5group;
    @BindView(R.id.h5EditText)
    EditText h5EditText;
    @BindView(R.id.serverEditText)
    EditText serverEditText;
    @BindView(R.id.jumpH5EditText)
    EditText jumpH5EditText;
    @BindView(R.id.jumpBtn)
    TextView jumpBtn;

    /**
     * Applied on confirm only when the server URL field is blank.
     */
    ZbbBuilder.EnvironmentState type = ZbbBuilder.EnvironmentState.ONLINE;
    ZbbBuilder.EnvironmentState typeH5 = ZbbBuilder.EnvironmentState.ONLINEH5;

    @Override
    public void initView(Bundle savedInstanceState) {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.online:
                        type = ZbbBuilder.EnvironmentState.ONLINE;
                        break;
                    case R.id.pre:
                        type = ZbbBuilder.EnvironmentState.PRE;
                        break;
                    case R.id.test:
                        type = ZbbBuilder.EnvironmentState.TEST;
                        break;
                    default:
                        break;
                }
            }
        });
        h5group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.onlineh5:
                        typeH5 = ZbbBuilder.EnvironmentState.ONLINEH5;
                        break;
                    case R.id.preh5:
                        typeH5 = ZbbBuilder.EnvironmentState.PREH5;
                        break;
                    case R.id.testh5:
                        typeH5 = ZbbBuilder.EnvironmentState.TESTH5;
                        break;
                    default:
                        break;
                }
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped. The H5 state and parameter are stored first, then
                // the server choice; only then is the user logged out, the activity finished and
                // the process killed, after which nothing further runs.
                if (!FastClickUtil.isFastClick()) {
                    ZbbBuilder.setEnvironmentH5(typeH5);
                    // Blank or whitespace-only input leaves the H5 parameter ZbbBuilder already
                    // holds.
                    if(!TextUtils.isEmpty(h5EditText.getText().toString().trim())) {
                        ZbbBuilder.setH5Param(h5EditText.getText().toString().trim());
                    }
                    // Example: a URL typed here is stored and selects SERVER whatever radio button
                    // is checked; a blank field applies type instead.
                    if(!TextUtils.isEmpty(serverEditText.getText().toString().trim())){
                        ZbbBuilder.setServerUrl(serverEditText.getText().toString().trim());
                        ZbbBuilder.setEnvironment(ZbbBuilder.EnvironmentState.SERVER);
                    }else {
                        ZbbBuilder.setEnvironment(type);
                    }
                    logout();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);
                }
            }
        });
        jumpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is checked and routed untrimmed, so input of only spaces is still
                // routed.
                if (!FastClickUtil.isFastClick()&&!TextUtils.isEmpty(jumpH5EditText.getText().toString())) {
                    RouteUtils.route(EnvironmentSwitchCompatActivity.this, jumpH5EditText.getText().toString());
                }
            }
        });

        // Buttons are restored only when ZbbBuilder reports a changed environment; otherwise none
        // starts checked and the ONLINE defaults apply. The listeners above are already set, so
        // each setChecked also updates type and typeH5. Any server state but PRE or TEST, SERVER
        // included, checks online and so sets type to ONLINE.
        if (ZbbBuilder.isChangeEnvironmentState()) {
            if (ZbbBuilder.getEnvironment() == ZbbBuilder.EnvironmentState.PRE) {
                pre.setChecked(true);
            } else if (ZbbBuilder.getEnvironment() == ZbbBuilder.EnvironmentState.TEST) {
                test.setChecked(true);
            } else {
                online.setChecked(true);
            }

            if (ZbbBuilder.getEnvironmentH5() == ZbbBuilder.EnvironmentState.PREH5) {
                preh5.setChecked(true);
            } else if (ZbbBuilder.getEnvironmentH5() == ZbbBuilder.EnvironmentState.TESTH5) {
                testh5.setChecked(true);
            } else {
                onlineh5.setChecked(true);
            }
        }

    }

    /**
     * Clears the stored login through ZbbSpUtil and finishes this screen before the caller kills
     * the process.
     */
    private void logout() {
        ZbbSpUtil.userLogout();
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_environment_switch;
    }
}

/*
 * Account profile editor that shows the user's name, location and job. It sends the whole
 * AppAccountModel to AccountPresenter whenever a field changes or the title bar's save text is
 * tapped. The job list and the account arrive through queryAccountWorkResult and
 * queryAccountResult, and both are held in fields that later edits change. The location comes from
 * PickerViewUtil's address picker and the job from SelecteStudentDataCompatActivity via
 * startActivityForResult. queryChangeData closes the screen once a change is confirmed.
 */
package com.jallatec.zbb.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.dialog.CommonInputDialog;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.activity.SelecteStudentDataCompatActivity;
import com.jallatec.zbb.ui.setting.model.AccountWorkModel;
import com.jallatec.zbb.ui.setting.model.AppAccountModel;
import com.jallatec.zbb.ui.setting.presenter.AccountPresenter;
import com.jallatec.zbb.ui.setting.view.IAccountView;
import com.jallatec.zbb.utils.PickerViewUtil;
import com.jallatec.zbb.utils.StatusBarUtil;
import com.jallatec.zbb.utils.ZbbTextUtils;
import com.hjq.toast.ToastUtils;

public class AccountDataCompatActivity extends BaseMvpCompatActivity<AccountPresenter> implements IAccountView, PickerViewUtil.PickCallBack {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.tv_account_name)
    EditText tvAccountName;
    @BindView(R.id.tv_account_area)
    TextView tvAccountArea;
    @BindView(R.id.tv_account_job)
    TextView tvAccountJob;
    @BindView(R.id.rl_account_invoice)
    RelativeLayout rlAccountInvoice;
    @BindView(R.id.rl_account_protocol)
    RelativeLayout rlAccountProtocol;
    /**
     * Set in createPresenter and kept here so click handlers can call it directly.
     */
    private AccountPresenter presenter;
    /**
     * Null until queryAccountResult delivers data; every edit path changes this object and resends
     * it whole.
     */
    private AppAccountModel accountModel;
    /**
     * Job list from queryAccountWorkResult, used to map job ids to names and names back to ids.
     */
    private AccountWorkModel accountWorkModel;
    /**
     * Request code that marks the job picker's result in onActivityResult.
     */
    public static final int KEY_REQUEST_CODE = 1000;

    @Override
    protected AccountPresenter createPresenter() {
        presenter = new AccountPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_data;
    }

    @Override
    protected void initIntentData(Intent intent) {
        // Requests the job list, which queryAccountResult needs to turn the account's workId into
        // a job name.
        presenter.queryJobList();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText(getResources().getString(R.string.zhanghuziliao));
        ztbTitle.setTitleRightText("保存");
        ztbTitle.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no model to send before the account has loaded, so the user is asked to
                // retry.
                if (accountModel == null) {
                    ToastUtils.show("数据加载中，请稍后再试");
                    return;
                }
                try {

                    // An empty name field leaves the stored name unchanged rather than blanking
                    // it.
                    if (!TextUtils.isEmpty(ZbbTextUtils.getContent(tvAccountName))) {
                        accountModel.getAppAccount().setAccountName(ZbbTextUtils.getContent(tvAccountName));
                    }
                    presenter.queryEditAccountData(accountModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.tv_account_name, R.id.tv_account_job, R.id.tv_account_area, R.id.rl_account_invoice, R.id.rl_account_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_account_job:
                //选择职业
                Intent intent2 = new Intent(AccountDataCompatActivity.this, SelecteStudentDataCompatActivity.class);
                // Passes type 3, the current workId and the job list as JSON so the picker can
                // show and preselect the options; its answer comes back in onActivityResult under
                // KEY_REQUEST_CODE.
                intent2.putExtra("param_type", 3);
                intent2.putExtra("param_label_id", accountModel.getAppAccount().getWorkId());
                intent2.putExtra("param_list", new Gson().toJson(accountWorkModel));
                startActivityForResult(intent2, KEY_REQUEST_CODE);
                break;
            case R.id.tv_account_area:
                // The activity itself is the callback, so the chosen address lands in
                // pickStringCallBack.
                PickerViewUtil.openAddressPick(this, this);
                break;
            case R.id.rl_account_invoice:
                break;
            case R.id.rl_account_protocol:
                //用户协议
                break;
        }
    }

    private void inputText(String title, TextView textView) {
        CommonInputDialog.newInstance()
                .setTitleText(title)
                .setBodyText(textView.getText().toString().trim())
                .setLeftButtonText("取消")
                .setCommonButtonText("确定")
                .setCommonListener(new CommonInputDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, String inputText) {
                        if (!TextUtils.isEmpty(inputText)) {
                            textView.setText(inputText);
                            accountModel.getAppAccount().setAccountName(inputText);
                            presenter.queryEditAccountData(accountModel);
                        }
                    }
                }).showDialog(this);
    }

    @Override
    public void pickStringCallBack(String address) {
        tvAccountArea.setText(address);
        accountModel.getAppAccount().setLocation(address);
        presenter.queryEditAccountData(accountModel);
    }


    @Override
    public void queryAccountWorkResult(AccountWorkModel data) {
        // Only stored here; the job label is resolved in queryAccountResult, and the reverse
        // lookup happens in onActivityResult.
        this.accountWorkModel = data;
    }

    @Override
    public void queryAccountResult(AppAccountModel accountModel) {
        // A null result keeps any model loaded earlier.
        if (accountModel == null) return;
        this.accountModel = accountModel;
        try {
            if (!TextUtils.isEmpty(accountModel.getAppAccount().getAccountName())) {
                tvAccountName.setText(accountModel.getAppAccount().getAccountName());
                // Places the cursor after the last character of the loaded name.
                tvAccountName.setSelection(accountModel.getAppAccount().getAccountName().length());
            }
            if (!TextUtils.isEmpty(accountModel.getAppAccount().getLocation())) {
                tvAccountArea.setText(accountModel.getAppAccount().getLocation());
            }
            // The job label is filled only if the job list arrived before this account; otherwise
            // it stays as the layout left it. If several entries share the id, the last one's name
            // is shown.
            if (accountWorkModel != null && accountWorkModel.getAppWork().size() > 0) {
                for (int i = 0; i < accountWorkModel.getAppWork().size(); i++) {
                    if (accountWorkModel.getAppWork().get(i).getWorkId() == accountModel.getAppAccount().getWorkId()) {
                        tvAccountJob.setText(accountWorkModel.getAppWork().get(i).getWorkName());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queryChangeData() {
        // Confirms the edit and closes the screen.
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result intent is ignored.
        if (data == null) return;
        if (requestCode == KEY_REQUEST_CODE) {

            try {
                String labels = data.getStringExtra("param_labels");
                tvAccountJob.setText(labels);
                // The picker returns only a label, so the id is found by exact name match. For
                // example, a label equal to the name of the entry with workId 5 saves 5; the last
                // matching entry wins, and no match leaves 0.
                int id = 0;
                for (int i = 0; i < accountWorkModel.getAppWork().size(); i++) {
                    if (TextUtils.equals(labels, accountWorkModel.getAppWork().get(i).getWorkName())) {
                        id = accountWorkModel.getAppWork().get(i).getWorkId();
                    }
                }
                accountModel.getAppAccount().setWorkId(id);
                // Sends the updated model at once, as the address picker does.
                presenter.queryEditAccountData(accountModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Shows a login incentive screen with three star images, a text line and a finish label. Tapping
 * the finish label closes the screen. It fills the hooks of the base MVP activity: getLayoutResId
 * supplies the layout, the annotated fields receive its views, createPresenter builds the
 * presenter, and initView styles the status bar and attaches the click handler.
 */
package com.jallatec.zbb.ui.incentive;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.ui.incentive.presenter.LoginIncentivePresenter;
import com.jallatec.zbb.ui.incentive.view.ILoginIncentiveView;
import com.jallatec.zbb.utils.StatusBarUtil;

public class LoginIncentiveActivity extends BaseMvpCompatActivity<LoginIncentivePresenter>
        implements ILoginIncentiveView {

    @BindView(R.id.iv_incentive_star_1)
    ImageView ivIncentiveStar1;
    @BindView(R.id.iv_incentive_star_2)
    ImageView ivIncentiveStar2;
    @BindView(R.id.iv_incentive_star_3)
    ImageView ivIncentiveStar3;
    @BindView(R.id.tv_incentive_text)
    TextView tvIncentiveText;
    @BindView(R.id.tv_incentive_finish)
    TextView tvIncentiveFinish;

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);
        // This listener is the screen's only user action. The stars and text are bound but never
        // changed here.
        tvIncentiveFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login_incentive;
    }

    @Override
    protected LoginIncentivePresenter createPresenter() {
        // Passes this activity as the view the presenter reports to, and also stores the presenter
        // in the inherited field.
        presenter = new LoginIncentivePresenter(this);
        return presenter;
    }
}

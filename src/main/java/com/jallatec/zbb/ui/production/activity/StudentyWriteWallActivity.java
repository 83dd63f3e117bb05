/*
 * Shows one student's profile and works for the account id passed in the launching intent. Data
 * arrives through a chain of calls. initView asks the presenter for works. getAccountOpus stores
 * the total count and then requests account info. getAccountInfo fills the header and builds the
 * two tab pages. Because account info is only requested from getAccountOpus, totalnum is already
 * set when the first tab label is written.
 */
package com.jallatec.zbb.ui.production.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.adapter.ZbbFragmentPageAdapter;
import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.main.widget.NoScrollViewPager;
import com.jallatec.zbb.ui.production.fragment.StudentWriteWallAllFragment;
import com.jallatec.zbb.ui.production.fragment.StudentWriteWallUpFragment;
import com.jallatec.zbb.ui.production.model.AccountInfo;
import com.jallatec.zbb.ui.production.presenter.StudentWriteWallPresenter;
import com.jallatec.zbb.ui.production.view.IStudentWallView;
import com.jallatec.zbb.utils.StatusBarUtil;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生信息
 **/
public class StudentyWriteWallActivity extends BaseMvpCompatActivity<StudentWriteWallPresenter> implements IStudentWallView {
    @BindView(R.id.zmt_mine_title)
    ZbbTitleBar zmtMineTitle;
    @BindView(R.id.iv_mine_head_img)
    ImageView ivMineHeadImg;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_student_grade)
    TextView tvStudentGrade;
    @BindView(R.id.tv_lianzi_date)
    TextView tvLianziDate;
    @BindView(R.id.tv_up_qiang)
    TextView tvUpQiang;
    @BindView(R.id.tv_get_praise)
    TextView tvGetPraise;
    @BindView(R.id.tv_start_num)
    TextView tvStartNum;
    @BindView(R.id.tl_study)
    TabLayout tlStudy;
    @BindView(R.id.vp_study_course)
    NoScrollViewPager vpStudyCourse;
    /**
     * Read from the "accountId" extra and passed unchanged to both presenter queries and both
     * fragments; it stays null if the extra is absent.
     */
    String accountId;
    /**
     * Kept from createPresenter so the view callbacks below can issue the next request in the
     * chain.
     */
    StudentWriteWallPresenter presenter;
    private ArrayList<Fragment> pageList;
    /**
     * Total number of works reported by getAccountOpus; it stays 0 until that callback runs and is
     * only used in the first tab's label.
     */
    private int totalnum = 0;

    @Override
    protected void initIntentData(Intent intent) {
        super.initIntentData(intent);
        accountId = intent.getStringExtra("accountId");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);
        zmtMineTitle.setLeftIconCommonClickListener(this);
        zmtMineTitle.setTitleText("学生信息");
        // Starts the request chain; the reply comes back through getAccountOpus, not here.
        presenter.queryWriteWallData(1, accountId, "0");
    }

    @Override
    protected StudentWriteWallPresenter createPresenter() {
        presenter = new StudentWriteWallPresenter(this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_studenty_write_wall;
    }

    @Override
    public void getAccountInfo(AccountInfo json) {
        // The account image is preferred and the getWxImg image is the fallback; if both are
        // empty, the image view is left as the layout set it.
        if (TextUtils.isEmpty(json.getInfo().getAccountImg())) {
            if (!TextUtils.isEmpty((json.getInfo().getWxImg()))) {
                GlideImageUtil.getInstance().showCircleImageView(StudentyWriteWallActivity.this, json.getInfo().getWxImg(), ivMineHeadImg);
            }
        } else {
            GlideImageUtil.getInstance().showCircleImageView(StudentyWriteWallActivity.this, json.getInfo().getAccountImg(), ivMineHeadImg);
        }
        // Name and class are only written when non-empty, so the layout's default text remains
        // otherwise.
        if (!TextUtils.isEmpty(json.getInfo().getAccountName()))
            tvStudentName.setText(json.getInfo().getAccountName());
        if (!TextUtils.isEmpty(json.getInfo().getClassName()))
            tvStudentGrade.setText(json.getInfo().getClassName());
        // Each counter gets a unit suffix, e.g. a wall count of 3 shows as "3次".
        tvGetPraise.setText(json.getInfo().getUpTotalNum() + "次");
        tvUpQiang.setText(json.getInfo().getWallNum() + "次");
        tvLianziDate.setText(json.getInfo().getTotalNum() + "天");
        tvStartNum.setText(json.getInfo().getLollipopNum() + "个");

        tlStudy.addTab(tlStudy.newTab());
        tlStudy.addTab(tlStudy.newTab());
        // Both pages are scoped to the same account and differ only by the type code: "0" for the
        // all-works fragment and "1" for the up fragment.
        pageList = new ArrayList<>();
        pageList.add(StudentWriteWallAllFragment.getInstance("0", accountId));
        pageList.add(StudentWriteWallUpFragment.getInstance("1", accountId));
        FragmentManager fragment = getSupportFragmentManager();
        ZbbFragmentPageAdapter adapter = new ZbbFragmentPageAdapter(fragment, pageList);
        vpStudyCourse.setNoScroll(true);
        vpStudyCourse.setAdapter(adapter);
        vpStudyCourse.setCurrentItem(0);
        // setupWithViewPager rebuilds the tabs from the adapter, so the tab texts must be set
        // after this call or they would be replaced.
        tlStudy.setupWithViewPager(vpStudyCourse);
        // Uses the count stored earlier by getAccountOpus, e.g. 12 gives "TA的作品（12）".
        tlStudy.getTabAt(0).setText("TA的作品（" + totalnum + "）");
        tlStudy.getTabAt(1).setText("上墙作品（" + json.getInfo().getWallNum() + "）");
        tlStudy.setTabIndicatorFullWidth(false);
    }

    @Override
    public void getAccountOpus(List<ProductWallModel> list, int totalnum) {
        // Stores the count before requesting account info, so the count is ready when
        // getAccountInfo builds the tab labels.
        this.totalnum = totalnum;
        presenter.queryAccountInfo(accountId);
    }

    /**
     * This screen takes no action on this callback.
     */
    @Override
    public void setCoutUpSuccess(Boolean data, int closeMenu) {

    }
}

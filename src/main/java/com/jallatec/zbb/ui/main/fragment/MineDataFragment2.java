/*
 * Shows the student's profile and counters and routes taps on its entries to other screens. Each
 * time the lazy-load base reports the fragment visible, it asks MinePresenter to query account
 * data, and results come back through the IMineView callbacks. setMineData fills the bound views
 * and keeps the InfoBean so the profile-editing screen can be opened with it. loginFailed restarts
 * login in a fresh task. ButterKnife binds the fields after the base inflates the layout and
 * clears them in onDestroyView, so the fields are usable only between those two callbacks.
 */
package com.jallatec.zbb.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.fragment.BaseLazyLoadMvpFragment;
import com.jallatec.zbb.title.ZbbMineTitle;
import com.jallatec.zbb.ui.course.activity.MineCourseActivity2;
import com.jallatec.zbb.ui.login.activity.LoginMainActivity;
import com.jallatec.zbb.ui.main.activity.FeedbackActivity;
import com.jallatec.zbb.ui.main.model.ClockNumBean;
import com.jallatec.zbb.ui.main.presenter.MinePresenter;
import com.jallatec.zbb.ui.main.view.IMineView;
import com.jallatec.zbb.ui.production.activity.MineWriteWallCompatActivity2;
import com.jallatec.zbb.ui.setting.activity.StudentDataCompatActivity;
import com.jallatec.zbb.ui.setting.activity.AboutZbbActivity;
import com.jallatec.zbb.ui.setting.activity.ZbbSettingCompatActivity;
import com.jallatec.zbb.ui.setting.model.UserInfoBean;
import com.jallatec.zbb.ui.shopping.activity.ZbbShoppingActivity;
import com.jallatec.zbb.utils.FastClickUtil;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

/**
 * Keeps one presenter for its lifetime and is that presenter's IMineView; onViewClicked is the
 * single target of every tap listener the binding class installs.
 */
public class MineDataFragment2 extends BaseLazyLoadMvpFragment<MinePresenter> implements IMineView {


    /**
     * These fields are null before binding and after onDestroyView unbinds, so code touching them
     * must run only while the view exists.
     */
    @BindView(R.id.zmt_mine_title)
    ZbbMineTitle zmtMineTitle;
    @BindView(R.id.iv_mine_head_img)
    ImageView ivMineHeadImg;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_student_grade)
    TextView tvStudentGrade;
    @BindView(R.id.tv_student_num)
    TextView tvStudentNum;
    @BindView(R.id.tv_edit_student_data)
    TextView tvEditStudentData;
    @BindView(R.id.tv_lianzi_date)
    TextView tvLianziDate;
    @BindView(R.id.tv_get_praise)
    TextView tvGetPraise;
    @BindView(R.id.tv_up_qiang)
    TextView tvUpQiang;
    @BindView(R.id.tv_start_num)
    TextView tvStartNum;
    @BindView(R.id.rl_mine_study_course)
    RelativeLayout rlMineStudyCourse;
    @BindView(R.id.rl_mine_study_product)
    RelativeLayout rlMineStudyProduct;
    @BindView(R.id.rl_mine_shopping)
    RelativeLayout rlMineShopping;
    @BindView(R.id.rl_mine_feedback)
    RelativeLayout rlMineFeedback;
    @BindView(R.id.rl_mine_setting)
    RelativeLayout rlMineSetting;
    @BindView(R.id.rl_setting_about_zbb)
    RelativeLayout rlSettingAboutZbb;

    /**
     * Returned by ButterKnife.bind; calling unbind on it nulls the view fields and detaches the
     * click listeners.
     */
    Unbinder unbinder;
    /**
     * Same instance that createPresenter hands to the base; onFragmentVisble dereferences it, so
     * createPresenter has to run before the first visibility callback.
     */
    private MinePresenter presenter;
    /**
     * Last profile passed to setMineData; it is null until then and is handed unchanged to the
     * profile-editing screen.
     */
    private UserInfoBean.InfoBean mUserInfo;


    @Override
    protected MinePresenter createPresenter() {
        presenter = new MinePresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_study2;
    }

    @Override
    public void onFragmentVisble() {
        // Queries again on every visibility callback, so the counters refresh each time the
        // fragment is shown, not only once at creation.
        super.onFragmentVisble();
        //查询用户的数据信息
        presenter.queryAccountData();
    }

    @Override
    protected void initViews(View mRootView, Bundle savedInstanceState) {

    }

    /**
     * Text views are overwritten only when the new value is non-empty, so an empty field leaves
     * the previous text. The avatar prefers accountImg, falls back to wxImg only when accountImg
     * is empty, and stays unchanged when both are empty.
     */
    @Override
    public void setMineData(UserInfoBean.InfoBean infoBean) {
        // Any exception is caught and printed. A null infoBean, for example, still sets mUserInfo
        // to null and then throws at getStudentId, so the views keep their old text.
        try {
            this.mUserInfo = infoBean;
            if (!TextUtils.isEmpty(infoBean.getStudentId())) {
                // Example: studentId "1024" is shown as "学号：1024".
                tvStudentNum.setText("学号：" + infoBean.getStudentId());
            }

            if (!TextUtils.isEmpty(infoBean.getAccountImg())) {
                GlideImageUtil.getInstance().showCircleImageView(getContext(), infoBean.getAccountImg(), ivMineHeadImg);
            } else if (!TextUtils.isEmpty(infoBean.getWxImg())) {
                GlideImageUtil.getInstance().showCircleImageView(getContext(), infoBean.getWxImg(), ivMineHeadImg);
            }

            if (!TextUtils.isEmpty(infoBean.getAccountName())) {
                tvStudentName.setText(infoBean.getAccountName());
            }

            if (!TextUtils.isEmpty(infoBean.getClassName())) {
                tvStudentGrade.setText(infoBean.getClassName());
            }
            // The counters are always written, with a unit suffix joined by string concatenation:
            // upTotalNum 12 shows "12次", totalNum 30 shows "30天".
            tvGetPraise.setText(infoBean.getUpTotalNum() + "次");

            tvUpQiang.setText(infoBean.getWallNum() + "次");

            tvLianziDate.setText(infoBean.getTotalNum() + "天");

            tvStartNum.setText(infoBean.getStarsNum()+"个");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginFailed() {
        Intent intent = new Intent(getContext(), LoginMainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the current task's activities, including this
        // fragment's host, so Back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base inflates the layout, and binding must follow on the returned root.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super drops references to the destroyed views; the fragment instance can
        // outlive its view, for example on the back stack.
        unbinder.unbind();
    }


    @Override
    public void clockNum(ClockNumBean data) {

    }

    /**
     * Each branch is skipped when FastClickUtil.isFastClick() reports true. That check comes on
     * top of the debouncing in the binding's listeners.
     */
    @OnClick({R.id.iv_mine_head_img, R.id.tv_edit_student_data, R.id.rl_mine_study_course, R.id.rl_mine_study_product, R.id.rl_mine_shopping, R.id.rl_mine_feedback, R.id.rl_mine_setting, R.id.rl_setting_about_zbb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_head_img:
            // The head image and the edit link fall through to the same branch and both open the
            // profile-editing screen.
            case R.id.tv_edit_student_data:
                if (!FastClickUtil.isFastClick()) {
                    Intent intent = new Intent(getContext(), StudentDataCompatActivity.class);
                    //这里用bundle去放对象
                    Bundle bundle = new Bundle();
                    // The profile travels as a Serializable inside a nested Bundle: the outer
                    // extra key is "bundle_name" and the inner key is "bundle_data", so the
                    // receiver must read both. The value is null if setMineData has not run yet.
                    bundle.putSerializable("bundle_data", mUserInfo);
                    intent.putExtra("bundle_name", bundle);
                    startActivity(intent);
                }
                break;

            case R.id.rl_mine_study_course:

                if (!FastClickUtil.isFastClick()) {
                    jumpToClass(MineCourseActivity2.class);
                }
                break;


            case R.id.rl_mine_study_product:
                if (!FastClickUtil.isFastClick()) {
                    Intent intent = new Intent(getContext(), MineWriteWallCompatActivity2.class);
                    intent.putExtra("packageId", "");
                    startActivity(intent);
                }
                break;
            case R.id.rl_mine_shopping:
                if (!FastClickUtil.isFastClick()) {
                    jumpToClass(ZbbShoppingActivity.class);

                }
                break;
            case R.id.rl_mine_feedback:
                if (!FastClickUtil.isFastClick()) {
                    jumpToClass(FeedbackActivity.class);

                }
                break;
            case R.id.rl_mine_setting:
                if (!FastClickUtil.isFastClick()) {
                    jumpToClass(ZbbSettingCompatActivity.class);

                }
                break;
            case R.id.rl_setting_about_zbb:
                if (!FastClickUtil.isFastClick()) {
                    jumpToClass(AboutZbbActivity.class);
                }
                break;

        }
    }


    //跳转到某个类的方法
    private void jumpToClass(Class cla) {
        // Starts the given activity with no extras; used by the entries that pass no data.
        startActivity(new Intent(getContext(), cla));
    }
}

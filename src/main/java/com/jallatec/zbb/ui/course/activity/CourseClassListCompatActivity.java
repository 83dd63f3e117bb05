/*
 * Shows one course package: header info, a tab page per sub-course, buttons to sign up and to view
 * submitted work, and a prompt offering to add a tutor. initIntentData reads the title, package ID
 * and hold state. initView sets up the pager and asks the presenter for the package data and the
 * account data. queryDataResult fills the header, builds one CourseClassListFragment per
 * sub-course and wires the buttons. setMineData decides whether to show the tutor dialog, and
 * addSuccess closes it after the user's choice is sent. The dialog is kept in a field so it is
 * built once and dismissed in onDestroy.
 */
package com.jallatec.zbb.ui.course.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbShoppingTitle;
import com.jallatec.zbb.ui.course.fragment.CourseClassListFragment;
import com.jallatec.zbb.ui.course.model.CourseClassListModel;
import com.jallatec.zbb.ui.course.presenter.CourseListPresenter;
import com.jallatec.zbb.ui.course.view.ICourseListView;
import com.jallatec.zbb.ui.main.BaoMingActivity.BaoMIngActivity;
import com.jallatec.zbb.ui.main.adapter.ZbbFragmentPageAdapter;
import com.jallatec.zbb.ui.main.widget.NoScrollViewPager;
import com.jallatec.zbb.ui.production.activity.LookAtWorkActivity;
import com.jallatec.zbb.ui.setting.model.UserInfoBean;
import com.jallatec.zbb.utils.DateUtils2;
import com.jallatec.zbb.utils.FastClickUtil;
import com.jallatec.zbb.utils.glide.GlideImageUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CourseClassListCompatActivity extends BaseMvpCompatActivity<CourseListPresenter> implements ICourseListView {
    @BindView(R.id.add_teacher)
    RelativeLayout addTeacher;
    /**
     * Intent extra keys shared with callers that start this screen.
     */
    public static final String COURSE_TITLE = "course_title";
    public static final String COURSE_ID = "course_id";
    public static final String COURSE_IMAGE = "course_image";
    public static final String COURSE_TYPE = "type";
    public static final String COURSE_INTRO = "intro";
    @BindView(R.id.ztb_title)
    ZbbShoppingTitle ztbTitle;
    @BindView(R.id.vp_course_list)
    NoScrollViewPager vpStudyCourse;
    @BindView(R.id.tl_course_title)
    TabLayout tlCourseTitle;
    @BindView(R.id.tv_course_has_paied)
    TextView tvCourseHasPaied;
    @BindView(R.id.tv_course_leared_process)
    TextView tvCourseLearedProcess;
    @BindView(R.id.iv_course_page_img)
    ImageView ivCoursePageImg;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.img_arr)
    ImageView imgArr;
    private String titleString;
    private int packageId;

    private List<CourseClassListModel.CourseBean.CourseWareListBean> courseList = new ArrayList<>();
    /**
     * Backs the pager adapter. queryDataResult appends one fragment per sub-course, so the pager
     * holds nothing until that result arrives.
     */
    private ArrayList<Fragment> pageList = new ArrayList<>();
    private ZbbFragmentPageAdapter pageAdapter;
    private CourseListPresenter presenter;
    @BindView(R.id.tv_course_name_content)
    TextView tvCourseNameContent;
    /**
     * Found with findViewById in initView rather than bound, so it stays null until initView has
     * run.
     */
    RelativeLayout check_writng;
    @BindView(R.id.tv_to_wexin_course)
    TextView tv_to_wexin_course;
    RelativeLayout go_studay_h5;
    /**
     * Passed unchanged to every sub-course fragment; it is 1 when the type extra is absent.
     */
    private int holdState;
    /**
     * Created lazily by showDialog and reused; null means it has never been shown.
     */
    private Dialog dialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);
        // Logs an analytics event each time the view is set up.
        MobclickAgent.onEvent(this, "write_mycoursedetail");
        ztbTitle.setTitleText(titleString);
        /**
         * 检查习作
         */
        check_writng = (RelativeLayout) findViewById(R.id.check_writng);
        /**
         * 进入学习
         */
        go_studay_h5 = (RelativeLayout) findViewById(R.id.go_studay_h5);

        FragmentManager manager = getSupportFragmentManager();
        pageAdapter = new ZbbFragmentPageAdapter(manager, pageList);
        vpStudyCourse.setAdapter(pageAdapter);
        vpStudyCourse.setCurrentItem(1);
        tlCourseTitle.setupWithViewPager(vpStudyCourse);
        // Both requests start here; their results come back through queryDataResult and
        // setMineData.
        presenter.queryCoursePackage(0, packageId);
        presenter.queryAccountData();
        addTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CourseClassListCompatActivity.this, AddTercherActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initIntentData(Intent intent) {
        titleString = intent.getStringExtra(COURSE_TITLE);
        // Missing extras fall back to package 0 and hold state 1.
        packageId = intent.getIntExtra(COURSE_ID, 0);
        holdState = intent.getIntExtra(COURSE_TYPE, 1);

    }

    @Override
    protected CourseListPresenter createPresenter() {
        presenter = new CourseListPresenter(this);
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports resume and pause to the analytics agent so time on this screen is counted.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog, if one was ever built, before the activity is torn down.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void queryDataResult(final CourseClassListModel course) {
        // Any exception while filling the screen, such as a null nested field, is caught and only
        // printed, so the screen may be left partly filled.
        try {
            // The check-work button shows only when isCash is nonzero and the package ID is not
            // 21; for example, isCash 1 with package 21 hides it.
            if (course.getPackageX().getIsCash() != 0 && packageId != 21) {
                check_writng.setVisibility(View.VISIBLE);
            } else {
                check_writng.setVisibility(View.GONE);
            }

            tvCourseName.setText(course.getPackageX().getPackageName());
            tvCourseNameContent.setText("共" + course.getPackageX().getTotalNum() + "课");
            GlideImageUtil.getInstance().showRoundImageView(CourseClassListCompatActivity.this, UrlContents.BASE_Upload_QiNiu_URL + course.getPackageX().getPackageImg(),
                    ivCoursePageImg);
            tvCourseHasPaied.setText(course.getPackageX().getStudyNum() + "");
            // With 3 learned out of 12 total, this reads 学习进度   3/12, and the line above reads
            // 共12课.
            tvCourseLearedProcess.setText("学习进度   " + course.getPackageX().getLearnedNum() + "/" + course.getPackageX().getTotalNum());

            //添加子课时列表
            for (int i = 0; i < course.getPackageX().getCourseList().size(); i++) {
                tlCourseTitle.addTab(tlCourseTitle.newTab());
                CourseClassListFragment fragment = CourseClassListFragment.newInstance(course.getPackageX().getCourseList().get(i).getPackageId(),
                        course.getPackageX().getCourseList().get(i).getCourseId(), holdState);
                pageList.add(fragment);
                // Runs over every courseware entry on each outer pass, and each entry overwrites
                // the sign-up button's visibility. So only the last entry's state counts: 0 or 1
                // shows the button, anything else hides it. With no entries the visibility is left
                // unchanged.
                for (int j = 0; j < course.getCourse().getCourseWareList().size(); j++) {

                    if (course.getCourse().getCourseWareList().get(j).getState() == 1 || course.getCourse().getCourseWareList().get(j).getState() == 0) {
                        tv_to_wexin_course.setVisibility(View.VISIBLE);
                    } else {
                        tv_to_wexin_course.setVisibility(View.GONE);
                    }

                }

            }
            // Makes the pager pick up the fragments appended above.
            pageAdapter.notifyDataSetChanged();


            tv_to_wexin_course.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Needs a logged-in user and drops rapid repeat taps before opening the
                    // sign-up screen with the package name.
                    if (!checkIsLogin())
                        return;
                    if (FastClickUtil.isFastClick())
                        return;
                    Intent intent = new Intent(CourseClassListCompatActivity.this, BaoMIngActivity.class);
                    intent.putExtra("name", course.getPackageX().getPackageName());
                    startActivity(intent);
                }
            });

            check_writng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtil.isFastClick())
                        return;
                    Intent intent = new Intent(CourseClassListCompatActivity.this, LookAtWorkActivity.class);
                    // Sends the sub-course's package ID and course name but the package's image,
                    // under keys equal to this class's own extra names.
                    intent.putExtra("course_id", course.getCourse().getPackageId());
                    intent.putExtra("course_title", course.getCourse().getCourseName());
                    intent.putExtra("course_image", course.getPackageX().getPackageImg());
                    startActivity(intent);
                }
            });
            //修改子课标题
            for (int i = 0; i < course.getPackageX().getCourseList().size(); i++) {
                // Indexes tabs 0 to n-1, relying on the first loop having added exactly one tab
                // per sub-course.
                tlCourseTitle.getTabAt(i).setText(course.getPackageX().getCourseList().get(i).getPrefixName());
                tlCourseTitle.setTabIndicatorFullWidth(false);
            }
            /**
             * 监听指定子课滑动页面切换事件
             */
            tlCourseTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab p0) {

                }

                @Override
                public void onTabUnselected(TabLayout.Tab p0) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setMineData(UserInfoBean.InfoBean user) {
        // No dialog appears when wechatDesire is 2 or the desire time falls today. Otherwise the
        // tutor dialog is shown; for example, a desire of 1 with yesterday's time shows it.
        if (user.getWechatDesire() == 2 || (user.getDesireTime() != null && DateUtils2.isToday(user.getDesireTime()))) {
        } else {
            showDialog();
        }
    }

    @Override
    public void addSuccess(int type) {
        // Closes the dialog for either choice; only type 2 goes on to the tutor screen.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (type == 2) {
            Intent intent = new Intent(this, AddTercherActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void showDialog() {
        // Builds the dialog, its view and its listeners once; later calls just show it again.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_teacher, null);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Full width and content height, centered in the window.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            TextView addView = (TextView) view.findViewById(R.id.add_sure);
            TextView noAdd = (TextView) view.findViewById(R.id.no_add);
            noAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choice 1 is guarded against rapid taps; choice 2 sends its request on every
                    // tap.
                    if (FastClickUtil.isFastClick())
                        return;
                    presenter.queryDesire(1);
                }
            });
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.queryDesire(2);
                }
            });
            // Neither back nor an outside touch closes it, so it goes away only through addSuccess
            // or onDestroy.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(view);
            dialog.show();
        } else {
            dialog.show();
        }
    }
}

/*
 * Runs a three-step wizard for creating or updating a student archive. Three fragments sit in a
 * pager that cannot be swiped, so the only way forward is each fragment's button, and the step
 * indicator follows whichever page is selected. On start the presenter checks for an existing
 * archive. queryCheckData decides whether an archive already exists and hands one shared
 * UserArchives instance to all three fragments. The step 3 button collects the result and sends it
 * to the presenter, and buildResult then opens the main screen and closes the wizard. The back
 * button is disabled.
 */
package com.jallatec.zbb.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.ui.main.adapter.ZbbFragmentPageAdapter;
import com.jallatec.zbb.ui.main.fragment.BuildStudentDataStep1Fragment;
import com.jallatec.zbb.ui.main.fragment.BuildStudentDataStep2Fragment;
import com.jallatec.zbb.ui.main.fragment.BuildStudentDataStep3Fragment;
import com.jallatec.zbb.ui.main.model.BuildListModel;
import com.jallatec.zbb.ui.main.presenter.BuildStepPresenter;
import com.jallatec.zbb.ui.main.view.IBuildStepView;
import com.jallatec.zbb.ui.main.widget.BuildStudentDataStepView;
import com.jallatec.zbb.ui.main.widget.NoScrollViewPager;
import com.jallatec.zbb.ui.setting.model.AppAccountModel;
import com.jallatec.zbb.utils.ZbbStatusBarUtil;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

public class BuildStudentDataCompatActivity extends BaseMvpCompatActivity<BuildStepPresenter> implements IBuildStepView, ViewPager.OnPageChangeListener {
    private ZbbTitleBar mTitle;
    private BuildStudentDataStepView buildStep;
    private NoScrollViewPager vpBuildStudengData;
    private ArrayList<Fragment> dataList;
    private BuildStudentDataStep1Fragment step1Fragment;
    private BuildStudentDataStep2Fragment step2Fragment;
    private BuildStudentDataStep3Fragment step3Fragment;
    /**
     * This single instance is shared by all three step fragments. It is either the server's
     * existing archive or a fresh empty one.
     */
    private AppAccountModel.UserArchives studentDataModel;
    /**
     * This is set to true only when the server returned archives with a non-null user id. It is
     * passed to the presenter so the final submission can tell an existing archive from a new one.
     */
    private boolean isBuild;
    /**
     * This holds the presenter that createPresenter builds. The button handlers and initViewId use
     * it directly.
     */
    protected BuildStepPresenter presenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        ZbbStatusBarUtil.setStatusBarMode(this,true,R.color.color_white);
        initViewId();
    }


    public void initViewId() {
        mTitle = findViewById(R.id.ztb_title);
        mTitle.setBackIconGone();
        buildStep = findViewById(R.id.bsds_build_step);
        vpBuildStudengData = findViewById(R.id.vp_build_student_data);
        // Swiping is disabled, so pages change only through the setCurrentItem calls in the
        // fragment button handlers.
        vpBuildStudengData.setNoScroll(true);
        mTitle.setLeftIconCommonClickListener(this);
        mTitle.setTitleText("建立档案");

        step1Fragment = new BuildStudentDataStep1Fragment();
        step2Fragment = new BuildStudentDataStep2Fragment();
        step3Fragment = new BuildStudentDataStep3Fragment();
        // The button listeners are attached to the fragment instances before the adapter receives
        // them, so each page has its handler by the time it is shown.
        initFragmentClick();
        dataList = new ArrayList<>();
        dataList.add(step1Fragment);
        dataList.add(step2Fragment);
        dataList.add(step3Fragment);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        ZbbFragmentPageAdapter zbbFragmentPageAdapter = new ZbbFragmentPageAdapter(supportFragmentManager, dataList);
        vpBuildStudengData.setAdapter(zbbFragmentPageAdapter);
        // With three pages the limit is 2, which keeps every step alive and preserves what the
        // user entered on earlier steps while moving on.
        vpBuildStudengData.setOffscreenPageLimit(dataList.size()-1);
        vpBuildStudengData.addOnPageChangeListener(this);

        // The existing archive is requested once the pages are set up. The answer arrives in
        // queryCheckData.
        presenter.checkStudentData();
    }

    private void initFragmentClick() {
        step1Fragment.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vpBuildStudengData.setCurrentItem(1);
            }
        });

        step2Fragment.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vpBuildStudengData.setCurrentItem(2);
            }
        });

        step3Fragment.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Step 3 has no next page. Its button asks the fragment for the finished archive
                // and submits only a non-null result, so when stepFinish returns null nothing is
                // sent and the user stays on step 3.
                AppAccountModel.UserArchives userArchives = step3Fragment.stepFinish();
                if (userArchives != null){
                    presenter.buildStudentData(isBuild,userArchives);
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The page index maps directly onto the indicator: 0, 1 and 2 mark steps 1, 2 and 3, and
        // any other index leaves the indicator unchanged.
        switch (position){
            case 0:
                buildStep.setStep1();
                break;
            case 1:
                buildStep.setStep2();
                break;
            case 2:
                buildStep.setStep3();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected BuildStepPresenter createPresenter() {
        presenter = new BuildStepPresenter(this);
        return presenter;
    }

    @Override
    public void queryResult(int step, BuildListModel buildListModel) {
        // A null result is ignored. Otherwise the step index picks which fragment receives the
        // checked data together with the shared archive.
        if (buildListModel == null){
            return;
        }
        switch (step){
            case 0:
                step1Fragment.setCheckData(studentDataModel,buildListModel);
                break;
            case 1:
                step2Fragment.setCheckData(studentDataModel,buildListModel);
                break;
            case 2:
                step3Fragment.setCheckData(studentDataModel,buildListModel);
                break;
            default:
                break;
        }
    }

    @Override
    public void queryCheckData(AppAccountModel appAccountModel) {
        // A null account or a null user id means no archive exists yet, so the wizard creates one
        // rather than updating.
        if (appAccountModel == null){
            isBuild = false;
        }else {
            Integer userId = appAccountModel.getUserArchives().getUserId();
            if (userId==null){
                isBuild = false;
            }else {
                isBuild = true;
                studentDataModel = appAccountModel.getUserArchives();
            }
        }
        // This guarantees the fragments never receive null. When no archive came back, they all
        // share one new empty UserArchives.
        if (studentDataModel == null){
            studentDataModel = new AppAccountModel.UserArchives();
        }
        step1Fragment.setCheckStudentModel(studentDataModel);
        step2Fragment.setCheckStudentModel(studentDataModel);
        step3Fragment.setCheckStudentModel(studentDataModel);
    }

    @Override
    public void buildResult() {
        // After a successful build the main screen is started and this activity is finished, so
        // pressing back from the main screen does not return to the wizard.
        ToastUtils.show("档案创建成功");
        toMainPage();
        finish();
    }

    private void toMainPage(){
        Intent intent = new Intent(this, ZbbMainCompatActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_build_student_data;
    }


    /**
     * The body is empty and super is not called, so the back button does nothing while the wizard
     * is open.
     */
    @Override
    public void onBackPressed() {

    }
}

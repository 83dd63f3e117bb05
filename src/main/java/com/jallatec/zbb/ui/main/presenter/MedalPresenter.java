/*
 * Keeps an accumulating list of medal entries for a paged view. queryMedalData produces a page of
 * entries, and setBackData merges it into medalModelList and pushes the whole list to the view.
 * Page 0 resets the list and later pages append to it.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.ui.main.model.MedalModel;
import com.jallatec.zbb.ui.main.view.IMedalView;

import java.util.ArrayList;
import java.util.List;

public class MedalPresenter extends BasePresenter<IMedalView> {
    private IMedalView medalView;

    /**
     * Shared across calls and handed to the view as the same list object, which later pages keep
     * extending.
     */
    private List<MedalModel> medalModelList = new ArrayList<>();

    public static final int MAX_SIZE = 20;

    public MedalPresenter(IMedalView view) {
        super(view);
        this.medalView = view;
    }


    /**
     * Ten entries with identical fields are built locally on each call, so every page adds exactly
     * ten rows.
     */
    public void queryMedalData(int page) {
        List<MedalModel> backList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            MedalModel medalModel = new MedalModel();
            medalModel.setName("课程奖励");
            medalModel.setType(" “点”的写法");
            medalModel.setTime("2019-10-14");
            medalModel.setText("+3棒棒糖");
            backList.add(medalModel);
        }
        setBackData(page, backList);
    }


    private void setBackData(int page, List<MedalModel> data) {
        // Null data is ignored even for page 0, so the list the view already has stays as it was.
        if (data == null) {
            return;
        }
        //初始化
        if (page == 0){
            medalModelList.clear();
            medalModelList.addAll(data);
            medalView.setMedalData(medalModelList);
            return;
        }
        // An empty later page leaves the list unchanged and does not notify the view.
        if (data.size() > 0) {
            medalModelList.addAll(data);
            medalView.setMedalData(medalModelList);
        }
    }

}

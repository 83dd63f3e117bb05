/*
 * Shows the user's history record as a list whose rows are groups of images. initView sets up the
 * title and an empty NineGrideImgAdapter, then asks the presenter to query; the result comes back
 * through setHistroyData, which hands the image lists to the adapter.
 */
package com.jallatec.zbb.ui.main.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.ninegridelayout.Image;
import com.jallatec.zbb.ui.main.ninegridelayout.NineGrideImgAdapter;
import com.jallatec.zbb.ui.main.presenter.HistroyRecordPresenter;
import com.jallatec.zbb.ui.main.view.IHistroyRecordView;
import com.jallatec.zbb.utils.StatusBarUtil;

import java.util.List;

public class HistroyRecordCompatActivity extends BaseMvpCompatActivity<HistroyRecordPresenter> implements IHistroyRecordView {
@BindView(R.id.ztb_title)
ZbbTitleBar ztbTitle;
@BindView(R.id.lv_histroy_record)
ListView lvHistroyRecord;


    /**
     * Must be set by createPresenter before initView runs, because initView calls it.
     */
    private HistroyRecordPresenter presenter;
    private NineGrideImgAdapter adapter;



    @Override
    public int getLayoutResId() {
        return R.layout.activity_histroy_record;
    }

    @Override
    public void initView(Bundle bundle) {
        StatusBarUtil.setStatusBar(this);
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText(getResources().getString(R.string.lishijilu));

        adapter = new NineGrideImgAdapter(this);
        lvHistroyRecord.setAdapter(adapter);

        presenter.queryHistroyRecord();



    }

    @Override
    protected HistroyRecordPresenter createPresenter() {
        presenter = new HistroyRecordPresenter(this);
        return presenter;
    }

    @Override
    public void setHistroyData(List<List<Image>> histroyList) {
        // Each inner list holds the images for one list row.
        adapter.setImgList(histroyList);


    }
}

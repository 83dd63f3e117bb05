/*
 * An activity that only supplies its layout: createPresenter returns null and every
 * IWriteWallDetailView callback has an empty body. Any detail data, count, save or error delivered
 * to it therefore changes nothing on screen.
 */
package com.jallatec.zbb.ui.production.activity;

import android.os.Bundle;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.ui.production.model.WriteOpusDetail;
import com.jallatec.zbb.ui.production.presenter.WriteWallDetailPresenter;
import com.jallatec.zbb.ui.production.view.IWriteWallDetailView;

public class MineWriteDetail2Activity extends BaseMvpCompatActivity<WriteWallDetailPresenter> implements IWriteWallDetailView {

    @Override
    protected WriteWallDetailPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void setWriteWallDetailData(WriteOpusDetail writeOpusDetail) {

    }

    @Override
    public void setCoutUpSuccess(Boolean isStillUp) {

    }

    @Override
    public void Excep(String throwable) {

    }

    @Override
    public void saveSuccess() {

    }

    @Override
    public void setDomain(String domain) {

    }

    @Override
    public void insCount() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_write_detail2;
    }
}

/*
 * List-screen base activity that joins a presenter, a BaseQuickAdapter and a SwipeRefreshLayout
 * for paged loading. Pull-to-refresh and load-more callbacks are forwarded to the subclass's
 * onRefreshList and onLoadMoreRequest, which fetch data and hand the result to one of the setList
 * methods or queryListError. Those methods read pageIndex to tell the first page from later ones,
 * so the subclass must reset and advance it itself.
 */
package com.jallatec.zbb.base.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.json.ZbbBaseModel;
import com.jallatec.zbb.base.presenter.BasePresenter;

import java.util.List;

/**
 * Activity基类
 * 1.完成一些页面的初始化
 */
public abstract class BaseMvpListCompatActivity<P extends BasePresenter> extends BaseCompatActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    protected P presenter;

    protected BaseQuickAdapter adapter;

    protected SwipeRefreshLayout swipeRefreshLayout;


    /**
     * 0 marks the first page for every setList method and queryListError; any other value counts
     * as a later page.
     */
    protected int pageIndex = 0;
    protected int current = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //父类加个初始化view中唯一的实现类，之后使用时就直接用父类调用接口内的方法即可
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the subclass must have assigned swipeRefreshLayout during
        // binding or initView, or this throws a NullPointerException.
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.BLUE);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract P createPresenter();

    @Override
    public void onRefresh() {
        onRefreshList();
    }

    public abstract void onRefreshList();

    @Override
    public void onLoadMoreRequested() {
        onLoadMoreRequest();
    }

    public abstract void onLoadMoreRequest();

    /**
     * The page size is 10. A null list is ignored. The first page replaces the adapter data; later
     * pages append. A full page of 10 items lets load-more ask for the next; a shorter one ends it.
     */
    public <T extends ZbbBaseModel> void setListData(List<T> dataList){
        if(dataList == null){
            return;
        }
        if(pageIndex == 0){
            swipeRefreshLayout.setRefreshing(false);
            adapter.removeAllFooterView();
            adapter.setNewData(dataList);
            if(dataList.size() == 10){
                adapter.setEnableLoadMore(true);
            }else{
                adapter.loadMoreEnd();
            }
        }else{
            adapter.addData(dataList);
            if (dataList.size() != 10) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 单列表设置数据
     * @param dataList
     * @param <T>
     */
    public <T extends ZbbBaseModel>  void setListListData(List<List<T>> dataList) {
        // Unlike setListData, more than 10 lists still count as a full page, later pages leave the
        // refresh spinner alone, and load-more state is set before appending. Example: 12 lists on
        // page 0 leave load-more as it was; 4 on page 2 end it.
        if(pageIndex == 0){
            swipeRefreshLayout.setRefreshing(false);
            adapter.setNewData(dataList);
            if(dataList!=null&&dataList.size() < 10){
                adapter.loadMoreEnd();
            }
        }else{
            if(dataList!= null&&dataList.size() >= 10){
                adapter.loadMoreComplete();
            }else{
                adapter.loadMoreEnd();
            }
            adapter.addData(dataList);
        }
    }

    /**
     * On the first page only the spinner stops and the shown data stays; on later pages the
     * load-more footer is marked as failed.
     */
    public void queryListError(){
        if(pageIndex == 0){
            swipeRefreshLayout.setRefreshing(false);
        }else{
           adapter.loadMoreFail();
        }
    }

    /**
     * Inflates the shared layout_list_empty layout with no parent; each call returns a new view.
     */
    public View getEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_list_empty, null);
    }

    public View getEmptyView(int layout){
        return LayoutInflater.from(this).inflate(layout,null);
    }

    /**
     * A null or empty list adds nothing; it only stops the spinner and ends load-more. The first
     * page appends rather than replaces, so the caller must clear the adapter before a refresh.
     */
    public <T extends ZbbBaseModel> void setNewListData(List<T> list) {
        if(list == null || list.size() == 0){
            swipeRefreshLayout.setRefreshing(false);
            adapter.loadMoreEnd();
            return;
        }
        // The first page enables load-more only for exactly 10 items, while later pages treat 10
        // or more as full; example: 10 items on page 0 enable it, 6 disable it.
        if(pageIndex == 0){
            swipeRefreshLayout.setRefreshing(false);
            adapter.removeAllFooterView();
            if(list.size() == 10){
                adapter.setEnableLoadMore(true);
            }else{
                adapter.setEnableLoadMore(false);
            }
            adapter.addData(list);
        }else{
            if(list.size() >= 10){
                adapter.loadMoreEnd(false);
            }else{
                adapter.loadMoreEnd(true);
            }
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }
}

/*
 * Serves the shopping screen with three independent requests on ShoppingServiceApi: the task list,
 * a paged goods list and completing a task. Each method subscribes through addSubscribe from
 * BasePresenter. Each reports to IShoppingView only when the response code is 200; otherwise it
 * toasts the server message. No method depends on another having run first.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.GoodsInfo;
import com.jallatec.zbb.ui.main.model.GoodsRecordsBean;
import com.jallatec.zbb.ui.main.model.TaskInfoBean;
import com.jallatec.zbb.ui.main.model.TaskInfoListBean;
import com.jallatec.zbb.ui.main.net.ShoppingServiceApi;
import com.jallatec.zbb.ui.main.view.IShoppingView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ShoppingPresenter extends BasePresenter<IShoppingView> {

    /**
     * The view that every callback below reports to.
     */
    private IShoppingView mView;

    public ShoppingPresenter(IShoppingView mView) {
        super(mView);
        this.mView = mView;
    }

    public void queryTaskInfo() {
        addSubscribe(ZbbNetworkApi.getService(ShoppingServiceApi.class).queryTaskInfo(), new BaseObserver<BaseResponseData<TaskInfoBean>>() {

            @Override
            public void onNext(BaseResponseData<TaskInfoBean> response) {
                try {
                    if (response.getCode() == 200) {
                        TaskInfoBean data = response.getData();
                        List<TaskInfoListBean> list = data.getList();
                        // The task list is forwarded unchanged; an empty list still reaches
                        // gettaskInfo.
                        mView.gettaskInfo(list);
                    } else {
                        ToastUtils.show(response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void queryGoodsInfo(int current) {
        // The caller's page number goes in current and the page size is fixed at 10, so
        // queryGoodsInfo(3) puts current=3 and size=10 into the body.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("current", current);
        paramMap.put("size", 10);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(paramMap);
        addSubscribe(ZbbNetworkApi.getService(ShoppingServiceApi.class).queryGoodsInfo(requestBody), new BaseObserver<BaseResponseData<GoodsInfo>>() {

            @Override
            public void onNext(BaseResponseData<GoodsInfo> response) {
                try {
                    if (response.getCode() == 200) {
                        GoodsInfo data = response.getData();
                        // Records sit inside a nested page object; a null data or page throws here
                        // and is caught, so getgoodsInfo is not called.
                        List<GoodsRecordsBean> records = data.getPage().getRecords();
                        mView.getgoodsInfo(records);
                    } else {
                        ToastUtils.show(response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 完成任务
     *
     * @param taskId
     */
    public void queryCompleteTask(int taskId, int scoreValue, int Index) {

        // Only taskId is sent to the server. scoreValue and Index are captured by the callback and
        // handed back unchanged to setCompleteTask on success.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("taskId", taskId);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(paramMap);
        // The raw BaseResponseData type is used because no payload is read, only the code and
        // message.
        addSubscribe(ZbbNetworkApi.getService(ShoppingServiceApi.class).queryCompleteTask(requestBody), new BaseObserver<BaseResponseData>() {

            @Override
            public void onNext(BaseResponseData response) {
                try {
                    if (response.getCode() == 200) {
                        mView.setCompleteTask(scoreValue, Index);
                    } else {
                        // On a non-200 code the view is not told, so it gets neither the score nor
                        // the index.
                        ToastUtils.show(response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

}

/*
 * Loads one page of student works for a dialog, filtered by courseware and word, through
 * WriteWallServiceApi.queryStudentProduct. The request map becomes a RequestBody and the call is
 * registered with addSubscribe. On code 200 only the page's records list reaches the view; any
 * other code shows the server's message as a toast.
 */
package com.jallatec.zbb.ui.production.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.production.api.WriteWallServiceApi;
import com.jallatec.zbb.ui.production.model.WriteWallModel;
import com.jallatec.zbb.ui.production.view.IProductDialogView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ProductDialogPresenter extends BasePresenter<IProductDialogView> {
    public ProductDialogPresenter(IProductDialogView view) {
        super(view);
    }

    /**
     * The page size is fixed at 10, so callers advance only pageIndex. coursewareId and wordName
     * go into the map unchecked.
     */
    public void queryWriteWallData(int pageIndex, String coursewareId, String wordName) {
        Map<String, Object> map = new HashMap<>();
        map.put("coursewareId", coursewareId);
        map.put("wordName", wordName);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 10);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(WriteWallServiceApi.class).queryStudentProduct(requestBody),
                new BaseObserver<BaseResponseData<WriteWallModel>>() {
                    @Override
                    public void onNext(BaseResponseData<WriteWallModel> data) {
                        try {
                            if (data.getCode() == 200) {
                                List<ProductWallModel> wallModels = data.getData().getPage().getRecords();
                                mView.setWriteWallListData(wallModels);
                            } else {
                                ToastUtils.show(data.getMsg());
                            }
                        } catch (Exception e) {
                            // A null payload or page throws inside the try block and ends here, so
                            // the dialog receives no data.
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

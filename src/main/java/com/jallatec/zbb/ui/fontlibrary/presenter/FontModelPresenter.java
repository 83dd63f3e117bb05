/*
 * Loads pages of copybook font models for an IFontModelView and sends download requests for a
 * chosen copybook. Both calls use FontModelServiceApi through ZbbNetworkApi. Each builds its body
 * from a map with RequestBodyUtil and passes an anonymous BaseObserver to addSubscribe. The list
 * call gives the view only the record list. The download call reports nothing to the view and only
 * shows a toast for a non-200 code. Transport errors in both calls go to BaseObserver.onError.
 */
package com.jallatec.zbb.ui.fontlibrary.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.fontlibrary.view.IFontModelView;
import com.jallatec.zbb.ui.fontmodel.api.FontModelServiceApi;
import com.jallatec.zbb.ui.fontmodel.model.FontModelModel;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FontModelPresenter extends BasePresenter<IFontModelView> {
    /**
     * Holds the same view object as the base class, and the list callback reaches the view through
     * this field.
     */
    private IFontModelView fontView;

    public FontModelPresenter(IFontModelView mView) {
        super(mView);
        this.fontView = mView;
    }

    public void queryWriteWallData(int pageIndex) {
        Map<String, Object> data = new HashMap<>();
        data.put("pageIndex", pageIndex);
        // The page size is fixed at 10, and only pageIndex comes from the caller.
        data.put("pageSize", 10);

        RequestBody requestBody = RequestBodyUtil.getRequestBody(data);

        addSubscribe(
                ZbbNetworkApi.getService(FontModelServiceApi.class).queryFontModel(requestBody),
                new BaseObserver<BaseResponseData<FontModelModel>>() {
                    @Override
                    public void onNext(BaseResponseData<FontModelModel> model) {
                        try {
                            if (model.getCode() == 200) {
                                // The records are reached through data, then page, then records. A
                                // null at any step throws inside the try, the exception is
                                // printed, and the view gets no update.
                                List<FontModelModel.PageBean.RecordsBean> data = model.getData().getPage().getRecords();
                                fontView.setFontModelListData(data);
                            } else {
                                ToastUtils.show(model.getMsg());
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
     * 下载
     */
    public void queryDownLoad(int copybookId) {
        Map<String, Object> data = new HashMap<>();
        data.put("copybookId", copybookId);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(data);
        addSubscribe(
                ZbbNetworkApi.getService(FontModelServiceApi.class).queryDownLoadFontModel(requestBody),
                new BaseObserver<BaseResponseData<FontModelModel>>() {
                    @Override
                    public void onNext(BaseResponseData<FontModelModel> model) {
                        try {
                            // There is no success branch, so a 200 response ends quietly here and
                            // its FontModelModel payload is not read.
                            if (model.getCode() != 200) {
                                ToastUtils.show(model.getMsg());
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

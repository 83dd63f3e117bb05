/*
 * Requests one page of font library entries for an IFontLibraryView. The caller supplies the page
 * index. RequestBodyUtil builds the body from a map, and queryCreateUser sends it through
 * ZbbFontLibNetworkApi. A 200 code passes the page object to the view, and other codes show the
 * server message as a toast.
 */
package com.jallatec.zbb.ui.fontlibrary.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbFontLibNetworkApi;
import com.jallatec.zbb.ui.fontlibrary.api.FontLibServiceApi;
import com.jallatec.zbb.ui.fontlibrary.model.FontLibListModel;
import com.jallatec.zbb.ui.fontlibrary.view.IFontLibraryView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class FontLibraryPresenter extends BasePresenter<IFontLibraryView> {
    /**
     * Holds the same view that was passed to the base constructor, and the response callback
     * reaches the view through this field rather than through the base class.
     */
    private IFontLibraryView fontLibraryView;

    public FontLibraryPresenter(IFontLibraryView mView) {
        super(mView);
        this.fontLibraryView = mView;
    }

    public void queryFontLibData(int pageIndex) {
        Map<String, Object> data = new HashMap<>();
        data.put("pageIndex", pageIndex);
        // The page size is fixed at 10, so callers can only change which page they get.
        data.put("pageSize", 10);
        data.put("wordName", null);

        RequestBody requestBody = RequestBodyUtil.getRequestBody(data);

        addSubscribe(
                ZbbFontLibNetworkApi.getService(FontLibServiceApi.class).queryCreateUser(requestBody),
                new BaseObserver<BaseResponseData<FontLibListModel>>() {
                    @Override
                    public void onNext(BaseResponseData<FontLibListModel> model) {
                        try {
                            if (model.getCode() == 200) {
                                // The page is read with getPage() directly from the response
                                // wrapper, not through getData() as FontModelPresenter does. An
                                // exception here is caught below, and the view then gets no data.
                                FontLibListModel data = model.getPage();
                                fontLibraryView.setFontLibListData(data);
                            } else {
                                ToastUtils.show(model.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}

/*
 * Serves an IYaoqingView with two ShoppingServiceApi calls. One is a paged fetch by page number
 * with a fixed size of 10; the other is queryPosterInfo, which takes no arguments. Both use the
 * same handling: response code 200 passes the data object unchanged to the view, and any other
 * code toasts the server's msg. Exceptions inside either handler are printed and dropped.
 */
package com.jallatec.zbb.ui.BuyGoods.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.BuyGoods.model.YaoQingBean;
import com.jallatec.zbb.ui.BuyGoods.model.YaoQingHaibaoBean;
import com.jallatec.zbb.ui.BuyGoods.view.IYaoqingView;
import com.jallatec.zbb.ui.main.net.ShoppingServiceApi;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class YaoqingPresenter extends BasePresenter<IYaoqingView> {

    private IYaoqingView mView;
    public YaoqingPresenter(IYaoqingView view) {
        super(view);
        mView=view;
    }
    //获取邀请信息
    public void queryYaoqingInfo(int current) {
        Map<String, Object> params = new HashMap<>();
        // current is forwarded without bounds checking. The class holds no page counter, so each
        // caller supplies the page number and advances it.
        params.put("current",current);
        // The page size is fixed at 10 items, the same size MingXiPresenter sends.
        params.put("size",10);
        RequestBody body = RequestBodyUtil.getRequestBody(params);
        addSubscribe(ZbbNetworkApi.getService(ShoppingServiceApi.class)
                .queryYaoqingInfo(body), new BaseObserver<BaseResponseData<YaoQingBean>>() {
            @Override
            public void onNext(BaseResponseData<YaoQingBean> yaoQingBeanBaseResponseData) {
                try{
                    if (yaoQingBeanBaseResponseData.getCode()==200){
                        // The full data object goes to the view; nothing is unwrapped here.
                        mView.setYaoQIngList(yaoQingBeanBaseResponseData.getData());
                    }else {
                        ToastUtils.show(yaoQingBeanBaseResponseData.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
    //获取邀请海报信息
    public void queryPosterInfo() {
        // No body is sent. The response type differs from queryYaoqingInfo, but the handler reads
        // the same code and msg fields.
        addSubscribe(ZbbNetworkApi.getService(ShoppingServiceApi.class)
                .queryPosterInfo(), new BaseObserver<BaseResponseData<YaoQingHaibaoBean>>() {
            @Override
            public void onNext(BaseResponseData<YaoQingHaibaoBean> yaoQingBeanBaseResponseData) {
                try{
                    if (yaoQingBeanBaseResponseData.getCode()==200){
                        // data is passed through unchanged, so if the server omits it, null
                        // reaches the view as null.
                        mView.sethaiBao(yaoQingBeanBaseResponseData.getData());
                    }else {
                        ToastUtils.show(yaoQingBeanBaseResponseData.getMsg());
                    }
                }catch (Exception e){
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

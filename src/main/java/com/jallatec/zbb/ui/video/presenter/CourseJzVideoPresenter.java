/*
 * Sends two course-video requests for an IJzVideoView: reporting a courseware's playing or
 * finished status, and fetching the URL of a writing video. Each method puts its arguments into a
 * map and turns it into a request body with RequestBodyUtil. It then registers the call with
 * addSubscribe, so BasePresenter holds the subscription. Only queryWriteVideo reports back to the
 * view, through videoUrl, and only on code 200; any other code shows the server message as a
 * toast.
 */
package com.jallatec.zbb.ui.video.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.qiniu.QiniuTokenModel;
import com.jallatec.zbb.ui.video.model.WriteVideoModel;
import com.jallatec.zbb.ui.video.net.CourseVideoServiceApi;
import com.jallatec.zbb.ui.video.view.IJzVideoView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class CourseJzVideoPresenter extends BasePresenter<IJzVideoView> {

    public CourseJzVideoPresenter(IJzVideoView view) {
        super(view);
    }

    /**
     * 保存正在播放和播放完毕的视频
     *
     * @param sourceUrl              视频Url 路径
     * @param coursewareId           课件id
     * @param coursewareName         课件名字
     * @param packageId              课程包id
     * @param coursewareSourceType   课件资源类型
     */
    public void queryStudying(String sourceUrl, int coursewareId, String coursewareName, int packageId, int coursewareSourceType) {
        // The keys are the field names sent to the studying endpoint; HashMap accepts null values,
        // so a null sourceUrl or coursewareName is passed on to RequestBodyUtil as it is.
        Map<String, Object> map = new HashMap<>();
        map.put("sourceUrl", sourceUrl);
        map.put("coursewareId", coursewareId);
        map.put("coursewareName", coursewareName);
        map.put("packageId", packageId);
        map.put("coursewareSourceType", coursewareSourceType);
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(CourseVideoServiceApi.class).queryWatcherVideo(body), new BaseObserver<BaseResponseData<QiniuTokenModel>>() {

            @Override
            public void onNext(BaseResponseData<QiniuTokenModel> model) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    /**
     * 播放写字视频
     *
     * @param wordId 单字阅读卡,词语阅读卡,句子阅读卡,段落阅读卡的id
     */
    public void queryWriteVideo(String wordId) {
        Map<String, Object> map = new HashMap<>();
        map.put("wordId", wordId);
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(CourseVideoServiceApi.class).queryWriteVideo(body), new BaseObserver<BaseResponseData<WriteVideoModel>>() {

            @Override
            public void onNext(BaseResponseData<WriteVideoModel> data) {
                // Exceptions thrown while handling the response, such as calling getVideoUrl on a
                // null getData() result, are printed here instead of propagating out of onNext.
                try {
                    // 200 is treated as success; for any other code, for example 500, the view is
                    // not called and only the message is toasted.
                    if (data.getCode() == 200) {
                        WriteVideoModel model= data.getData();
                        String url = model.getVideoUrl();
                        mView.videoUrl(url);
                    }else {
                        ToastUtils.show(data.getMsg());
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

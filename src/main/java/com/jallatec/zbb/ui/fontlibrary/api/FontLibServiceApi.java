/*
 * Declares the Retrofit POST endpoints of the character library, each taking a prebuilt request
 * body and returning an RxJava Observable of the parsed reply. Three replies come wrapped in
 * BaseResponseData. The two detail queries map the body straight onto WordDetailModel2 or
 * WordDetailModel, which carry their own msg and code fields.
 */
package com.jallatec.zbb.ui.fontlibrary.api;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.ui.fontlibrary.model.FontLibListModel;
import com.jallatec.zbb.ui.fontlibrary.model.WordDetailModel;
import com.jallatec.zbb.ui.fontlibrary.model.WordDetailModel2;
import com.jallatec.zbb.ui.fontlibrary.model.WordFontModel;
import com.jallatec.zbb.ui.fontlibrary.model.WordRulerModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FontLibServiceApi {
    /**
     * 字列表信息查询
     */
    @POST("wordstock/code/wordinfo/app/wordList")
    Observable<BaseResponseData<FontLibListModel>> queryCreateUser(@Body RequestBody body);

    /**
     * 字具体信息查询
     */
    @POST("worddef/app/public/info")
    Observable<WordDetailModel2> queryWordDetail2(@Body RequestBody body);

    /**
     * Its payload is a single WordRulerModel, not a list.
     */
    @POST("wordstock/code/worddef/app/infoByStandard")
    Observable<BaseResponseData<WordRulerModel>> queryWordVideo(@Body RequestBody body);
    /**
     * 字具体信息查询
     */
    @POST("wordstock/code/worddef/app/info")
    Observable<WordDetailModel> queryWordDetail(@Body RequestBody body);

    @POST("wordStock/getWord")
    Observable<BaseResponseData<WordFontModel>> querySearchWord(@Body RequestBody body);
}

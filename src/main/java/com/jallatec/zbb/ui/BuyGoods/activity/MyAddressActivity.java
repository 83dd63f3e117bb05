/*
 * Lists the user's saved addresses and lets them either pick one, which returns it to the caller
 * as a result and closes, or open the add or edit screen. The list is loaded in qureAddress
 * through its own Retrofit client and header interceptor, not through the presenter. The response
 * replaces the contents of detailInfos, which is also the adapter's backing list. onResume empties
 * that list and triggers the load again on every visit. The presenter's setAddressList callback
 * can also append rows to the same list.
 */
package com.jallatec.zbb.ui.BuyGoods.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.ZbbApplication;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.BuyGoods.Adapter.MyAddressAdapter;
import com.jallatec.zbb.ui.BuyGoods.model.AddressDetailInfo;
import com.jallatec.zbb.ui.BuyGoods.model.AddressListBean;
import com.jallatec.zbb.ui.BuyGoods.presenter.AddressPresenter;
import com.jallatec.zbb.ui.BuyGoods.view.IAddressView;
import com.jallatec.zbb.ui.main.net.ShoppingServiceApi;
import com.jallatec.zbb.utils.DateUtils;
import com.jallatec.zbb.utils.StatusBarUtil;
import com.jallatec.zbb.utils.VersionUtils;
import com.jallatec.zbb.utils.ZbbSpUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * 我的地址
 */
public class MyAddressActivity extends BaseMvpCompatActivity<AddressPresenter> implements IAddressView {

    /**
     * These keys name the extras on the result intent built when an address is picked.
     */
    public static final String ADDRESS_ID = "address_id";
    public static final String ADDRESS_USER = "address_user";
    public static final String ADDRESS_PHONE = "address_phone";
    public static final String ADDRESS_CONTENT = "address_content";
    /**
     * The picking click returns with 222 rather than RESULT_OK, so a caller must compare against
     * this result code.
     */
    public static final int ADDRESS_REQUEST_CODE = 111;
    public static final int ADDRESS_RESULT_CODE = 222;
    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.rv_address_list)
    RecyclerView rvAddressList;
    private AddressPresenter presenter;
    private List<AddressDetailInfo> detailInfos = new ArrayList<>();
    private MyAddressAdapter adapter;
    private ProgressDialog progressDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_address;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);
        ztbTitle.setTitleText("地址列表");
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleRightText("添加新地址");
        // The add screen is opened with type 0 and addressId -1, which is the add case; the edit
        // path below uses type 1 with a real id.
        ztbTitle.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyAddressActivity.this, AddAddressActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("addressId", -1);
                startActivity(intent);
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(false);
        manager.setAutoMeasureEnabled(false);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddressList.setLayoutManager(manager);
        rvAddressList.setItemAnimator(new DefaultItemAnimator());
        rvAddressList.setHasFixedSize(true);
        rvAddressList.setNestedScrollingEnabled(false);
        // The adapter holds detailInfos itself, so every clear and addAll on that list must be
        // followed by a notify.
        adapter = new MyAddressAdapter(R.layout.item_my_address, detailInfos);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.ll_choose:
                        Intent intent = new Intent();
                        // The returned address is one string of province, city, area and street
                        // joined by single spaces, for example "P C A 12 Road".
                        intent.putExtra(ADDRESS_ID, detailInfos.get(position).getAddressId());
                        intent.putExtra(ADDRESS_USER, detailInfos.get(position).getContactsName());
                        intent.putExtra(ADDRESS_PHONE, detailInfos.get(position).getContactsPhone());
                        intent.putExtra(ADDRESS_CONTENT, detailInfos.get(position).getProvince() + " "
                                + detailInfos.get(position).getCity() + " "
                                + detailInfos.get(position).getArea() + " "
                                + detailInfos.get(position).getAddress());
                        setResult(ADDRESS_RESULT_CODE, intent);
                        // finish follows setResult here, so the caller receives the chosen address
                        // as soon as this screen closes.
                        finish();
                        break;

                    case R.id.ll_update:
                        // The edit screen is not started for a result; the change shows up through
                        // the refetch in onResume.
                        Intent intent1 = new Intent(MyAddressActivity.this, AddAddressActivity.class);
                        intent1.putExtra("type", 1);
                        intent1.putExtra("addressId", detailInfos.get(position).getAddressId());
                        startActivity(intent1);
                        break;

                }
            }
        });
        rvAddressList.setAdapter(adapter);


    }

    @Override
    public void setAddress(AddressDetailInfo addressDetailInfo) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is cleared and refetched on every resume, so addresses added or edited in
        // AddAddressActivity appear on return. The response also clears before adding, so an
        // earlier request still in flight cannot repeat rows.
        detailInfos.clear();
        adapter.notifyDataSetChanged();
        qureAddress();
    }

    @Override
    protected AddressPresenter createPresenter() {
        presenter = new AddressPresenter(this);
        return presenter;
    }

    @Override
    public void setAddressList(List<AddressDetailInfo> addressListBean) {
        // Appends rather than replaces; clearing is done in onResume and in the query response.
        detailInfos.addAll(addressListBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void saveAddress() {

    }


    @Override
    public void deleteAddress() {

    }

    @Override
    public void updateAddress() {

    }

    /**
     * A new OkHttpClient and Retrofit instance is built on every call, that is, on every resume.
     */
    private void qureAddress() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Header values are computed inside intercept, so each request carries the current
                // time and the current token.
                String versioncode = String.valueOf(VersionUtils.getInstance(ZbbApplication.getInstance()).getVersionCode());
                String sysversion = String.valueOf(VersionUtils.getInstance(ZbbApplication.getInstance()).getVersionName());
                // The time header has the form "yyyy-MM-dd HH:mm:ss", for example "2000-01-02
                // 03:04:05".
                String time = DateUtils.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss");
                String uuid = String.valueOf(VersionUtils.getInstance(ZbbApplication.getInstance()).getUDID());
                String token = ZbbSpUtil.getSaveStringData("zbb_account_token");
                Request.Builder info = chain.request()
                        .newBuilder()
                        .header("platform", "Android")
                        .header("versioncode", versioncode)
                        .header("sysversion", sysversion)
                        .header("time", time)
                        .header("uuid", uuid);

                // The token header is only sent once a token has been saved; before login the
                // request goes without it.
                if (!TextUtils.isEmpty(token)) {
                    info.addHeader("token", token);
                }
                Request request = info.build();
                return chain.proceed(request);
            }
        });
        // Handing Retrofit the main looper's post method as the callback executor is what puts
        // onResponse on the UI thread.
        ShoppingServiceApi shoppingServiceApi = new Retrofit.Builder().client(builder.build()).baseUrl(UrlContents.BaseUrl).callbackExecutor(new Handler(Looper.getMainLooper())::post).build().create(ShoppingServiceApi.class);
        Call<ResponseBody> call1 = shoppingServiceApi.queryAddress();
        // enqueue runs the request off the main thread. The callbacks run on the main thread (the
        // executor above), which is where the adapter is updated.
        call1.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                // Only HTTP 2xx responses are parsed; any other status leaves the list as onResume
                // left it, which is empty.
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    Type beanType = new TypeToken<BaseResponseData<AddressListBean>>() {
                    }.getType();

                    try {
                        // The body is read with string(), which consumes it, so it is parsed
                        // exactly once here.
                        BaseResponseData<AddressListBean> baseResponseData = gson.fromJson(response.body().string(), beanType);

                        // An application code other than 200 also leaves the list unchanged.
                        if (baseResponseData.getCode() == 200) {
                            detailInfos.clear();
                            detailInfos.addAll(baseResponseData.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}

/*
 * Lets the user add a new shipping address or edit and delete an existing one, sending the result
 * through AddressPresenter. initIntentData reads the mode and address id, and initView expects
 * them to be set. initView then loads the province, city and area lists from province.json and, in
 * edit mode, asks the presenter for the stored address, which comes back through setAddress. A
 * bottom dialog walks the user from province to city to area and copies the confirmed choice into
 * the shared province, city, area and provinceaddress fields. Save checks the form and calls the
 * presenter's save or update, and each presenter callback shows a toast and closes the screen.
 */
package com.jallatec.zbb.ui.BuyGoods.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.ZbbApplication;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.BuyGoods.Adapter.AddressAdapter;
import com.jallatec.zbb.ui.BuyGoods.Adapter.AddressAreaAdapter;
import com.jallatec.zbb.ui.BuyGoods.Adapter.ProvinceAdapter;
import com.jallatec.zbb.ui.BuyGoods.model.AddressAreaBean;
import com.jallatec.zbb.ui.BuyGoods.model.AddressDetailInfo;
import com.jallatec.zbb.ui.BuyGoods.model.ProvinceModel2;
import com.jallatec.zbb.ui.BuyGoods.presenter.AddressPresenter;
import com.jallatec.zbb.ui.BuyGoods.view.IAddressView;
import com.jallatec.zbb.utils.GetJsonDataUtil;
import com.jallatec.zbb.utils.StatusBarUtil;
import com.jallatec.zbb.utils.SystemUIUtils;
import com.jallatec.zbb.utils.ZbbTextUtils;
import com.jallatec.zbb.widget.EmojiEditText;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter reports back through the IAddressView callbacks setAddress, saveAddress,
 * updateAddress and deleteAddress.
 */
public class AddAddressActivity extends BaseMvpCompatActivity<AddressPresenter> implements IAddressView {

    /**
     * A new dialog is built on every showAddressDialog call; the field lets the confirm listener
     * dismiss the current one.
     */
    private Dialog addressDialog;

    /**
     * Static, so the region data is shared by every instance of this screen; parseData replaces
     * this list on each call.
     */
    private static List<ProvinceModel2> options1Items = new ArrayList<>();
    /**
     * Flattened list of the cities of all provinces, appended to on every parseData call.
     */
    private static ArrayList<ProvinceModel2.Shi> options2Items = new ArrayList<>();
    /**
     * Indexed as [province][city] and yields that city's area list; parseData only appends, so
     * lookups by province index read the entries added first.
     */
    private static ArrayList<ArrayList<ArrayList<AddressAreaBean>>> options3Items = new ArrayList<>();

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.et_add_address_person)
    EditText etAddAddressPerson;
    @BindView(R.id.et_add_address_phone)
    EditText etAddAddressPhone;
    @BindView(R.id.tv_add_address_address)
    TextView tvAddAddressAddress;
    @BindView(R.id.et_add_address_address)
    EmojiEditText etAddAddressAddress;
    @BindView(R.id.sh_shopping_address_default)
    Switch shShoppingAddressDefault;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_add_address_save)
    TextView tvAddAddressSave;

    private AddressPresenter presenter;
    private Dialog deleteAddressDialog;

    /**
     * initIntentData overwrites this from the "type" extra, using 0 when the extra is absent;
     * initView and the save branch both switch on it.
     */
    private int type = -1;  //-1是空没有传值  0是添加地址  1是修改地址

    /**
     * Set from the "addressId" extra (0 when absent) and used for the detail, update and delete
     * requests.
     */
    private int addressId = -1; //地址id

    /**
     * province, city and area hold the current region choice, set either by the dialog or by
     * setAddress, and are sent as separate values on save.
     */
    private String province = "";  //省
    private String city = "";  //市
    private String area = "";  //区
    /**
     * Changes only when the dialog is confirmed or setAddress runs; the save check looks at this
     * string, not at the three separate fields.
     */
    private String provinceaddress = "";  //省市区地址
    /**
     * Starts at 1 and is changed only by the switch listener, then sent with both save and update.
     */
    private int addressDefault = 1;   //是否默认

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        StatusBarUtil.setStatusBar(this);

        ztbTitle.setLeftIconCommonClickListener(this);

        // Region data must be loaded before the dialog can be opened; this runs on every creation
        // of the screen.
        parseData();

        // Any type other than 0, including 1, is handled as edit mode and loads the stored address
        // by addressId.
        if (type == 0) {    //显示添加地址界面
            ztbTitle.setTitleText("添加收货地址");
            tvDelete.setVisibility(View.GONE);
        } else {
            ztbTitle.setTitleText("收货地址");
            // The loaded address is delivered to setAddress, which fills the form.
            presenter.queryAddressDetail(addressId);  //获取详情
            tvDelete.setVisibility(View.VISIBLE);
        }

        //设置是否默认
        shShoppingAddressDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    addressDefault = 1;
                } else {
                    addressDefault = 0;
                }
            }
        });

    }

    @Override
    protected void initIntentData(Intent intent) {
        super.initIntentData(intent);
        type = intent.getIntExtra("type", 0);
        addressId = intent.getIntExtra("addressId", 0);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected AddressPresenter createPresenter() {
        // Keeps its own reference so the click handlers and dialogs can call the presenter
        // directly.
        presenter = new AddressPresenter(this);
        return presenter;
    }

    @Override
    public void setAddressList(List<AddressDetailInfo> list) {

    }

    /**
     * Uses one RecyclerView and swaps its adapter from provinces to cities to areas, and the
     * nested listeners capture the tapped province and city indexes.
     */
    private void showAddressDialog() {

        addressDialog = new Dialog(this, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_address, null);
        Window window = addressDialog.getWindow();

        // Bottom-anchored, full width, with the decor padding removed so the sheet spans the
        // screen edge to edge.
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.productDialog);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        //省份
        TextView tvProvinve = view.findViewById(R.id.tv_province);
        RelativeLayout rlProvince = view.findViewById(R.id.rl_province);

        //城市
        TextView tvCity = view.findViewById(R.id.tv_city);
        RelativeLayout rlCity = view.findViewById(R.id.rl_city);

        //地区
        TextView tvName = view.findViewById(R.id.tv_name);
        RelativeLayout rlName = view.findViewById(R.id.rl_name);

        TextView sureChoose = view.findViewById(R.id.sure_choose);
        RecyclerView rvAddress = view.findViewById(R.id.rv_address);

        //分割线
        View v1 = view.findViewById(R.id.v_1);
        View v2 = view.findViewById(R.id.v_2);
        View v3 = view.findViewById(R.id.v_3);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(false);
        layoutManager.setAutoMeasureEnabled(false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddress.setLayoutManager(layoutManager);
        rvAddress.setItemAnimator(new DefaultItemAnimator());

        rvAddress.setHasFixedSize(true);
        rvAddress.setNestedScrollingEnabled(false);
        // The first level lists every province in options1Items.
        ProvinceAdapter provinceAdapter = new ProvinceAdapter(R.layout.item_dialog_address, options1Items);

        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Setting the province clears city and area until the user picks new ones.
                province = options1Items.get(position).getName();
                city = "";
                area = "";

                tvProvinve.setText(province);

                //隐藏分割线并显示城市
                v1.setVisibility(View.GONE);
                rlCity.setVisibility(View.VISIBLE);

                // Builds the city list from the tapped province's own city list, and the captured
                // position is reused in the nested listeners below.
                AddressAdapter addressAdapter = new AddressAdapter(R.layout.item_dialog_address, options1Items.get(position).getCity());
                addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int cityPosition) {

                        // The city name comes from options1Items, but the areas come from
                        // options3Items at the same indexes; both agree because parseData builds
                        // options3Items in province and city order.
                        city = options1Items.get(position).getCity().get(cityPosition).getName();
                        area = "";
                        tvCity.setText(city);

                        v2.setVisibility(View.GONE);
                        rlName.setVisibility(View.VISIBLE);

                        // For example, tapping province 3 and then city 1 shows the list
                        // options3Items.get(3).get(1).
                        AddressAreaAdapter addressAreaAdapter = new AddressAreaAdapter(R.layout.item_dialog_address, options3Items.get(position).get(cityPosition));
                        addressAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int areaPosition) {
                                area = options3Items.get(position).get(cityPosition).get(areaPosition).getName();
                                tvName.setText(area);
                                // Clears the check flag on every area of this city and then sets
                                // it on the tapped one, so only one area is marked; the flags live
                                // on the static beans and stay set the next time the dialog opens.
                                for (int i = 0; i < options3Items.get(position).get(cityPosition).size(); i++) {
                                    options3Items.get(position).get(cityPosition).get(i).setCheck(false);
                                }
                                options3Items.get(position).get(cityPosition).get(areaPosition).setCheck(true);
                                addressAreaAdapter.notifyDataSetChanged();

                            }
                        });
                        rvAddress.setAdapter(addressAreaAdapter);
                    }
                });
                rvAddress.setAdapter(addressAdapter);

            }
        });

        rvAddress.setAdapter(provinceAdapter);

        sureChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a new province empties city and area, so the user must finish all three
                // levels before the dialog accepts the choice.
                if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(area)) {
                    tvAddAddressAddress.setText(province + " " + city + " " + area);
                    tvAddAddressAddress.setTextColor(Color.parseColor("#424242"));
                    // Joins province, city and area with single spaces; this string is also what
                    // the save check tests.
                    provinceaddress = province + " " + city + " " + area;
                    addressDialog.dismiss();
                } else {
                    ToastUtils.show("请选择正确的地址");
                }
            }
        });
        addressDialog.setCancelable(false);
        addressDialog.setCanceledOnTouchOutside(true);
        addressDialog.setContentView(view);
        addressDialog.show();
    }

    /**
     * Reads province.json through GetJsonDataUtil, parses it with Gson into province objects, then
     * builds one area list per city so the dialog can index areas by province and city position.
     */
    private static void parseData() {//解析数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(ZbbApplication.getInstance(), "province.json");//获取json文件数据
        List<ProvinceModel2> proviceList = new Gson().fromJson(JsonData, new TypeToken<List<ProvinceModel2>>() {
        }.getType());
        options1Items = proviceList;//初始化省列和省列下的市列
        for (int i = 0; i < proviceList.size(); i++) {//遍历省列下的市列

            ArrayList<ProvinceModel2.Shi> ss = new ArrayList<>();
            ArrayList<ArrayList<AddressAreaBean>> areaLists = new ArrayList<>();
            for (int j = 0; j < proviceList.get(i).city.size(); j++) {

                String CityName = proviceList.get(i).city.get(j).name;
                ProvinceModel2.Shi s = proviceList.get(i).city.get(j);
                ss.add(s);
                //遍历市列下的区列表
                ArrayList<AddressAreaBean> areaList = new ArrayList<>();
                // A city with a null or empty area list still gets an empty list, so area lists
                // stay aligned with city positions.
                if (proviceList.get(i).city.get(j).area == null || proviceList.get(i).city.get(j).area.size() == 0) {

                } else {

                    for (int k = 0; k < proviceList.get(i).city.get(j).area.size(); k++) {
                        AddressAreaBean addressAreaBean = new AddressAreaBean();
                        // Each area keeps its index k within its city.
                        addressAreaBean.setPostion(k);
                        addressAreaBean.setName(proviceList.get(i).city.get(j).area.get(k));
                        areaList.add(addressAreaBean);
                    }

                }
                areaLists.add(areaList);//添加该区域列表到市列下
            }
            options2Items.addAll(ss);
            // One entry per province, in the same order as options1Items.
            options3Items.add(areaLists);//添加该城市地区的城市到省列
        }

    }

    /**
     * Fills the form from the loaded address and sets the region fields, so saving without
     * reopening the dialog sends the stored region unchanged.
     */
    @Override
    public void setAddress(AddressDetailInfo information) {
        etAddAddressPerson.setText(information.getContactsName());
        etAddAddressPhone.setText(information.getContactsPhone());
        etAddAddressAddress.setText(information.getAddress());
        province = information.getProvince();
        city = information.getCity();
        area = information.getArea();
        tvAddAddressAddress.setText(information.getProvince() + " " + information.getCity() + " " + information.getArea());
        tvAddAddressAddress.setTextColor(Color.parseColor("#424242"));
        provinceaddress = information.getProvince() + " " + information.getCity() + " " + information.getArea();
        // A default state of 1 turns the switch on, and any other value turns it off; the switch
        // listener then updates addressDefault.
        if (information.getDefaultState() == 1) {
            shShoppingAddressDefault.setChecked(true);
        } else {
            shShoppingAddressDefault.setChecked(false);
        }
    }

    /**
     * The delete dialog is created only once and then reused, but its content view and click
     * listeners are rebuilt on each show.
     */
    private void showDeleteAddressDialog() {
        if (deleteAddressDialog == null) {
            deleteAddressDialog = new Dialog(this, R.style.dialog);
        }
        View rootAddress = LayoutInflater.from(this).inflate(R.layout.dialog_delete_address, null);
        Window window = deleteAddressDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView tvDismiss = rootAddress.findViewById(R.id.tv_dissmiss);
        TextView tvSure = rootAddress.findViewById(R.id.tv_sure);

        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAddressDialog.dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAddressDialog.dismiss();
                // Dismisses before sending the request; a successful delete comes back through
                // deleteAddress, which closes the screen.
                presenter.queryDeleteAddress(addressId);
            }
        });
        deleteAddressDialog.setCancelable(false);
        deleteAddressDialog.setCanceledOnTouchOutside(true);
        deleteAddressDialog.setContentView(rootAddress);
        deleteAddressDialog.show();

    }

    @Override
    public void saveAddress() {
        ToastUtils.show("保存成功");
        // Closing returns the user to the previous screen; updateAddress and deleteAddress do the
        // same after their own toast.
        finish();
    }

    @Override
    public void updateAddress() {
        ToastUtils.show("保存成功");
        finish();
    }

    @Override
    public void deleteAddress() {
        ToastUtils.show("删除成功");
        finish();
    }


    /**
     * The three views are wired to this method by AddAddressActivity_ViewBinding.
     */
    @OnClick({R.id.tv_delete, R.id.tv_add_address_save, R.id.tv_add_address_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                showDeleteAddressDialog();
                break;
            case R.id.tv_add_address_save:
                // Fields are checked in form order: person, phone, region, then detailed address,
                // and the first empty one stops with a toast.
                if (TextUtils.isEmpty(ZbbTextUtils.getContent(etAddAddressPerson))) {
                    ToastUtils.show("请输入收货人");
                    return;
                }

                if (TextUtils.isEmpty(ZbbTextUtils.getContent(etAddAddressPhone))) {
                    ToastUtils.show("请输入手机号码");
                    return;
                }

                // The region check uses provinceaddress, which is filled only by a confirmed
                // dialog choice or by a loaded address.
                if (TextUtils.isEmpty(provinceaddress)) {
                    ToastUtils.show("请选择所在地区");
                    return;
                }

                if (TextUtils.isEmpty(ZbbTextUtils.getContent(etAddAddressAddress))) {
                    ToastUtils.show("请输入详细地址");
                    return;
                }

                // Type 0 saves a new address without an id, and type 1 updates addressId; any
                // other type sends no request.
                if (type == 0) {
                    //添加地址
                    presenter.querySaveAddress(ZbbTextUtils.getContent(etAddAddressPerson),
                            ZbbTextUtils.getContent(etAddAddressPhone),
                            province,
                            city,
                            area,
                            ZbbTextUtils.getContent(etAddAddressAddress),
                            addressDefault);
                } else if (type == 1) {
                    presenter.queryUpdateAddress(addressId,
                            ZbbTextUtils.getContent(etAddAddressPerson),
                            ZbbTextUtils.getContent(etAddAddressPhone),
                            province,
                            city,
                            area,
                            ZbbTextUtils.getContent(etAddAddressAddress),
                            addressDefault);
                }

                break;
            case R.id.tv_add_address_address:
                // Hides the keyboard first so it does not cover the bottom dialog.
                SystemUIUtils.hideInput(this);
                showAddressDialog();
                break;
        }
    }
}

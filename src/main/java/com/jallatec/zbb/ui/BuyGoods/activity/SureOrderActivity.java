/*
 * Shows the exchange-confirmation screen for one goods item: it displays the item passed in the
 * intent, lets the user pick one norms entry from a two-column list and a delivery address, and
 * submits the exchange through SureOrderPresenter. initView dereferences goodsDetailBean, so
 * initIntentData must have filled it first. The presenter answers through setGoodsNormsInfo,
 * setAddressInfo and saveInfo. addressId and goodsNormsId hold the current choices, with -1
 * meaning none, and are sent with querySaveInfo. The address is re-queried on every resume, and a
 * pick returned from MyAddressActivity is written straight into the address views.
 */
package com.jallatec.zbb.ui.BuyGoods.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.BuyGoods.Adapter.GoodsNoemsAdapter;
import com.jallatec.zbb.ui.BuyGoods.model.AddressDetailInfo;
import com.jallatec.zbb.ui.BuyGoods.model.GoodsDetailBean;
import com.jallatec.zbb.ui.BuyGoods.model.NormsInfo;
import com.jallatec.zbb.ui.BuyGoods.presenter.SureOrderPresenter;
import com.jallatec.zbb.ui.BuyGoods.view.ISureOrderView;
import com.jallatec.zbb.utils.FastClickUtil;
import com.jallatec.zbb.utils.StatusBarUtil;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.jallatec.zbb.utils.glide.GlideImageUtil;
import com.jallatec.zbb.widget.NoScrollRecycleView;

import java.util.ArrayList;
import java.util.List;

public class SureOrderActivity extends BaseMvpCompatActivity<SureOrderPresenter> implements ISureOrderView  {


    @BindView(R.id.ztb_dettail_itle)
    ZbbTitleBar ztbDettailItle;
    @BindView(R.id.rl_no_address)
    RelativeLayout rlNoAddress;
    @BindView(R.id.no_address)
    RelativeLayout noAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.has_address)
    RelativeLayout hasAddress;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_intro)
    TextView goodsIntro;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.rv_norms)
    NoScrollRecycleView rvNorms;
    @BindView(R.id.sure_buy)
    TextView sureBuy;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_sure_order;
    }



    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);
        ztbDettailItle.setTitleText("兑换商品");
        ztbDettailItle.setLeftIconCommonClickListener(this);
        // The image URL is the upload base URL followed by the cover image path. The price is
        // shown with a unit suffix appended.
        GlideImageUtil.getInstance().showImageView(this, UrlContents.BASE_Upload_QiNiu_URL + goodsDetailBean.getInfo().getGoodsCoverImg().getImgUrl(),goodsImg);
        goodsName.setText(goodsDetailBean.getInfo().getGoodsName());
        goodsIntro.setText(goodsDetailBean.getInfo().getGoodsIntro());
        goodsPrice.setText(goodsDetailBean.getInfo().getGoodsPrice() + "个");
        // A two-column grid whose manager refuses vertical scrolling. Together with nested
        // scrolling turned off below, all rows are laid out in place rather than scrolling inside
        // the list.
        GridLayoutManager manager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };
        manager.setSmoothScrollbarEnabled(false);
        manager.setAutoMeasureEnabled(false);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rvNorms.setLayoutManager(manager);
        rvNorms.setItemAnimator(new DefaultItemAnimator());
        rvNorms.setHasFixedSize(true);
        rvNorms.setNestedScrollingEnabled(false);
        // The adapter is built on the normsInfos field itself. Entries added later by
        // setGoodsNormsInfo therefore appear after notifyDataSetChanged, without a new adapter.
        adapter = new GoodsNoemsAdapter(R.layout.item_goods_norms,normsInfos);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Keeps exactly one entry checked. Every flag is cleared, then the tapped one is set and
        // its id is stored. For example, tapping position 1 of three entries leaves only entry 1
        // checked, and goodsNormsId becomes that entry's id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0;i<normsInfos.size();i++ ){
                    normsInfos.get(i).setCheck(false);
                }
                normsInfos.get(position).setCheck(true);
                goodsNormsId = normsInfos.get(position).getGoodsNormsId();
                // The adapter here is the listener's parameter, which is the same adapter that
                // owns normsInfos.
                adapter.notifyDataSetChanged();
            }
        });
        rvNorms.setAdapter(adapter);
        // Paging is off because setGoodsNormsInfo delivers the norms list in a single call.
        adapter.setEnableLoadMore(false);

        // The result arrives in setGoodsNormsInfo.
        presenter.queryGoodsNormsInfo(goodsDetailBean.getInfo().getGoodsId());
    }

    @Override
    protected void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // Expects a Bundle extra under "goodsDetail" that holds the GoodsDetailBean under the same
        // key. If the extra is absent, bundle is null and this line throws.
        Bundle bundle = intent.getBundleExtra("goodsDetail");
        goodsDetailBean = (GoodsDetailBean) bundle.get("goodsDetail");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen. An address added in AddAddressActivity, which is
        // started without a result, is picked up here.
        presenter.queryAddressInfo();
    }

    private GoodsNoemsAdapter adapter;
    private List<NormsInfo> normsInfos = new ArrayList<>();
    private GoodsDetailBean goodsDetailBean;
    private SureOrderPresenter presenter;
    /**
     * -1 means no address is chosen. The sure_buy click checks this before it offers the confirm
     * dialog.
     */
    private int addressId = -1;
    /**
     * -1 means no norms entry is chosen. setGoodsNormsInfo or an item tap replaces it.
     */
    private int goodsNormsId = -1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked to the three clickable views.
        ButterKnife.bind(this);
    }

    @Override
    protected SureOrderPresenter createPresenter() {
        // The presenter is also kept in a field of its own so that lifecycle and click code can
        // call it.
        presenter = new SureOrderPresenter(this);
        return presenter;
    }

    @Override
    public void setGoodsNormsInfo(List<NormsInfo> list) {
        // New entries are appended to any already held rather than replacing them.
        normsInfos.addAll(list);
        // With entries, the label is shown and the first entry is preselected, so goodsNormsId is
        // valid without a tap. With none, the label is hidden and goodsNormsId keeps its earlier
        // value, which is -1 if nothing was ever chosen.
        if (normsInfos.size() != 0){
            tvGuige.setVisibility(View.VISIBLE);
            normsInfos.get(0).setCheck(true);
            goodsNormsId = normsInfos.get(0).getGoodsNormsId();
        }else {
            tvGuige.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void setAddressInfo(AddressDetailInfo addressDetailInfo) {
        // null means no saved address. addressId is reset to -1 so that sure_buy shows the
        // no-address dialog.
        if (addressDetailInfo == null){
            noAddress.setVisibility(View.VISIBLE);
            hasAddress.setVisibility(View.GONE);
            addressId = -1;
        }else {
            noAddress.setVisibility(View.GONE);
            hasAddress.setVisibility(View.VISIBLE);
            tvName.setText("收货人 : " + addressDetailInfo.getContactsName());
            // Masks the middle four of eleven digits, so "12345678901" becomes "123****8901". Text
            // without such a digit run is shown unchanged.
            tvPhone.setText(addressDetailInfo.getContactsPhone()
                    .replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            tvAddress.setText("收货地址:  " + addressDetailInfo.getProvince() + addressDetailInfo.getCity() + addressDetailInfo.getArea() + addressDetailInfo.getAddress());
            addressId = addressDetailInfo.getAddressId();
        }
        
    }

    @Override
    public void saveInfo() {
        // Deducts the price from the locally stored "lollipopNum" count, which defaults to 0. A
        // stored 50 and a price of 30 leave 20. Nothing stops the result from going below zero.
        ZbbSpUtil.saveIntData("lollipopNum", ZbbSpUtil.getSaveIntData("lollipopNum", 0) - goodsDetailBean.getInfo().getGoodsPrice());
        // Also closes the goods detail screen through its static mthis, so leaving the success
        // screen skips both. mthis is null once that screen is destroyed.
        if (GoodsDetailActivity.mthis != null) {
            GoodsDetailActivity.mthis.finish();
        }
        // This screen finishes before the success screen starts, so backing out of the success
        // screen does not return here.
        this.finish();
        startActivity(new Intent(this,ExchangeSuccessActivity.class));
    }




    @OnClick({R.id.rl_no_address, R.id.has_address, R.id.sure_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.rl_no_address:
                // A fast click only skips updating isNoaddress. The add-address screen still
                // opens.
                if (FastClickUtil.isFastClick()){

                }else {
                    isNoaddress = true;
                }
                Intent addIntent = new Intent(this,AddAddressActivity.class);
                // Starts AddAddressActivity with type 0 and addressId -1 and expects no result.
                // The new address is loaded by onResume instead.
                addIntent.putExtra("type", 0);
                addIntent.putExtra("addressId", -1);
                startActivity(addIntent);

                break;
            case R.id.has_address:
                if (FastClickUtil.isFastClick()){

                }else {
                    isNoaddress = false;
                }
                // Request code 111 matches the check in onActivityResult, which accepts result
                // code 222 with the picked address.
                startActivityForResult(new Intent(this,MyAddressActivity.class),111);
                break;
            case R.id.sure_buy:
                // Fast repeat taps on the confirm button are ignored entirely.
                if (FastClickUtil.isFastClick()){

                }else {
                    // Without an address the user only sees a notice. Otherwise a confirm dialog
                    // guards the actual submission.
                    if (addressId == -1){
                        showNoAddressDialog();
                    }else {
                        showSureBuyDialog();
                    }

                }
                break;
        }
    }

    /**
     * The Dialog object is reused across calls, but each call inflates a fresh content view and
     * attaches a new listener to it.
     */
    private void showNoAddressDialog(){
        if (noAddressDialog == null){
            noAddressDialog = new Dialog(this, R.style.dialog);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_no_address, null);
        Window dialogWindow = noAddressDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(params);

        TextView sure = view.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noAddressDialog.dismiss();
            }
        });
        // The back key does not close the dialog, but a touch outside it does.
        noAddressDialog.setCancelable(false);
        noAddressDialog.setCanceledOnTouchOutside(true);
        noAddressDialog.setContentView(view);
        noAddressDialog.show();
    }

    private Dialog noAddressDialog;
    private boolean isNoaddress = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent, nothing is refreshed at all.
        if (data == null){
            return;
        }
        // For the 111/222 pair, the id (0 if the extra is missing) and the shown text come
        // straight from the extras, and the phone is masked as in setAddressInfo. Any other result
        // that carries data reloads the address from the presenter.
        if (requestCode == 111 && resultCode == 222){
            addressId = data.getIntExtra("address_id",0);
            String name = data.getStringExtra("address_user");
            String phone = data.getStringExtra("address_phone");
            String address = data.getStringExtra("address_content");
            tvName.setText("收货人 : " + name);
            tvPhone.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            tvAddress.setText("收货地址:  " + address);
        }else {
            presenter.queryAddressInfo();
        }
    }

    /**
     * 确认兑换对话框
     */
    private Dialog buyDialog;
    /**
     * Builds the confirm dialog in the same way as showNoAddressDialog. Its confirm button
     * performs the submission.
     */
    private void showSureBuyDialog() {
        if (buyDialog == null){
            buyDialog = new Dialog(this, R.style.dialog);
        }

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sure_buy, null);
        Window dialogWindow = buyDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(params);
        TextView tv_dissmiss = view.findViewById(R.id.tv_dissmiss);
        TextView tv_sure = view.findViewById(R.id.tv_sure);

        tv_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();
                // Sends the goods id with the chosen address and norms ids. goodsNormsId is still
                // -1 here if the item has no norms entries. Success comes back through saveInfo.
                presenter.querySaveInfo(goodsDetailBean.getInfo().getGoodsId(),addressId,goodsNormsId);
            }
        });

        buyDialog.setCancelable(false);
        buyDialog.setCanceledOnTouchOutside(true);
        buyDialog.setContentView(view);
        buyDialog.show();

    }

    /**
     * Shown or hidden by setGoodsNormsInfo, depending on whether any norms entries exist.
     */
    @BindView(R.id.tv_guige)
    TextView tvGuige;
}

/*
 * Shows one course package: a header with its image, name, remark, price and purchase state, and
 * under it a paged list that holds either sub-packages or single courses, depending on the
 * `courseType` the server returns. `initView` reads `titleString` and `packageId`, which
 * `initIntentData` fills from the extras, and wires the title bar, pull-to-refresh, add-to-cart
 * and pay buttons. Start, refresh, load-more, resume and a successful cart add all call
 * `presenter.queryCoursePackage(pageIndex, packageId)`. Each response comes back through
 * `queryDataResult`, which fills the header and, on page 0, builds a new adapter before appending
 * the page's records to the backing list.
 */
package com.jallatec.zbb.ui.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpListCompatActivity;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbShoppingTitle;
import com.jallatec.zbb.ui.course.adapter.CourseClassListAdapter;
import com.jallatec.zbb.ui.course.adapter.CourseListAdapter;
import com.jallatec.zbb.ui.course.model.CourseClassListModel;
import com.jallatec.zbb.ui.course.presenter.CourseListPresenter;
import com.jallatec.zbb.ui.course.view.ICourseListView;
import com.jallatec.zbb.ui.shopping.activity.ShoppingCarActivity;
import com.jallatec.zbb.ui.shopping.activity.UpdateOrderOnlyActivity;
import com.jallatec.zbb.ui.shopping.model.AddShopCarModel;
import com.jallatec.zbb.ui.video.activity.ZbbCourseViedeoActivity;
import com.jallatec.zbb.utils.ZbbTextUtils;
import com.jallatec.zbb.utils.glide.GlideUtils;
import com.hjq.toast.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CourseClassLastListCompatActivity extends BaseMvpListCompatActivity<CourseListPresenter>  implements ICourseListView {
    /**
     * Extra keys read by `initIntentData`; the same keys are used when a sub-package row opens
     * `CourseClassListCompatActivity`.
     */
    public static final String COURSE_TITLE = "course_title";
    public static final String COURSE_ID = "course_id";

    @BindView(R.id.ztb_title)
    ZbbShoppingTitle ztbTitle;
    @BindView(R.id.iv_joined_car)
    ImageView ivJoinedCar;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    @BindView(R.id.iv_course_page_img)
    ImageView ivCoursePageImg;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_name_content)
    TextView tvCourseNameContent;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.ll_course_no_paied)
    LinearLayout llCourseNoPaied;
    @BindView(R.id.tv_course_has_paied)
    TextView tvCourseHasPaied;
    @BindView(R.id.tv_course_leared_process)
    TextView tvCourseLearedProcess;
    @BindView(R.id.rl_add_shop_car)
    RelativeLayout rlAddShopCar;
    @BindView(R.id.tv_to_pay_for)
    TextView tvToPayFor;
    @BindView(R.id.srl_course_list)
    SwipeRefreshLayout srlCourseList;

    /**
     * Same instance that `createPresenter` returns, so click handlers and callbacks can call it
     * without a cast.
     */
    private CourseListPresenter presenter;
    private String titleString;
    /**
     * Is 0 when the caller passed no `COURSE_ID` extra.
     */
    private int packageId;

    /**
     * Backing lists handed to the two adapters and changed in place with clear/addAll, so the
     * adapter sees new rows. Each response fills only the list that matches its `courseType`.
     */
    private List<CourseClassListModel.PackageInfoListBean.RecordsBean> packageModelList = new ArrayList<>();
    private List<CourseClassListModel.CourseListBean.RecordsBean> courseModelList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText(titleString);
        ztbTitle.setRightIconClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                startActivity(new Intent(CourseClassLastListCompatActivity.this, ShoppingCarActivity.class));
            }
        });

        // `swipeRefreshLayout` belongs to the base class; it is looked up by the same id that
        // `srlCourseList` is bound to.
        swipeRefreshLayout = findViewById(R.id.srl_course_list);
        swipeRefreshLayout.setOnRefreshListener(this);

        rlAddShopCar.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The whole package goes to the cart: `goodId` is this screen's `packageId` and
                // `catalog` is its title; `from` and `goodType` are fixed at 1.
                AddShopCarModel addShopCarModel=new AddShopCarModel();
                addShopCarModel.setCatalog(titleString);
                addShopCarModel.setGoodId(packageId);
                addShopCarModel.setFrom(1);
                addShopCarModel.setGoodType(1);
                presenter.queryAddShoppingCar(addShopCarModel);
            }
        });

        tvToPayFor.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Opens the order screen for this package; the extra keys here differ from
                // `COURSE_TITLE`/`COURSE_ID`.
                Intent intent=new Intent(CourseClassLastListCompatActivity.this, UpdateOrderOnlyActivity.class);
                intent.putExtra("package_name",titleString);
                intent.putExtra("package_id",packageId);
                intent.putExtra("package_type",1);
                startActivity(intent);
            }
        });
        // First load, for whatever page `pageIndex` holds when the view is built.
        presenter.queryCoursePackage(pageIndex,packageId);
    }

    @Override
    protected void initIntentData(Intent intent) {
        titleString=intent.getStringExtra(COURSE_TITLE);
        packageId=intent.getIntExtra(COURSE_ID,0);
    }

    @Override
    protected CourseListPresenter createPresenter() {
        presenter=new CourseListPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_course_last_detail;
    }

    @Override
    public void onRefreshList() {
        // Going back to page 0 makes `queryDataResult` clear the backing list and attach a fresh
        // adapter, so rows are not duplicated.
        pageIndex=0;
        presenter.queryCoursePackage(pageIndex,packageId);
    }

    @Override
    public void onLoadMoreRequest() {
        // Increments before the request, so after pages 0 and 1 have loaded the next call asks for
        // page 2.
        pageIndex++;
        presenter.queryCoursePackage(pageIndex,packageId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reloads page 0 every time the screen returns to the front. Any exception is printed
            // and ignored.
            pageIndex=0;
            presenter.queryCoursePackage(pageIndex, packageId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void addShopCarResult() {
        ToastUtils.show("加入购物车成功");
        // Reloading page 0 after a cart add also refreshes the cart count shown in the title.
        pageIndex=0;
        presenter.queryCoursePackage(pageIndex, packageId);
    }

    @Override
    public void queryDataResult(CourseClassListModel model) {
        try {
            ztbTitle.setTitleRightTextVisible(model.getShopCartNum());
            // The image URL is the upload base URL followed by the package's `sourceUrl`, with a
            // local icon as placeholder.
            GlideUtils.loadImg2View(UrlContents.BASE_Upload_QiNiu_URL + model.getPackageParentInfo().getSourceUrl(), ivCoursePageImg, R.mipmap.icon_course_page_img);
            String courseTitle = model.getPackageParentInfo().getPackageName();
            String descprition = model.getPackageParentInfo().getRemark();
            Integer orderId = model.getPackageParentInfo().getOrderId();
            String price = model.getPackageParentInfo().getPackagePresentPrice();
            tvCourseName.setText(courseTitle);
            tvCourseNameContent.setText(descprition);
            // With no order, the price block is shown, unless the price parses to zero.
            // `compareTo` ignores scale, so "0" and "0.00" both count as free. A non-numeric price
            // throws here, and the outer catch then skips the rest of the update.
            if (orderId == null) {
                tvCourseHasPaied.setVisibility(View.GONE);
                llCourseNoPaied.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(price)) {

                    if (new BigDecimal(price).compareTo(BigDecimal.ZERO) == 0) {
                        llCourseNoPaied.setVisibility(View.GONE);
                        tvCourseHasPaied.setText("免费");
                        tvCourseHasPaied.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // A non-null `orderId` means the package is already bought: the price block is
                // hidden and the bought label shown.
                llCourseNoPaied.setVisibility(View.GONE);
                tvCourseHasPaied.setText("已购买");
                tvCourseHasPaied.setVisibility(View.VISIBLE);
            }

            // For price "99.00" this gives "99.00 元" (7 chars), and the styling call gets the
            // range 0 to 6.
            String value=price+" 元";

            ZbbTextUtils.changeTextSizeAndColor(value,"#FC7070",18,0,value.length()-1,tvCoursePrice);
            //如果返回总大类则显示列表，否则就显示课程列表
            if (model.getCourseType().equals("packageInfo")) {
                // A new adapter is attached on page 0, backed by the same field list,
                // which is cleared or appended below.
                if (pageIndex==0 || adapter==null) {
                adapter=new CourseListAdapter(R.layout.item_course_package,packageModelList);
                adapter.setOnLoadMoreListener(this, rvCourseList);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // A tapped sub-package opens the next level with its own name and id under
                        // the same extra keys.
                        Intent intent=new Intent(CourseClassLastListCompatActivity.this, CourseClassListCompatActivity.class);
                        intent.putExtra(COURSE_TITLE,packageModelList.get(position).getPackageName());
                        intent.putExtra(COURSE_ID,packageModelList.get(position).getPackageId());
                        startActivity(intent);
                    }
                });
                rvCourseList.setLayoutManager(new GridLayoutManager(CourseClassLastListCompatActivity.this, 1));
                rvCourseList.setAdapter(adapter);
                }

                // On page 0 the list is emptied first, so a refresh replaces the rows.
                // `setListData` gets only the new page's records.
                List<CourseClassListModel.PackageInfoListBean.RecordsBean> records = model.getPackageInfoList().getRecords();
                if (pageIndex==0){
                    packageModelList.clear();
                }
                packageModelList.addAll(records);
                setListData(records);

            } else if (model.getCourseType().equals("courseInfo")) {
                //课程页面需要显示加入购物车的标签
                if (model.getPackageParentInfo().getGoodsId()!=null){
                    // The in-cart tag shows only when the parent package has a `goodsId`.
                    ivJoinedCar.setVisibility(View.VISIBLE);
                }else{
                    ivJoinedCar.setVisibility(View.GONE);
                }
                if (pageIndex==0 || adapter==null) {
                adapter=new CourseClassListAdapter(R.layout.item_course_class,courseModelList);
                adapter.setOnLoadMoreListener(this, rvCourseList);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // A course is blocked only when it has no order and a price above 0. Free
                        // courses and courses already ordered go through.
                        Integer orderId = courseModelList.get(position).getOrderId();
                        int coursewarePrice = courseModelList.get(position).getCoursewarePrice();
                        if (orderId==null&&coursewarePrice>0){//课程未购买则不能进入视频
                            ToastUtils.show("请先购买课程再观看吧～");
                            return;
                        }
                        String courseWareName = courseModelList.get(position).getCourseWareName();
                        String sourceUrl = courseModelList.get(position).getSourceUrl();
                        CourseClassListModel.CourseListBean.RecordsBean model = courseModelList.get(position);
                        // Playback needs a non-empty `coursewareSourceContent`. The whole record
                        // goes as a Serializable in a bundle, together with the title and the full
                        // video URL.
                        if (model != null && model.getCoursewareSourceContent()!=null&&model.getCoursewareSourceContent().size()!=0) {
                            //将课程里面的所有与课程相关的视频传递过去
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("video_bundle_data", model);
                            Intent intent = new Intent(CourseClassLastListCompatActivity.this, ZbbCourseViedeoActivity.class);
                            intent.putExtra("video_title", courseWareName);
                            intent.putExtra("video_bundle", bundle);
                            intent.putExtra("video_url", UrlContents.BASE_Upload_QiNiu_URL + sourceUrl);
                            startActivity(intent);
                        }else{
                            ToastUtils.show("未找到相关视频资源");
                        }

                    }
                });
                rvCourseList.setLayoutManager(new GridLayoutManager(CourseClassLastListCompatActivity.this, 1));
                rvCourseList.setAdapter(adapter);
                }

                // Same paging rule as for packages: clear on page 0, then append.
                List<CourseClassListModel.CourseListBean.RecordsBean> records = model.getCourseList().getRecords();
                if (pageIndex==0){
                    courseModelList.clear();
                }
                courseModelList.addAll(records);
                setListData(records);
            }
            // Runs after every successful response on whichever adapter is current, including a
            // newly built one.
            adapter.setLoadMoreView(new CustomLoadMoreView());
        }catch (Exception e){
            // A missing part of the model or a bad price ends the update here. Views set before
            // the failure keep their new values.
            e.printStackTrace();
        }
    }
}

/*
 * Binds each course package record to a list row. The cover image is loaded from the upload base
 * URL plus the record's relative picture path, and the package name is shown. A lesson-count line
 * is built whose wording and colouring depend on the study state. The price and the add-to-cart
 * and buy click targets are set up only when the record has no order id and a price other than
 * "0". All binding runs inside one try block that prints any exception, so a record that throws
 * leaves its row only partly bound.
 */
package com.jallatec.zbb.ui.course.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.course.model.CourseClassListModel;
import com.jallatec.zbb.utils.ZbbTextUtils;
import com.jallatec.zbb.utils.glide.GlideUtils;

import java.util.List;

public class CourseDetailsListAdapter extends BaseQuickAdapter<CourseClassListModel.PackageInfoListBean.RecordsBean, BaseViewHolder> {
    public CourseDetailsListAdapter(int layoutResId, @Nullable List<CourseClassListModel.PackageInfoListBean.RecordsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseClassListModel.PackageInfoListBean.RecordsBean item) {
        try {
            ImageView img = helper.getView(R.id.iv_course_img);
            // The image URL is the base upload URL concatenated with getButtonPicUrl(). The
            // corners are rounded with radius 4, and the same mipmap serves as both the loading
            // placeholder and the error image.
            GlideUtils.loadLiveCornersPic(UrlContents.BASE_Upload_QiNiu_URL + item.getButtonPicUrl(),img,4,
                    R.mipmap.icon_course_page_img,R.mipmap.icon_course_page_img);

            helper.setText(R.id.tv_course_name,item.getPackageName());

            int courseNum = item.getCourseNum();
            int progress = item.getProgress();

            String textNum = String.format("共 %1$d 节课",courseNum);
            if (item.getStudyState()==1){
                String textProgress = String.format("已学 %1$d 节课",progress);
                // progress is cast to float before dividing, so integer division cannot truncate
                // the ratio to 0. For example, progress 3 of courseNum 8 gives 0.375 * 100 = 37.5,
                // and the int cast truncates that to 37.
                int i = (int) (((float)progress/courseNum)*100);
                textProgress +="（" +i+"%)";
                // In state 1 the line reads like "共 8 节课|已学 3 节课（37%)".
                textNum+="|" +textProgress;
                helper.setText(R.id.tv_course_content,textNum);
            }else if (item.getStudyState()==2){
                textNum+="|";
                String tvEnd = "已学完";
                SpannableStringBuilder ssb = new SpannableStringBuilder(textNum+tvEnd);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#01DB86"));
                // The span starts at textNum.length(), so only the trailing "已学完" is coloured
                // green and the count before the "|" keeps the default colour.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
                ssb.setSpan(colorSpan,textNum.length(),(textNum+tvEnd).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_course_content,ssb);
            }else {
                helper.setText(R.id.tv_course_content,textNum);
            }
            // Only a row with no order id and a non-null price other than "0" shows a price. Every
            // other case clears the price text and hides both purchase tags.
            if (item.getOrderId()==null){
                if (item.getPackagePresentPrice()!=null&&!TextUtils.equals(item.getPackagePresentPrice(),"0")){
                    helper.setVisible(R.id.tv_not_buy,false);
                    helper.setVisible(R.id.tv_has_buied,false);

                    TextView viewById = helper.getView(R.id.tv_course_price);
                    String textPrice = item.getPackagePresentPrice()+" 元";
                    // The end index passed is textPrice.length() - 1, which is the position of the
                    // trailing "元". The amount and the space before it lie inside the range handed
                    // to the helper.
                    ZbbTextUtils.changeTextSizeAndColor(textPrice,"#FC7070",18,0,textPrice.length()-1,viewById);
                    // These child views are registered with the adapter so that taps on them are
                    // reported to the adapter's item-child click listener, keyed by view id.
                    helper.addOnClickListener(R.id.tv_course_add_car);
                    helper.addOnClickListener(R.id.tv_course_buy);
                }else {
                    // The price text is set to an empty string rather than left alone, so a
                    // recycled row does not keep a price from an earlier item.
                    helper.setText(R.id.tv_course_price,"");
                    helper.setVisible(R.id.tv_has_buied,false);
                    helper.setVisible(R.id.tv_not_buy,false);
                }
            }else {
                helper.setText(R.id.tv_course_price,"");
                helper.setVisible(R.id.tv_has_buied,false);
                helper.setVisible(R.id.tv_not_buy,false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

/*
 * Renders a user's course packages with a circular progress bar, a status text and a set of state
 * views chosen by the item's holdState, and adds static helpers that turn a date string into epoch
 * milliseconds. convert sets the bar's max to the courseware total and its progress to the studied
 * count, then switches which views are visible for holdState 0, 1, 2 or 3. Any other holdState
 * leaves visibility as the recycled row had it. For state 0 it also gives a countdown view the
 * timestamp of 18:00 today, computed by stringToLong, which chains stringToDate and dateToLong.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.main.model.MineCourseListModel;
import com.jallatec.zbb.utils.glide.GlideUtils;
import com.jallatec.zbb.widget.TimeTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MainCourseListAdapter extends BaseQuickAdapter<MineCourseListModel
        .MyPackageListBean, BaseViewHolder> {
    public MainCourseListAdapter(int layoutResId, @Nullable List<MineCourseListModel.MyPackageListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MineCourseListModel.MyPackageListBean item) {
        viewHolder.setText(R.id.tv_mine_package_name, item.getPackageName());
        ImageView courseIcon = (ImageView) viewHolder.getView(R.id.iv_course_item_icon);

        // courseWareTotal1 is the number of studied coursewares, not a second total; both values
        // drive the progress bar and the status text below.
        int courseWareTotal = item.getCourseWareTotal();
        int courseWareTotal1 = item.getStudyCourseWareNum();

        ProgressBar progressBar = (ProgressBar) viewHolder.getView(R.id.progress_circular);
        progressBar.setMax(courseWareTotal);
        progressBar.setProgress(courseWareTotal1);

        // Each branch sets all eight state views explicitly, because rows are recycled and would
        // otherwise keep another item's visibility; only state 1 shows the status text and
        // go_studay.
        if (item.getHoldState() == 1) {
            viewHolder.setVisible(R.id.go_jihuo, false);
            viewHolder.setVisible(R.id.no_jihuo, false);
            viewHolder.setVisible(R.id.tv_mine_package_status, true);
            viewHolder.setVisible(R.id.ll_has_stop, false);
            viewHolder.setVisible(R.id.has_stop, false);
            viewHolder.setVisible(R.id.ll_yidaoqi, false);
            viewHolder.setVisible(R.id.iv_yidaoqi, false);
            viewHolder.setVisible(R.id.go_studay, true);
        } else if (item.getHoldState() == 0) {
            viewHolder.setVisible(R.id.go_jihuo, true);
            viewHolder.setVisible(R.id.no_jihuo, true);
            viewHolder.setVisible(R.id.tv_mine_package_status, false);
            viewHolder.setVisible(R.id.go_studay, false);
            viewHolder.setVisible(R.id.ll_has_stop, false);
            viewHolder.setVisible(R.id.has_stop, false);
            viewHolder.setVisible(R.id.ll_yidaoqi, false);
            viewHolder.setVisible(R.id.iv_yidaoqi, false);
            //定时器，
            SimpleDateFormat yyyyMMddHHmmss = new SimpleDateFormat("yyyy-MM-dd");
            //设置时间
            String dataStr = yyyyMMddHHmmss.format(new Date(System.currentTimeMillis())) + " 18:00:00";
            // The date part is the current system time formatted as yyyy-MM-dd, with the fixed
            // clock time 18:00:00 appended, so the target is six in the evening of today in the
            // device's default time zone.
            TimeTextView tv_time = (TimeTextView) viewHolder.getView(R.id.time_textview);
            try {
                // A ParseException is only printed, and setTimes is then not called for this row.
                tv_time.setTimes(MainCourseListAdapter.stringToLong(dataStr, "yyyy-MM-dd HH:mm:sss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (item.getHoldState() == 2) {
            viewHolder.setVisible(R.id.go_jihuo, false);
            viewHolder.setVisible(R.id.no_jihuo, false);
            viewHolder.setVisible(R.id.tv_mine_package_status, false);
            viewHolder.setVisible(R.id.ll_has_stop, true);//暂停了
            viewHolder.setVisible(R.id.has_stop, true);
            viewHolder.setVisible(R.id.ll_yidaoqi, false);//没有到期
            viewHolder.setVisible(R.id.iv_yidaoqi, false);
            viewHolder.setVisible(R.id.go_studay, false);
        } else if (item.getHoldState() == 3) {
            viewHolder.setVisible(R.id.go_jihuo, false);
            viewHolder.setVisible(R.id.no_jihuo, false);
            viewHolder.setVisible(R.id.tv_mine_package_status, false);
            viewHolder.setVisible(R.id.ll_has_stop, false);
            viewHolder.setVisible(R.id.has_stop, false);
            viewHolder.setVisible(R.id.ll_yidaoqi, true);
            viewHolder.setVisible(R.id.iv_yidaoqi, true);
            viewHolder.setVisible(R.id.go_studay, false);
        }
        // A studied count of 0 shows "立即体验" and a full count shows "已学完"; anything in between
        // shows "已完成" plus a percentage truncated toward zero, for example 3 of 8 gives 0.375 *
        // 100 = 37.5, shown as 37%. The text is set even when the status view is hidden.
        if (courseWareTotal1 == 0) {
            viewHolder.setText(R.id.tv_mine_package_status, "立即体验");
        } else if (courseWareTotal != courseWareTotal1 && courseWareTotal1 != 0) {
            viewHolder.setText(R.id.tv_mine_package_status, "已完成" + (int) (((float) courseWareTotal1 / (float)
                    courseWareTotal) * 100) + "%");
        } else if (courseWareTotal == courseWareTotal1) {
            viewHolder.setText(R.id.tv_mine_package_status, "已学完");
        }
        viewHolder.addOnClickListener(R.id.ll_item_mine_course);
        GlideUtils.loadImg2View(UrlContents.BASE_Upload_QiNiu_URL + item.getPackageImg(), courseIcon);
    }

    /**
     * 将字符串转为时间戳
     */
    public static long stringToLong(String strTime, String formatType) throws ParseException {
        // The null check returns 0; otherwise the result is the parsed instant in milliseconds
        // since the epoch.
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            long currentTime = dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }

    // String类型转成date类型，
    // strTime要转成的String类型的时间，formatType时间格式
    // strTime的时间格式必须要与formatType的时间格式相同
    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        // A new formatter is built on each call, so calls share no formatter state; parsing uses
        // the default locale and time zone, and a string that doesn't match formatType throws
        // ParseException to the caller.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        date = formatter.parse(strTime);
        return date;
    }

    // date类型转成long类型
    public static long dateToLong(Date date) {
        return date.getTime();
    }
}

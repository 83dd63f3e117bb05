/*
 * Shows a bottom-anchored dialog fragment listing days as toggleable rows. init fills weekList
 * with the day entries, binds them to a ListView through the inner WeekAdapter and flips an
 * entry's choose flag on each row tap. On OK the chosen day names are collected in list order,
 * joined by Utils.listToString and passed to the registered WeekListener, and the dialog closes.
 */
package com.jallatec.zbb.ui.course.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.dialog.BaseToUpDialog;
import com.jallatec.zbb.ui.course.model.WeekCycleModel;
import com.jallatec.zbb.utils.Utils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CourseCycleDialog extends BaseToUpDialog {
    private TextView tvPlanCycleCancel;
    private TextView tvPlanCycleOk;
    private ListView planCycle;
    /**
     * Backing list shared by the adapter and the click handlers; taps mutate its models in place,
     * and the adapter redraws from them.
     */
    private List<WeekCycleModel> weekList = new ArrayList<>();
    private WeekListener listener;
    /**
     * Scratch list refilled on each OK press with the names of the chosen days.
     */
    private List<String> weekDays = new ArrayList<String>();

    @SuppressLint("ValidFragment")
    public CourseCycleDialog() {
    }

    public static CourseCycleDialog newInstance() {
        return new CourseCycleDialog();
    }

    /**
     * The context must be an Activity for the cast; the commit may lose state if the activity has
     * already saved it.
     */
    public void showDialog(Context activity) {
        FragmentTransaction transaction = ((Activity) activity).getFragmentManager().beginTransaction();
        transaction.add(this, "StudentRelationDialog");
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected Dialog createDialog() {
        // The dialog_course_cycle layout set here must contain the cancel, OK and list ids that
        // init looks up.
        final Dialog dialog = new Dialog(getContext(), R.style.BottomtoUpDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_course_cycle);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }

    @Override
    protected void initActivityCreated(Bundle savedInstanceState) {
        init();
    }

    @SuppressLint("NewApi")
    public void init() {
        tvPlanCycleCancel = getDialog().findViewById(R.id.tv_plan_cycle_cancel);
        tvPlanCycleCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvPlanCycleOk = getDialog().findViewById(R.id.tv_plan_cycle_ok);
        tvPlanCycleOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while collecting or delivering days is printed and swallowed, so
                // the dialog still dismisses below.
                try {
                    if (listener != null) {
                        // Cleared first so repeated OK presses do not accumulate names from
                        // earlier presses.
                        weekDays.clear();
                        // Days are gathered in list order, not tap order. Picking the third day
                        // and then the first yields the first and then the third.
                        for (int i = 0; i < weekList.size(); i++) {
                            if (weekList.get(i).isChoose()) {
                                weekDays.add(weekList.get(i).getWeekName());
                            }
                        }
                        // With no day chosen the listener is not called at all, yet the dialog
                        // still closes.
                        if (weekDays.size() > 0) {
                            String days = Utils.listToString(weekDays);
                            listener.getWeekDay(v, days);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
            }
        });

        planCycle = getDialog().findViewById(R.id.lv_plan_cycle);
        // initWeek must run before the adapter is built, since the adapter reads weekList to
        // produce its rows.
        initWeek();
        final WeekAdapter adapter = new WeekAdapter(getContext(), R.layout.adapter_course_week_cycle, weekList);
        planCycle.setAdapter(adapter);
        planCycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap flips the entry's flag, so tapping the same row twice returns it to
                // unchosen.
                if (weekList.get(position).isChoose()) {
                    weekList.get(position).setChoose(false);
                } else {
                    weekList.get(position).setChoose(true);
                }
                // The adapter redraws rows from the mutated models; without this call the check
                // icon would not change.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Appends the seven day entries, all unchosen, in display order.
     */
    private void initWeek() {
        weekList.add(new WeekCycleModel("周一", false));
        weekList.add(new WeekCycleModel("周二", false));
        weekList.add(new WeekCycleModel("周三", false));
        weekList.add(new WeekCycleModel("周四", false));
        weekList.add(new WeekCycleModel("周五", false));
        weekList.add(new WeekCycleModel("周六", false));
        weekList.add(new WeekCycleModel("周日", false));
    }

    public void setItemClickListener(WeekListener listener) {
        this.listener = listener;
    }

    /**
     * Callback used by the OK button, carrying the clicked view and the joined string of chosen
     * day names.
     */
    public interface WeekListener {
        void getWeekDay(View view, String str);
    }

    /**
     * Inner adapter that turns each day model into a row with its name and a check icon.
     */
    public class WeekAdapter extends ArrayAdapter<WeekCycleModel> {
        private int resourceId;

        public WeekAdapter(Context context, int textViewResoureId, List<WeekCycleModel> objects) {
            super(context, textViewResoureId, objects);
            resourceId = textViewResoureId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final WeekCycleModel wcm = getItem(position);
            View view;
            ViewHolder viewHolder;
            // A fresh row is inflated only when there is no recycled view; its child views are
            // cached in a ViewHolder tag to avoid repeated lookups.
            if (convertView == null) {
                view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.weekName = (TextView) view.findViewById(R.id.tv_week_choose);
                viewHolder.weekChoose = (ImageView) view.findViewById(R.id.iv_week_choose);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }

            // Visibility is set on every bind because recycled rows otherwise keep the check state
            // of the entry they showed before.
            viewHolder.weekChoose.setVisibility(wcm.isChoose() ? View.VISIBLE : View.GONE);
            viewHolder.weekName.setText(wcm.getWeekName());
            return view;
        }
    }

    class ViewHolder {
        ImageView weekChoose;
        TextView weekName;
    }
}

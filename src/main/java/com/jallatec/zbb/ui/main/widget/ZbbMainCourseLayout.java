/*
 * Fills the home-screen course card from layout_main_course_layout with a StudyHistoryModel. When
 * a history is present and its study state is nonzero, setItemText shows the history and
 * course-plan sections and writes the course name, courseware name and a progress line whose
 * percentage is drawn in color #01DB86. Otherwise it only hides the history section. Any exception
 * inside setItemText is printed and swallowed, so views already changed before the failure keep
 * their new state.
 */
package com.jallatec.zbb.ui.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.model.HomeDataModel;

import java.text.DecimalFormat;

public class ZbbMainCourseLayout extends LinearLayout {

    private View.OnClickListener clickListener;
    RelativeLayout rlMainLearnedHistroy;
    RelativeLayout rlUserNoCoursePlan;

    TextView tvMainCourseName;
    TextView tvMainClassStatus;
    TextView tvMainCourseProgress;
    RelativeLayout rlUserCoursePlan;
    TextView tvMainCourseGo;

    public ZbbMainCourseLayout(Context context) {
        this(context, null);
    }

    public ZbbMainCourseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors forward here, so inflation happens once per instance.
     */
    public ZbbMainCourseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        LayoutInflater inflate = LayoutInflater.from(context);
        // A non-null root attaches the inflated children to this layout, and the lookups below
        // search them.
        View view = inflate.inflate(R.layout.layout_main_course_layout, this);
        rlMainLearnedHistroy = (RelativeLayout) view.findViewById(R.id.rl_main_learned_histroy);
        rlUserNoCoursePlan = (RelativeLayout) view.findViewById(R.id.rl_user_no_course_plan);

        tvMainCourseName = (TextView) view.findViewById(R.id.tv_main_course_name);
        tvMainClassStatus = (TextView) view.findViewById(R.id.tv_main_class_status);
        tvMainCourseProgress = (TextView) view.findViewById(R.id.tv_main_course_progress);
        rlUserCoursePlan = (RelativeLayout) view.findViewById(R.id.rl_user_course_plan);
        tvMainCourseGo = (TextView) view.findViewById(R.id.tv_main_course_go);
    }

    public void setItemText(HomeDataModel.MapBean.StudyHistoryModel studyHistoryModel) {

        try {

            // A null model and a study state of 0 both take the else branch.
            if (studyHistoryModel != null && studyHistoryModel.getStudyState() != 0) {

                rlMainLearnedHistroy.setVisibility(VISIBLE);
                // Hides the no-plan section and shows the plan section together, so only one of
                // the two is visible on this path.
                rlUserNoCoursePlan.setVisibility(GONE);
                rlUserCoursePlan.setVisibility(VISIBLE);

                tvMainCourseName.setText(studyHistoryModel.getPackageName());
                tvMainClassStatus.setText(studyHistoryModel.getCourseWareName());

                // Builds the text in three parts: content1 holds the total course count, content2
                // the number learned plus an opening character, and content3 the percentage plus
                // ")".
                String content1 = String.format("\u5171 %1$d \u8282\u8bfe", studyHistoryModel.getCourseNum()) + " | ";
                String content2 = String.format("\u5df2\u5b66 %1$d \u8282\u8bfe", studyHistoryModel.getProgress()) + "\uff08";

                // The "0%" pattern multiplies by 100 and rounds to a whole percent: 3 of 10 gives
                // "30%", 1 of 3 gives "33%".
                DecimalFormat decimalFormat=new DecimalFormat("0%");
                // The cast makes this a float division. A course count of 0 gives infinity or NaN
                // instead of an exception.
                float p = (float)studyHistoryModel.getProgress() / studyHistoryModel.getCourseNum();
                String p2 = decimalFormat.format(p);

                String content3 = p2 + ")";

                SpannableStringBuilder spannableString = new SpannableStringBuilder(content1 + content2 + content3);
                // start and end cover exactly the percentage text p2. It lies after content1 +
                // content2 and before the closing ")", so only the number and % sign are colored.
                int start = (content1 + content2).length();
                int end = (content1 + content2 + p2).length();

                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#01DB86"));

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at
                // either edge of the range.
                spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvMainCourseProgress.setText(spannableString);

                tvMainCourseGo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

            } else {
                rlMainLearnedHistroy.setVisibility(GONE);
            }


        } catch (Exception e) {
            // This catches any runtime failure, such as a null view or a format error; the card is
            // left part-updated with no signal to the caller.
            e.printStackTrace();
        }
    }
}

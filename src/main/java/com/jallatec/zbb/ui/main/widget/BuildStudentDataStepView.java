/*
 * Shows a three-step progress bar whose second and third steps are recoloured and enabled as a
 * process moves on. Every constructor ends in initView, which inflates the step layout into this
 * LinearLayout and keeps the connector views and labels of steps two and three. Step one has no
 * held views and never changes here. Callers pick a state with setStep1, setStep2 or setStep3.
 * Each of these rewrites all five held views, so they can be called in any order and any number of
 * times.
 */
package com.jallatec.zbb.ui.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;

public class BuildStudentDataStepView extends LinearLayout {

    private View vBuildStep2_1;
    private TextView tvBuildStep2;
    private View vBuildStep2_2;

    private View vBuildStep3;
    private TextView tvBuildStep3;

    public BuildStudentDataStepView(Context context) {
        this(context, null);
    }

    public BuildStudentDataStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuildStudentDataStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Passing this as the root attaches the inflated children directly to this view. The lookups
     * must follow the inflate, because the fields stay null until then and every setStep method
     * would fail.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflate = LayoutInflater.from(context);
        View view = inflate.inflate(R.layout.layout_item_build_step, this);

        vBuildStep2_1 = view.findViewById(R.id.v_build_step_2_1);
        tvBuildStep2 = view.findViewById(R.id.tv_view_build_step_2);
        vBuildStep2_2 = view.findViewById(R.id.v_build_step_2_2);

        vBuildStep3 = view.findViewById(R.id.v_build_step_3);
        tvBuildStep3 = view.findViewById(R.id.tv_view_build_step_3);
    }

    /**
     * No step method runs during construction, so until one is called the views keep whatever
     * state the layout declares.
     */
    public void setStep1() {
        vBuildStep2_1.setBackgroundColor(Color.parseColor("#E1E1E1"));
        tvBuildStep2.setEnabled(false);
        vBuildStep2_2.setBackgroundColor(Color.parseColor("#E1E1E1"));
        vBuildStep3.setBackgroundColor(Color.parseColor("#E1E1E1"));
        tvBuildStep3.setEnabled(false);
    }

    public void setStep2() {
        vBuildStep2_1.setBackgroundColor(Color.parseColor("#F0B437"));
        tvBuildStep2.setEnabled(true);
        vBuildStep2_2.setBackgroundColor(Color.parseColor("#F0B437"));
        vBuildStep3.setBackgroundColor(Color.parseColor("#E1E1E1"));
        tvBuildStep3.setEnabled(false);
    }

    public void setStep3() {
        vBuildStep2_1.setBackgroundColor(Color.parseColor("#F0B437"));
        tvBuildStep2.setEnabled(true);
        vBuildStep2_2.setBackgroundColor(Color.parseColor("#F0B437"));
        vBuildStep3.setBackgroundColor(Color.parseColor("#F0B437"));
        tvBuildStep3.setEnabled(true);
    }
}

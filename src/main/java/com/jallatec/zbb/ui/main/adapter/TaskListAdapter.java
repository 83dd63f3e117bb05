/*
 * Renders a task row: its name, its reward, an optional progress bar and an action button whose
 * text, colours and background depend on completion and progress. completeState 0 is treated as
 * unfinished and every other value as finished. The button is registered for child clicks in every
 * case.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.model.TaskInfoListBean;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<TaskInfoListBean,BaseViewHolder> {

    public TaskListAdapter(int layoutResId, @Nullable List<TaskInfoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskInfoListBean item) {
        helper.setText(R.id.tv_mission_name,item.getTaskName());
        helper.setText(R.id.tv_add_number,"+"+item.getRewardNum());
        SeekBar sbProgress = helper.getView(R.id.sb_progress);
        // The progress row is shown only for targets above 1, so a one-step task (target 1) hides
        // it.
        if(item.getTargetNum()>1){
            helper.setVisible(R.id.ll_progress,true);
        }else {
            helper.setVisible(R.id.ll_progress,false);
        }
        if(item.getCompleteState()==0){
            helper.setTextColor(R.id.tv_mission_name, Color.parseColor("#2D2E2D"));
            helper.setText(R.id.tv_mission_num,item.getCurrentNum()+"/"+item.getTargetNum());
            // Max is set before progress because SeekBar clamps progress to its current max, and a
            // recycled row may have left that max smaller. For example, current 2 with target 5
            // shows "2/5" and a bar two-fifths full.
            sbProgress.setMax(item.getTargetNum());
            sbProgress.setProgress(item.getCurrentNum());
            // Reaching or passing the target while still unfinished switches the button to the
            // filled claim style. Current 5 with target 5 lands here; current 4 with target 5 does
            // not.
            if(item.getCurrentNum()>= item.getTargetNum()){
                helper.setTextColor(R.id.tv_jump, Color.parseColor("#ffffff"));
                helper.setBackgroundRes(R.id.tv_jump,R.drawable.bg_ffb22c_10);
                helper.setText(R.id.tv_jump,"领棒棒糖");
            }else{
                helper.setTextColor(R.id.tv_jump, Color.parseColor("#FFB22C"));
                helper.setBackgroundRes(R.id.tv_jump,R.drawable.shape_bg_ffb22c_10);
                // jumpType 1 selects one action label, and any other value selects the other.
                if(item.getJumpType()==1){
                    helper.setText(R.id.tv_jump,"去点赞");
                }else {
                    helper.setText(R.id.tv_jump,"去学习");
                }
            }
        }else{
            helper.setTextColor(R.id.tv_mission_name, Color.parseColor("#7E7E7E"));
            // Finished tasks show target/target and a full bar, whatever getCurrentNum reports.
            helper.setText(R.id.tv_mission_num,item.getTargetNum()+"/"+item.getTargetNum());
            sbProgress.setMax(item.getTargetNum());
            sbProgress.setProgress(item.getTargetNum());
            helper.setTextColor(R.id.tv_jump, Color.parseColor("#B9B9B9"));
            helper.setBackgroundRes(R.id.tv_jump,R.drawable.shape_bg_bababa_10);
            helper.setText(R.id.tv_jump,"已完成");
        }
        helper.addOnClickListener(R.id.tv_jump);
    }
}

/*
 * Relation picker: when initActivityCreated runs, one label is inflated into the FlexboxLayout for
 * each relation, in list order. A tap on a label reports its TextView and dismisses, and the
 * cancel text dismisses without a callback.
 */
package com.jallatec.zbb.ui.main.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.jallatec.zbb.R;
import com.jallatec.zbb.dialog.BaseToUpDialog;
import com.jallatec.zbb.ui.main.interfaces.TextViewOnClickListener;
import com.jallatec.zbb.ui.main.model.BuildListModel;

import java.util.List;

/**
 * Shows the relations to the student (father, mother, ...) as labels; tapping one hands its
 * TextView to the listener and closes the dialog.
 */
@SuppressLint("ValidFragment")
public class StudentRelationDialog extends BaseToUpDialog {
    /**
     * Read only while the labels are built, so it must be complete before the dialog is shown; an
     * empty list leaves only the cancel option.
     */
    private final List<BuildListModel.AppRelationBean> relations;
    /**
     * Optional and read at tap time; without it a tap just closes the dialog.
     */
    private TextViewOnClickListener listener;

    @SuppressLint("ValidFragment")
    public StudentRelationDialog(List<BuildListModel.AppRelationBean> relations) {
        this.relations = relations;
    }

    public static StudentRelationDialog newInstance(List<BuildListModel.AppRelationBean> relations) {
        return new StudentRelationDialog(relations);
    }

    public void setItemClickListener(TextViewOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected Dialog createDialog() {
        return createToUpDialog(R.layout.dialog_student_relation);
    }

    @Override
    protected void initActivityCreated(Bundle savedInstanceState) {
        getDialog().findViewById(R.id.tv_relation_cancel).setOnClickListener(v -> dismiss());
        FlexboxLayout flRelation = getDialog().findViewById(R.id.fl_relation);
        for (BuildListModel.AppRelationBean relation : relations) {
            // Inflated with the FlexboxLayout as parent but not attached, so the label gets that
            // layout's params and addView below adds it.
            View label = LayoutInflater.from(getContext())
                    .inflate(R.layout.adapter_activity_label_content_120, flRelation, false);
            // Final so each click lambda keeps its own label's TextView.
            final TextView tv = label.findViewById(R.id.tv_item_content);
            tv.setText(relation.getRelationName());
            label.setOnClickListener(v -> {
                if (listener != null) {
                    // The listener gets the TextView, whose text is the relation name; the
                    // relationId is not passed, so a caller needing it must match by name.
                    listener.textViewOnClick(tv);
                }
                dismiss();
            });
            flRelation.addView(label);
        }
    }
}

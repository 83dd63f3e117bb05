/*
 * Shows a picker of labels as chips in a flexbox, built from a JSON list passed in the launching
 * Intent, and returns the picked labels to the caller. initView hands the Intent to getData, whose
 * type extra chooses one of four builders and whether the picker is single-choice or multi-choice
 * with at most five picks. Each builder fills mList with EvaluateBean items, marks the preselected
 * ones and inflates one chip per item. A chip tap only changes the checked flags in mList and then
 * rebuilds every chip through checkLabeel. The OK button joins the checked items into
 * comma-separated texts and ids and ends the screen with setResult.
 */
package com.jallatec.zbb.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.model.BuildListModel;
import com.jallatec.zbb.ui.main.model.EvaluateBean;
import com.jallatec.zbb.ui.setting.model.AccountWorkModel;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelecteStudentDataCompatActivity extends BaseCompatActivity {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.fl_student_data)
    FlexboxLayout flStudentData;
    @BindView(R.id.tv_max_selecte)
    TextView tvMaxSelecte;
    @BindView(R.id.tv_selecte_ok)
    TextView tvSelecteOk;

    /**
     * Backing list for the chips, in the order of the incoming list; the chip views are rebuilt
     * from it and its checked flags are the selection state.
     */
    private List<EvaluateBean> mList = new ArrayList<>();
    /**
     * Filled only when OK is tapped, with plain copies of the checked items from mList.
     */
    private List<EvaluateBean> mSelecteList = new ArrayList<>();

    /**
     * 0 relation, 1 grade, 2 interest, 3 job; it is also sent back as the result code.
     */
    private int mType;

    /**
     * Counts checked items in multi-choice mode only; it is set while selecteHobby builds the
     * chips and adjusted on each tap.
     */
    private int selectedCount;

    /**
     * Id to preselect in single-choice mode; 0 when the extra is missing.
     */
    private int lableId;
    /**
     * Comma-separated ids to preselect in multi-choice mode, for example "3,7".
     */
    private String lableIds;
    private String intentStr;

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);
        getData(getIntent());
    }

    private void getData(Intent intent) {
        // A missing type extra falls back to 0, so the relation list is shown.
        mType = intent.getIntExtra(KEY_PARAM_TYPE, 0);
        intentStr = intent.getStringExtra(KEY_PARAM_LIST);
        lableId = intent.getIntExtra(KEY_PARAM_LABEL_ID, 0);
        lableIds = intent.getStringExtra(KEY_PARAM_LABELS_ID);
        switch (mType) {
            case 0:
                BuildListModel buildListData = new Gson().fromJson(intentStr, BuildListModel.class);
                selecteRelationShip(buildListData.getAppRelation(), false);
                break;
            case 1:
                BuildListModel buildListData1 = new Gson().fromJson(intentStr, BuildListModel.class);
                selecteGrade(buildListData1.getAppClass(), false);
                break;
            // Case 2 is the only one that passes true, so the interest list alone allows several
            // picks.
            case 2:
                BuildListModel buildListData2 = new Gson().fromJson(intentStr, BuildListModel.class);
                selecteHobby(buildListData2.getAppInterest(), true);
                break;

            case 3:
                AccountWorkModel accountData = new Gson().fromJson(intentStr, AccountWorkModel.class);
                selecteJob(accountData.getAppWork(), false);
                break;

        }
    }

    /**
     * Converts each job entry into an EvaluateBean and checks the one whose id equals lableId, so
     * at most one chip starts checked when ids are unique. Any exception, such as a null list, is
     * printed and leaves whatever items were already added.
     */
    private void selecteJob(List<AccountWorkModel.WxWorkBean> list, boolean isSelecte) {
        ztbTitle.setTitleText("职业");
        try {
            for (int i = 0; i < list.size(); i++) {
                EvaluateBean data = new EvaluateBean();
                data.setText(list.get(i).getWorkName());
                data.setTextId(list.get(i).getWorkId());
                if (list.get(i).getWorkId() == lableId) {
                    data.setChecked(true);
                }
                mList.add(data);
            }

            for (int i = 0; i < mList.size(); i++) {
                addChildToFlexboxLayout(mList.get(i), isSelecte);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as selecteJob for relation entries, matched against lableId.
     */
    private void selecteRelationShip(List<BuildListModel.AppRelationBean> list, boolean isSelecte) {
        ztbTitle.setTitleText("与学生关系");
        try {
            for (int i = 0; i < list.size(); i++) {
                EvaluateBean data = new EvaluateBean();
                data.setText(list.get(i).getRelationName());
                data.setTextId(list.get(i).getRelationId());
                if (list.get(i).getRelationId() == lableId) {
                    data.setChecked(true);
                }
                mList.add(data);
            }

            for (int i = 0; i < mList.size(); i++) {
                addChildToFlexboxLayout(mList.get(i), isSelecte);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as selecteJob for grade entries, matched against lableId.
     */
    private void selecteGrade(List<BuildListModel.AppClassBean> list, boolean isSelecte) {
        ztbTitle.setTitleText("编辑年级");
        try {
            for (int i = 0; i < list.size(); i++) {
                EvaluateBean data = new EvaluateBean();
                data.setText(list.get(i).getClassName());
                data.setTextId(list.get(i).getClassId());
                if (list.get(i).getClassId() == lableId) {
                    data.setChecked(true);
                }
                mList.add(data);
            }

            for (int i = 0; i < mList.size(); i++) {
                addChildToFlexboxLayout(mList.get(i), isSelecte);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Multi-choice builder: an item is checked when its id appears among the comma-separated
     * lableIds. Example: lableIds "3,7" with items 3, 5 and 7 checks 3 and 7, and selectedCount
     * ends at 2. A token that is not a number throws NumberFormatException, and the catch below
     * stops the build there.
     */
    private void selecteHobby(List<BuildListModel.AppInterestBean> list, boolean isSelecte) {
        ztbTitle.setTitleText("兴趣爱好");
        try {
            // The maximum hint is shown only in this multi-choice mode.
            tvMaxSelecte.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                EvaluateBean data = new EvaluateBean();
                data.setText(list.get(i).getInterestName());
                data.setTextId(list.get(i).getInterestId());
                // Null or empty lableIds means nothing starts checked; the string is split again
                // for every item.
                if (!TextUtils.isEmpty(lableIds)) {
                    String[] lableStr = lableIds.split(",");
                    for (int s = 0; s < lableStr.length; s++) {
                        if (list.get(i).getInterestId() == Integer.parseInt(lableStr[s])) {
                            data.setChecked(true);
                        }
                    }
                }
                mList.add(data);
            }

            // selectedCount is counted here from the preselected flags, so later taps start from
            // the right number.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isChecked()) {
                    selectedCount++;
                }
                addChildToFlexboxLayout(mList.get(i), isSelecte);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates one chip for data, stores the bean as the view tag and attaches a click handler
     * that updates the flags in mList. The handler always ends in checkLabeel, which removes this
     * chip and creates a new one, so a chip never changes its own look in place.
     */
    private void addChildToFlexboxLayout(EvaluateBean data, boolean isSelecte) {
        //inflate出子项需要的View
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_activity_label_content, null);

        TextView text = (TextView) view.findViewById(R.id.tv_item_content);
        text.setText(data.getText());
        view.setTag(data);
        // Checked chips are drawn selected with white text, unchecked ones with gray text.
        if (data.isChecked()) {
            text.setSelected(true);
            text.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            text.setSelected(false);
            text.setTextColor(Color.parseColor("#7A7A7A"));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelecte) {
                    // Unchecking always gets through the limit test because a checked chip first
                    // gives its count back. Example: at 5 picks, tapping a checked chip drops the
                    // count to 4 and unchecks it; tapping an unchecked chip keeps 5 and only shows
                    // the toast.
                    if (data.isChecked()) {
                        selectedCount--;
                    }
                    if (selectedCount < 5) {
                        if (!data.isChecked()) {
                            selectedCount++;
                        }
                        data.setChecked(!data.isChecked());
                        checkLabeel(isSelecte);
                    } else {
                        ToastUtils.show("最多只能选择5个标签");
                    }
                } else {
                    // Single-choice: the tapped bean is checked and every other bean in mList that
                    // is not equal to it is unchecked, so exactly one stays checked.
                    data.setChecked(true);
                    for (EvaluateBean bean : mList) {
                        if (!bean.equals(data)) {
                            bean.setChecked(false);
                        }
                    }
                    checkLabeel(isSelecte);
                }
            }
        });

        //将子项View添加到Flexbox中
        flStudentData.addView(view);
    }

    /**
     * Clears the flexbox and re-adds one chip per item in mList order, passing the mode flag
     * through so new chips keep the same click rules.
     */
    private void checkLabeel(boolean isChcecked) {
        flStudentData.removeAllViews();
        for (EvaluateBean bean : mList) {
            addChildToFlexboxLayout(bean, isChcecked);
        }
    }

    /**
     * Copies the checked items in mList order. With none checked it only shows a toast and the
     * screen stays open.
     */
    @OnClick(R.id.tv_selecte_ok)
    public void onViewClicked() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isChecked()) {
                EvaluateBean data = new EvaluateBean();
                data.setTextId(mList.get(i).getTextId());
                data.setText(mList.get(i).getText());
                mSelecteList.add(data);
            }
        }
        if (mSelecteList.size() == 0) {
            ToastUtils.show("请至少选择1个标签");
        } else {
            String labels = "";
            String labelsId = "";
            int labelId = 0;
            // One pick fills labels, labelId and labelsId. Several picks are joined with commas
            // and labelId stays 0. Example: picks (3, "A") and (7, "B") give labels "A,B",
            // labelsId "3,7" and labelId 0.
            if (mSelecteList.size() == 1) {
                labels = mSelecteList.get(0).getText();
                labelId = mSelecteList.get(0).getTextId();
                labelsId = labelsId + mSelecteList.get(0).getTextId();
            } else {
                for (int i = 0; i < mSelecteList.size(); i++) {
                    if (i == mSelecteList.size() - 1) {
                        labels = labels + mSelecteList.get(i).getText();
                        labelsId = labelsId + mSelecteList.get(i).getTextId();
                    } else {
                        labels = labels + mSelecteList.get(i).getText() + ",";
                        labelsId = labelsId + mSelecteList.get(i).getTextId() + ",";
                    }
                }
            }
            Intent intent = new Intent();
            intent.putExtra(KEY_PARAM_LABELS, labels);
            intent.putExtra(KEY_PARAM_LABEL_ID, labelId);
            intent.putExtra(KEY_PARAM_LABELS_ID, labelsId);
            // The caller gets the type as the result code, together with the three extras.
            setResult(mType, intent);
            finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_selecte_student_data;
    }


    /**
     * 传入类型
     */
    public static final String KEY_PARAM_TYPE = "param_type";
    /**
     * Key of the JSON string that getData parses for the list to show.
     */
    public static final String KEY_PARAM_LIST = "param_list";
    public static final String KEY_PARAM_LABEL_ID = "param_label_id";
    public static final String KEY_PARAM_LABELS = "param_labels";
    /**
     * Key used both for the incoming preselected ids and for the returned comma-joined ids.
     */
    public static final String KEY_PARAM_LABELS_ID = "param_labels_id";

}

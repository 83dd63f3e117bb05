/*
 * Character search screen with a title bar and no history row. A query checked as Chinese text is
 * sent to SearchFontPresenter and saved to search history, and setFontLibListData fills the list.
 * Tapping a result opens ZbbFontCompat2Activity for type 1. For type 2, wordStandard opens
 * ZbbFontVideoActivity. Screen opens and pause/resume are reported to MobclickAgent. onResume
 * reruns any query left in the box, and changeCollectStatus leaves the list unchanged.
 */
package com.jallatec.zbb.ui.fontlibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.fontlibrary.adapter.FontLibListAdapter2;
import com.jallatec.zbb.ui.fontlibrary.model.WordFontModel;
import com.jallatec.zbb.ui.fontlibrary.model.WordRulerModel;
import com.jallatec.zbb.ui.fontlibrary.presenter.SearchFontPresenter;
import com.jallatec.zbb.ui.fontlibrary.view.ISearchFontView;
import com.jallatec.zbb.ui.fontlibrary.widget.SearchInputView2;
import com.jallatec.zbb.utils.MathUtils;
import com.jallatec.zbb.utils.SystemUIUtils;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SearchFontCompatActivity2 extends BaseMvpCompatActivity<SearchFontPresenter> implements ISearchFontView {


    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.siv_search_area)
    SearchInputView2 sivSearchArea;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    private SearchFontPresenter presenter;
    private List<WordFontModel.WordBean.StandardWordBean> fontLibList = new ArrayList<>();
    private FontLibListAdapter2 adapter;
    private WordFontModel.WordBean mWordBean;
    /**
     * Starts as an empty string. wordStandard passes it as the collection-id extra.
     */
    private String mCollectId="";


    @Override
    protected SearchFontPresenter createPresenter() {
        presenter = new SearchFontPresenter(this);
        return presenter;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_font_compat2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's annotated fields to the views under its window once super.onCreate
        // has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        ztbTitle.setLeftIconCommonClickListener(this);
        // Records one analytics event each time initView runs.
        MobclickAgent.onEvent(this, "event_home_souzi");
        ztbTitle.setTitleText("搜字");
        sivSearchArea.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputText = sivSearchArea.getInputText();
                searchWord(inputText);
            }
        });
        // Only clears the results; this screen has no history to reload.
        sivSearchArea.setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontLibList.clear();
                // adapter is assigned below in initView. The listener runs only on a later tap,
                // after that assignment.
                adapter.setNewData(fontLibList);
            }
        });
        adapter = new FontLibListAdapter2(R.layout.item_font_lib2, fontLibList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click before any result (null mWordBean) or a bad position is caught and
                // printed.
                try {
                    int wordType = fontLibList.get(position).getWordType();
                    String wordUnicode = mWordBean.getWordModel().getWordUnicode();

                    switch (view.getId()) {
                        case R.id.rl_item_font_word:

                            // Type 1 opens the detail screen with the unicode, minus one leading
                            // backslash. Type 2 asks for video data and waits for wordStandard.
                            if (wordType == 1) {
                                Intent intent = new Intent(SearchFontCompatActivity2.this, ZbbFontCompat2Activity.class);
                                if (wordUnicode.startsWith("\\")) {
                                    wordUnicode = wordUnicode.substring(1, wordUnicode.length());
                                }
                                intent.putExtra("word_unicode", wordUnicode);
                                startActivity(intent);
                            } else if (wordType == 2) {
                                presenter.queryWordWriteVideo(wordUnicode);
                            }
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResult.setAdapter(adapter);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume, so analytics sees each pause and resume
        // of this screen.
        MobclickAgent.onPause(this);

    }

    /**
     * Empty input is ignored. Input that MathUtils.isChinaWord rejects shows a toast. A valid
     * query is sent, the keyboard is hidden and the text is saved to the shared search history,
     * even though this screen shows none.
     */
    private void searchWord(String inputText) {
        if (!TextUtils.isEmpty(inputText)) {
            //校验是否为中文
            if (MathUtils.isChinaWord(inputText)) {
                presenter.queryFontLibwitchWord(inputText);
                SystemUIUtils.hideInput(SearchFontCompatActivity2.this);
                ZbbSpUtil.saveSearchHistory(inputText);
            } else {
                ToastUtils.show("输入内容格式有误");
            }
        }
    }


    @Override
    public void setFontLibListData(WordFontModel.WordBean wordBean) {
        if (wordBean != null) {
            mWordBean = wordBean;
            List<WordFontModel.WordBean.StandardWordBean> standardWord = wordBean.getStandardWord();
            if (standardWord != null) {
                fontLibList.clear();
                fontLibList.addAll(standardWord);
                rvSearchResult.setVisibility(View.VISIBLE);
                adapter.setNewData(standardWord);
            } else {
                adapter.setEmptyView(getEmptyView(R.layout.layout_list_empty_search_word));
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // Resends a non-empty query from the box on every resume, so the list is refetched after
        // returning from a detail screen.
        if (!TextUtils.isEmpty(sivSearchArea.getInputText())) {
            presenter.queryFontLibwitchWord(sivSearchArea.getInputText());
        }

    }

    @Override
    public void changeCollectStatus() {

    }

    @Override
    public void wordStandard(WordRulerModel wordRulerModel) {
        if (wordRulerModel != null) {
            Bundle b = new Bundle();                 //创建Bundle对象
            b.putSerializable("bundle_video", wordRulerModel);     //装入序列化的数据
            Intent intent = new Intent(SearchFontCompatActivity2.this, ZbbFontVideoActivity.class);
            intent.putExtra("word_collection_Id", mCollectId);
            intent.putExtra("bundle_string", b);
            startActivity(intent);
        }

    }


}

/*
 * Character search screen. The user types a query or taps one of up to five saved history entries.
 * The query is checked as Chinese text and sent to SearchFontPresenter, and setFontLibListData
 * fills the result list. Tapping a result opens ZbbFontCompatActivity for word type 1. For word
 * type 2, the presenter first returns a WordRulerModel through wordStandard, which opens
 * ZbbFontVideoActivity. When the user is logged in, the collect icon asks the presenter to change
 * the collect status; changeCollectStatus and onResume then rerun the current query. mWordBean,
 * set by each result, supplies the word data that item clicks use.
 */
package com.jallatec.zbb.ui.fontlibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.ui.fontlibrary.adapter.FontLibListAdapter;
import com.jallatec.zbb.ui.fontlibrary.model.WordFontModel;
import com.jallatec.zbb.ui.fontlibrary.model.WordRulerModel;
import com.jallatec.zbb.ui.fontlibrary.presenter.SearchFontPresenter;
import com.jallatec.zbb.ui.fontlibrary.view.ISearchFontView;
import com.jallatec.zbb.ui.fontlibrary.widget.SearchInputView;
import com.jallatec.zbb.utils.MathUtils;
import com.jallatec.zbb.utils.SystemUIUtils;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFontCompatActivity extends BaseMvpCompatActivity<SearchFontPresenter> implements ISearchFontView {


    @BindView(R.id.siv_search_area)
    SearchInputView sivSearchArea;
    @BindView(R.id.tv_histroy_1)
    TextView tvHistroy1;
    @BindView(R.id.tv_histroy_2)
    TextView tvHistroy2;
    @BindView(R.id.tv_histroy_3)
    TextView tvHistroy3;
    @BindView(R.id.tv_histroy_4)
    TextView tvHistroy4;
    @BindView(R.id.tv_histroy_5)
    TextView tvHistroy5;
    @BindView(R.id.ll_search_histroy)
    LinearLayout llSearchHistroy;
    @BindView(R.id.tv_search_font_content)
    TextView tvSearchFontContent;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    private SearchFontPresenter presenter;
    /**
     * Saved queries read from ZbbSpUtil. Only indexes 0 to 4 have views, and the list is reread
     * when the input's right icon is tapped.
     */
    private List<String> searchHistory;
    /**
     * Copy of the latest results. The click handler indexes it by position to read an item's type
     * and collection id.
     */
    private List<WordFontModel.WordBean.StandardWordBean> fontLibList = new ArrayList<>();
    private FontLibListAdapter adapter;
    /**
     * Latest result from the presenter. Item clicks read the searched word's unicode, name and id
     * from it, so a click before any result fails inside the handler's catch.
     */
    private WordFontModel.WordBean mWordBean;
    /**
     * Collection id of the last type-2 item tapped. It is held until wordStandard passes it to the
     * video screen.
     */
    private String mCollectId;


    @Override
    protected SearchFontPresenter createPresenter() {
        presenter = new SearchFontPresenter(this);
        return presenter;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_font;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // setHistroyData reads searchHistory, so the list must be loaded first.
        searchHistory = ZbbSpUtil.getSearchHistory();
        setHistroyData();
        sivSearchArea.setLeftIconClickListener(this);
        sivSearchArea.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputText = sivSearchArea.getInputText();
                searchWord(inputText);
            }
        });
        // The right icon returns the screen to its idle state: history is reread and shown, and
        // the results are emptied.
        sivSearchArea.setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchHistory = ZbbSpUtil.getSearchHistory();
                setHistroyData();
                fontLibList.clear();
                // adapter is assigned further down in initView. This is fine because the listener
                // only runs on a later tap.
                adapter.setNewData(fontLibList);
            }
        });
        // Starts on fontLibList, which is still empty at this point.
        adapter = new FontLibListAdapter(R.layout.item_font_lib, fontLibList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Failures such as a null mWordBean or a position outside fontLibList are caught
                // and printed, not thrown.
                try {
                    int wordType = fontLibList.get(position).getWordType();
                    // The unicode comes from the searched word, not from the item. Every row
                    // shares it and differs only in type and collection id.
                    String wordUnicode = mWordBean.getWordModel().getWordUnicode();
                    String collectionId = fontLibList.get(position).getCollectionId();

                    switch (view.getId()) {
                        case R.id.iv_font_collect_word_status:
                            // If checkIsLogin returns false, nothing is sent to the presenter.
                            if (checkIsLogin()) {
                                String wordName = mWordBean.getWordModel().getWordName();
                                String wordId = mWordBean.getWordModel().getWordId();
                                presenter.queryChangeCollectStatus(wordId, wordName, wordType, collectionId);
                            }
                            break;
                        case R.id.rl_item_font_word:


                            // Type 1 opens the detail screen directly. Type 2 asks the presenter
                            // for video data, and the screen opens later from wordStandard. Any
                            // other type does nothing.
                            if (wordType == 1) {
                                Intent intent = new Intent(SearchFontCompatActivity.this, ZbbFontCompatActivity.class);
                                // Strips exactly one leading backslash character, so the text \abc
                                // is sent as abc. A value without one passes unchanged.
                                if (wordUnicode.startsWith("\\")) {
                                    wordUnicode = wordUnicode.substring(1, wordUnicode.length());
                                }
                                intent.putExtra("word_unicode", wordUnicode);
                                intent.putExtra("word_collection_Id",collectionId);
                                startActivity(intent);
                            } else if (wordType == 2) {
                                // Saved now because wordStandard arrives later with no item
                                // position to look it up.
                                mCollectId=collectionId;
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

    /**
     * Fills the first five history views in list order and shows the row. A switch index of 5 or
     * more matches no case, so those entries are skipped. With null or empty history nothing
     * changes here. Views for indexes that have no entry keep their earlier state.
     */
    private void setHistroyData() {
        if (searchHistory != null && searchHistory.size() > 0) {
            llSearchHistroy.setVisibility(View.VISIBLE);
            for (int i = 0; i < searchHistory.size(); i++) {
                switch (i) {
                    case 0:
                        tvHistroy1.setText(searchHistory.get(i));
                        tvHistroy1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tvHistroy2.setText(searchHistory.get(i));
                        tvHistroy2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tvHistroy3.setText(searchHistory.get(i));
                        tvHistroy3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvHistroy4.setText(searchHistory.get(i));
                        tvHistroy4.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tvHistroy5.setText(searchHistory.get(i));
                        tvHistroy5.setVisibility(View.VISIBLE);
                        break;
                }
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
                tvSearchFontContent.setText("搜索结果");
                llSearchHistroy.setVisibility(View.GONE);
                rvSearchResult.setVisibility(View.VISIBLE);
                // The adapter gets standardWord itself, while fontLibList holds the same items in
                // the same order, so click positions match.
                adapter.setNewData(standardWord);
            } else {
                adapter.setEmptyView(getEmptyView(R.layout.layout_list_empty_search_word));
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes back to the foreground, the query still in the box is sent
        // again, so results changed on screens opened from here are refetched. An empty box sends
        // nothing.
        if (!TextUtils.isEmpty(sivSearchArea.getInputText())) {
            presenter.queryFontLibwitchWord(sivSearchArea.getInputText());
        }

    }

    @Override
    public void changeCollectStatus() {
        // Refreshes by resending the text now in the box rather than updating a single row.
        presenter.queryFontLibwitchWord(sivSearchArea.getInputText());
    }

    @Override
    public void wordStandard(WordRulerModel wordRulerModel) {
        if (wordRulerModel != null) {
            Bundle b = new Bundle();                 //创建Bundle对象
            b.putSerializable("bundle_video", wordRulerModel);     //装入序列化的数据
            Intent intent = new Intent(SearchFontCompatActivity.this, ZbbFontVideoActivity.class);
            intent.putExtra("word_collection_Id",mCollectId);
            intent.putExtra("bundle_string", b);
            startActivity(intent);
        }

    }

    /**
     * Maps each history view to its index, 0 to 4, for searchHistroyWord.
     */
    @OnClick({R.id.tv_histroy_1, R.id.tv_histroy_2, R.id.tv_histroy_3, R.id.tv_histroy_4, R.id.tv_histroy_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_histroy_1:
                searchHistroyWord(0);
                break;
            case R.id.tv_histroy_2:
                searchHistroyWord(1);
                break;
            case R.id.tv_histroy_3:
                searchHistroyWord(2);
                break;
            case R.id.tv_histroy_4:
                searchHistroyWord(3);
                break;
            case R.id.tv_histroy_5:
                searchHistroyWord(4);
                break;
        }
    }


    /**
     * Empty input is ignored with no message. Input that MathUtils.isChinaWord rejects shows a
     * toast and sends nothing. A valid query is sent, the keyboard is hidden and the text is saved
     * through ZbbSpUtil. searchHistory is not reread here, so the row changes only when the right
     * icon reloads it.
     */
    private void searchWord(String inputText) {
        if (!TextUtils.isEmpty(inputText)) {
            //校验是否为中文
            if (MathUtils.isChinaWord(inputText)) {
                presenter.queryFontLibwitchWord(inputText);
                SystemUIUtils.hideInput(SearchFontCompatActivity.this);
                ZbbSpUtil.saveSearchHistory(inputText);
            } else {
                ToastUtils.show("输入内容格式有误");
            }
        }
    }

    /**
     * Puts the chosen entry into the box before searching, so onResume later repeats the same
     * query. With null or empty history, historyWord stays empty and searchWord ignores it.
     */
    private void searchHistroyWord(int index) {
        String historyWord = "";
        if (searchHistory != null && searchHistory.size() > 0) {
            for (int i = 0; i < searchHistory.size(); i++) {
                switch (index) {
                    case 0:
                        historyWord = searchHistory.get(0);
                        break;
                    case 1:
                        historyWord = searchHistory.get(1);
                        break;
                    case 2:
                        historyWord = searchHistory.get(2);
                        break;
                    case 3:
                        historyWord = searchHistory.get(3);
                        break;
                    case 4:
                        historyWord = searchHistory.get(4);
                        break;
                }
            }
        }
        sivSearchArea.setInputText(historyWord);
        searchWord(historyWord);
    }


}

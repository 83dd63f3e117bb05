/*
 * Displays the records of a ZbbOcrModel passed in through the intent. The records fill a
 * horizontal row of word images, and tapping one plays its matching GIF in the centre image. The
 * presenter is then asked for stroke data, and setRadicalList fills a second row with stroke
 * pictures. Intent parsing sets wordList, gifList, wordId and msgId, which initView relies on when
 * it builds the first adapter and calls initData, so the intent must be read before initView runs.
 * The three bottom icons only show toasts.
 */
package com.jallatec.zbb.ui.camera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.title.ZbbBackTitle;
import com.jallatec.zbb.ui.camera.adapter.RatingWordAdapter;
import com.jallatec.zbb.ui.camera.adapter.RatingWordPartAdapter;
import com.jallatec.zbb.ui.camera.iview.IRecognitionView;
import com.jallatec.zbb.ui.camera.model.ZbbWordModel;
import com.jallatec.zbb.ui.camera.presenter.RecognitionPresenter;
import com.jallatec.zbb.ui.main.model.ZbbOcrModel;
import com.jallatec.zbb.utils.ZbbStatusBarUtil;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RecognitionDetailsCompatActivity extends BaseMvpCompatActivity<RecognitionPresenter> implements IRecognitionView {

    /**
     * Key of the ZbbOcrModel inside the bundle stored under KEY_RATING_WORD.
     */
    public static final String KEY_BUNDLE_DATA = "key_bundle_data";
    /**
     * Read as an int extra; 0 when the intent does not carry it.
     */
    public static final String KEY_WORD_ID = "key_word_id";

    public static final String KEY_RATING_WORD = "rating_word";
    public static final String KEY_MSG_ID = "key_msg_id";


    @BindView(R.id.zt_back)
    ZbbBackTitle ztBack;
    @BindView(R.id.rv_words_list)
    RecyclerView zhlvWordsList;
    @BindView(R.id.iv_center_img)
    ImageView ivCenterImg;
    @BindView(R.id.rv_words_data_list)
    RecyclerView zhlvWordsDataList;
    @BindView(R.id.zdtv_rating_word)
    ImageView zdtvRatingWord;
    @BindView(R.id.zdtv_all_word)
    ImageView zdtvAllWord;
    @BindView(R.id.zdtv_mute)
    ImageView zdtvMute;

    /**
     * wordList and gifList are parallel: entry i of each comes from the same identify record, so a
     * tapped word position picks the GIF at that same index.
     */
    private List<String> wordList = new ArrayList<>();
    private List<String> gifList = new ArrayList<>();
    /**
     * Stroke picture URLs and stroke GIF URLs, filled by setRadicalList at matching indexes.
     */
    private List<String> partList = new ArrayList<>();
    private List<String> partGifList = new ArrayList<>();

    private RatingWordAdapter ratingWordAdapter;
    private RatingWordPartAdapter ratingWordPartAdapter;
    private RecognitionPresenter presenter;

    private int wordId;

    private String msgId;


    @Override
    public void initView(Bundle savedInstanceState) {
        ZbbStatusBarUtil.setStatusBarMode(this, true, R.color.color_black);
        ztBack.setIconOnClickListener(this);

        // Each RecyclerView needs its own LayoutManager, because one instance cannot be attached
        // to two lists, so two are created.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        zhlvWordsList.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        zhlvWordsDataList.setLayoutManager(layoutManager1);

        // Built from wordList, which must already hold the intent's records at this point.
        ratingWordAdapter = new RatingWordAdapter(R.layout.mudule_item_imageview, wordList);
        ratingWordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // For example, tapping the third word image loads gifList.get(2).
                setGifImg(gifList.get(position));
            }
        });
        zhlvWordsList.setAdapter(ratingWordAdapter);

        initData();
    }

    /**
     * Requests stroke data for wordId and msgId; setRadicalList is the callback here that accepts
     * the resulting ZbbWordModel.
     */
    private void initData() {
        presenter.queryRadicalsList(wordId, msgId);
    }

    @Override
    protected void initIntentData(Intent intent) {
        // A missing bundle makes getSerializable fail on null; that and any other failure is
        // caught and printed, leaving the lists with whatever was added so far.
        try {
            // Clearing first keeps the parallel lists from piling up entries if the intent is read
            // again.
            wordList.clear();
            gifList.clear();
            msgId = intent.getStringExtra(KEY_MSG_ID);
            wordId = intent.getIntExtra(KEY_WORD_ID, 0);
            Bundle bundle = intent.getBundleExtra(KEY_RATING_WORD);
            ZbbOcrModel data = (ZbbOcrModel) bundle.getSerializable(KEY_BUNDLE_DATA);
            if (data != null) {
                List<ZbbOcrModel.IdentifyRecordBean> identifyRecord = data.getIdentifyRecord();
                for (int i = 0; i < identifyRecord.size(); i++) {
                    wordList.add(identifyRecord.get(i).getUserWordUrl());
                    gifList.add(identifyRecord.get(i).getUserResUrl());
                }
            }
            // Shows the first record's GIF by default; with zero records this throws, is caught
            // below, and no centre GIF appears.
            setGifImg(gifList.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_recognition_details;
    }


    @OnClick({R.id.zdtv_rating_word, R.id.zdtv_all_word, R.id.zdtv_mute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zdtv_rating_word:
                ToastUtils.show("点击了 评字");
                break;
            case R.id.zdtv_all_word:
                ToastUtils.show("点击了 整字");
                break;
            case R.id.zdtv_mute:
                ToastUtils.show("点击了 静音");
                break;
        }
    }

    @Override
    protected RecognitionPresenter createPresenter() {
        // Kept in a field as well as returned so initData can reach it.
        presenter = new RecognitionPresenter(this);
        return presenter;
    }

    @Override
    public void setRadicalList(ZbbWordModel model) {
        try {
            partList.clear();
            partGifList.clear();
            // Assumes getStrokesGif has at least as many entries as getStrokes; a shorter list
            // throws, is caught, and the second row is then given no adapter.
            for (int i = 0; i < model.getStrokes().size(); i++) {
                partList.add(model.getStrokes().get(i).getStrokePic());
                partGifList.add(model.getStrokesGif().get(i).getStrokeGifPic());
            }
            // A new adapter is built on each reply and replaces the previous one on the second
            // row.
            ratingWordPartAdapter = new RatingWordPartAdapter(R.layout.mudule_item_radicals_imageview, partList);
            ratingWordPartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
            zhlvWordsDataList.setAdapter(ratingWordPartAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setGifImg(String url) {
        // Loads the URL as an animated GIF into the centre ImageView; Glide.with(this) ties the
        // load to this activity's lifecycle.
        Glide.with(this).asGif().load(url).into(ivCenterImg);
    }

}

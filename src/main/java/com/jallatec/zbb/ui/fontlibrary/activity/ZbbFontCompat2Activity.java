/*
 * Shows the details of one Chinese character, chosen by the unicode string in the launching
 * intent. initView builds a three-column tone grid and asks the presenter for the character; the
 * presenter's answer arrives in wordDetailResult, which fills the text rows, loads an animated
 * picture and appends the tones to the grid's list. Tapping a tone's pingying child plays a sound
 * clip from a URL through a single MediaPlayer field, which is replaced on each tap, reset in
 * onPause and released in onDestroy.
 */
package com.jallatec.zbb.ui.fontlibrary.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.fontlibrary.adapter.FontPingYingAdapter;
import com.jallatec.zbb.ui.fontlibrary.model.WordDetailModel2;
import com.jallatec.zbb.ui.fontlibrary.presenter.FontDetailPresenter2;
import com.jallatec.zbb.ui.fontlibrary.view.IFontDetailView2;

import java.util.ArrayList;
import java.util.List;

public class ZbbFontCompat2Activity extends BaseMvpCompatActivity<FontDetailPresenter2> implements IFontDetailView2 {

    public static final String WORD_COLLECTION_ID = "word_collection_Id";
    public static final String WORD_UNICODE = "word_unicode";

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.iv_word_pic)
    ImageView ivWordPic;
    @BindView(R.id.rl_word_pic)
    RelativeLayout rlWordPic;
    @BindView(R.id.tv_word_text)
    TextView tvWordText;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.tv_word_bihua)
    TextView tvWordBihua;
    @BindView(R.id.tv_word_bushou)
    TextView tvWordBushou;
    @BindView(R.id.tv_synonyms)
    TextView tvSynonyms;
    @BindView(R.id.ll_synonyms)
    LinearLayout llSynonyms;
    @BindView(R.id.tv_aynonyms)
    TextView tvAynonyms;
    @BindView(R.id.ll_antonyms)
    LinearLayout llAntonyms;
    @BindView(R.id.tv_word_cizu)
    TextView tvWordCizu;
    @BindView(R.id.ll_word_group)
    LinearLayout llWordGroup;


    /**
     * Set in initIntentData from the WORD_UNICODE extra; initView closes the screen when it is
     * null or empty.
     */
    private String uniCode;

    /**
     * Backing data for the tone grid, handed to the adapter at construction; wordDetailResult adds
     * to it.
     */
    private List<WordDetailModel2.WordToneBean> list = new ArrayList<>();
    private FontPingYingAdapter adapter;
    /** 音频播放文件 */
    private MediaPlayer mediaPlayer;

    @Override
    protected void initIntentData(Intent intent) {
        uniCode = intent.getStringExtra(WORD_UNICODE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zbb_font_compat2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("详细信息");

        // Three tones per row, and the grid cannot scroll vertically on its own.
        GridLayoutManager manager = new GridLayoutManager(this, 3) {
            // 禁止 RecycleView 滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        manager.setOrientation(GridLayoutManager.VERTICAL);

        rvSearchResult.setLayoutManager(manager);
        rvSearchResult.setItemAnimator(new DefaultItemAnimator());
        adapter = new FontPingYingAdapter(R.layout.item_font_compat, list);
        // Only taps on the child view with id pingying play audio; the tone at that position
        // supplies the clip's key through getFrequency.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.pingying) {
                    WordDetailModel2.WordToneBean fontPingYingModel = (WordDetailModel2.WordToneBean) adapter.getData().get(position);
                    String path = fontPingYingModel.getFrequency();
                    playMP3(path);
                }
            }
        });
        rvSearchResult.setAdapter(adapter);

        // Without a unicode there is nothing to query, so the screen closes; otherwise the answer
        // comes back later in wordDetailResult.
        if (TextUtils.isEmpty(uniCode)) {
            finish();
        } else {
            presenter.queryFontDetail(uniCode);
        }
    }

    @Override
    protected FontDetailPresenter2 createPresenter() {
        // Also stores the presenter in the inherited field that initView calls.
        presenter = new FontDetailPresenter2(this);
        return presenter;
    }

    private void playMP3(String path) {
        initMediaPlayer(path);
    }

    private void initMediaPlayer(String path) {
        try {
            // A null or empty key returns early and leaves any current player untouched.
            if (TextUtils.isEmpty(path)) {
                return;
            }
            // The stored value is a key of the file store, appended to its base.
            path = UrlContents.BASE_Upload_QiNiu_URL + path;
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                // The previous player is reset and released before a new one is made, so only
                // one clip plays at a time.
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.setDataSource(this, Uri.parse(path));
            mediaPlayer.setLooping(false);
            // prepareAsync returns at once and playback starts when the stream is ready. Any
            // failure here is printed and swallowed, which leaves the new player unstarted.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void wordDetailResult(WordDetailModel2 result) {
        // The name, stroke count and radical are all read through getWordDef, and each row starts
        // with a fixed Chinese label.
        tvWordText.setText("汉字:   " + result.getWordDef().getWordName());
        tvWordBihua.setText("笔画:   " + result.getWordDef().getStrokeCount());

        String bishun = "";

        if (result.getWordStroke() != null && result.getWordStroke().size() > 0) {
            for (int i = 0; i < result.getWordStroke().size(); i++) {
                WordDetailModel2.WordStrokeBean wordStrokeBean = result.getWordStroke().get(i);
                bishun += wordStrokeBean.getStrokeTypeSign();
            }
        }

        tvWordBushou.setText("部首:   " + result.getWordDef().getRadicals());

        // A null synonym string hides the whole row, while an empty one keeps it visible with
        // empty text. Each character is followed by two spaces, so "ab" shows as "a  b  ".
        if (result.getWordDef().getWithWord() == null) {
            llSynonyms.setVisibility(View.GONE);
        } else {
            llSynonyms.setVisibility(View.VISIBLE);
            char[] charWith = result.getWordDef().getWithWord().toCharArray();
            String withStr = "";
            for (int i = 0; i < charWith.length; i++) {
                withStr += charWith[i] + "  ";
            }
            tvSynonyms.setText(withStr);
        }

        // Antonyms follow the same rule as synonyms: hidden on null, otherwise each character
        // followed by two spaces.
        if (result.getWordDef().getAntonym() == null) {
            llAntonyms.setVisibility(View.GONE);
        } else {
            llAntonyms.setVisibility(View.VISIBLE);
            char[] charAntonym = result.getWordDef().getAntonym().toCharArray();
            String antonymStr = "";
            for (int i = 0; i < charAntonym.length; i++) {
                antonymStr += charAntonym[i] + "  ";
            }
            tvAynonyms.setText(antonymStr);
        }

        String cizu = "";
        List<String> word_group = result.getWordGroup();
        // Each word group is followed by two spaces; a null or empty list leaves the text empty,
        // while its row stays visible.
        if (word_group != null && word_group.size() > 0) {
            for (int j = 0; j < word_group.size(); j++) {
                cizu = cizu + word_group.get(j) + "  ";
            }
        }
        tvWordCizu.setText(cizu);

        // Glide loads the animated picture into the image view, tied to this activity's lifecycle.
        Glide.with(this).asGif().load(result.getWordPicGif()).into(ivWordPic);

        // The tones are added to the list handed to the adapter, and notifyDataSetChanged redraws
        // the whole grid.
        list.addAll(result.getWordTone());
        adapter.notifyDataSetChanged();

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Reset stops the sound, or a clip still preparing, when the screen leaves the
        // foreground. The player object is kept and is replaced on the next tap.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind runs after super.onCreate and looks up every @BindView field from the window's
        // decor view; a missing id throws.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The player is released and the field nulled before super.onDestroy, so no player
        // outlives the screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}

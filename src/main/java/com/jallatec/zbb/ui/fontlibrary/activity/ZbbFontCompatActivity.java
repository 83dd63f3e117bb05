/*
 * Shows the details of one character that the presenter fetches. initIntentData reads the
 * character's unicode and an optional collection id. initView sets the collect icon from whether
 * that id is present and asks the presenter for details, or closes the screen if there is no
 * unicode. wordDetailResult then fills in the labels, up to four readings with audio, the stroke
 * order, the word groups and a GIF. Collect taps go to the presenter, which answers through
 * changeCollectStatus, and the isCollect flag is shared between those two paths. Tapping a reading
 * plays its audio through a single MediaPlayer that is reset on pause and released on destroy.
 */
package com.jallatec.zbb.ui.fontlibrary.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.fontlibrary.model.WordDetailModel;
import com.jallatec.zbb.ui.fontlibrary.presenter.FontDetailPresenter;
import com.jallatec.zbb.ui.fontlibrary.view.IFontDetailView;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class ZbbFontCompatActivity extends BaseMvpCompatActivity<FontDetailPresenter> implements IFontDetailView {
    /**
     * These are the intent extra keys. Callers must put the character's unicode under
     * WORD_UNICODE. A non-empty value under WORD_COLLECTION_ID opens the screen in the collected
     * state, and that id is sent with every collect toggle.
     */
    public static final String WORD_UNICODE = "word_unicode";
    public static final String WORD_COLLECTION_ID = "word_collection_Id";
    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.tv_word_text)
    TextView tvWordText;
    @BindView(R.id.tv_word_bihua)
    TextView tvWordBihua;
    @BindView(R.id.tv_word_bishun)
    TextView tvWordBishun;
    @BindView(R.id.tv_word_bushou)
    TextView tvWordBushou;
    @BindView(R.id.tv_word_jiegou)
    TextView tvWordJiegou;
    @BindView(R.id.ll_word_means)
    LinearLayout llWordMeans;
    @BindView(R.id.tv_word_siyi)
    TextView tvWordSiyi;
    @BindView(R.id.ll_word_group)
    LinearLayout llWordGroup;
    @BindView(R.id.tv_word_cizu)
    TextView tvWordCizu;
    @BindView(R.id.iv_word_pic)
    ImageView ivWordPic;
    @BindView(R.id.iv_collect_status)
    ImageView ivCollectStatus;
    @BindView(R.id.tv_word_pinyin1)
    TextView tvWordPinyin1;
    @BindView(R.id.tv_word_pinyin2)
    TextView tvWordPinyin2;
    @BindView(R.id.tv_word_pinyin3)
    TextView tvWordPinyin3;
    @BindView(R.id.tv_word_pinyin4)
    TextView tvWordPinyin4;
    @BindView(R.id.ll_word_anagrammatic)
    LinearLayout llWordAnagrammatic;
    @BindView(R.id.tv_word_zimi)
    TextView tvWordZimi;


    /**
     * initIntentData sets uniCode and collectId once and never reassigns them afterwards.
     */
    private String uniCode;
    private String collectId;
    /**
     * This flag starts from whether collectId is present, and after that only changeCollectStatus
     * writes it.
     */
    private boolean isCollect;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_zbb_font;
    }

    @Override
    protected void initIntentData(Intent intent) {
        uniCode = intent.getStringExtra(WORD_UNICODE);
        collectId = intent.getStringExtra(WORD_COLLECTION_ID);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setBackgroudColor(Color.parseColor("#D5F0FF"));
        // TextUtils.isEmpty treats both null and "" as absent, so both open the screen in the
        // uncollected state.
        if (TextUtils.isEmpty(collectId)) {
            ivCollectStatus.setImageResource(R.mipmap.icon_item_uncollect);
            isCollect = false;
        } else {
            ivCollectStatus.setImageResource(R.mipmap.icon_item_collect);
            isCollect = true;
        }
        // The icon above is set before this check. The early return keeps the presenter from ever
        // being queried with a missing unicode.
        if (TextUtils.isEmpty(uniCode)) {
            finish();
            return;
        }
        // The answer comes back through wordDetailResult, which is the only place the views below
        // get filled.
        presenter.queryFontDetail(uniCode);
    }

    @Override
    protected FontDetailPresenter createPresenter() {
        // The presenter is assigned to the field as well as returned, so the field is usable even
        // before the base class stores the result.
        presenter = new FontDetailPresenter(this);
        return presenter;
    }


    @Override
    public void wordDetailResult(final WordDetailModel data) {
        // The whole fill sits inside one try block. If any getter throws, filling stops at that
        // point and the exception is only printed, so views set before the failure keep their new
        // values and the rest keep the layout's values.
        try {
            // The collect listener is installed only once details have arrived, so taps before
            // that do nothing. The listener keeps this result, which is where the word id and name
            // come from.
            ivCollectStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request is sent only when checkIsLogin returns true.
                    if (checkIsLogin()) {
                        String wordName = data.getWordDef().getWordName();
                        int wordId = data.getWordId();
                        // Passes the state from before this tap; the local flag turns on success.
                        presenter.queryChangeCollectStatus(wordId, wordName, collectId, isCollect);
                    }
                }
            });
            // The listeners read the mp3Url fields when tapped, not when installed, so each one
            // plays whatever the loop below stores. A reading that never gets a tone leaves its
            // field null, and then initMediaPlayer returns without playing.
            tvWordPinyin1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playMP3(mp3Url1);
                }
            });
            tvWordPinyin2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playMP3(mp3Url2);
                }
            });
            tvWordPinyin3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playMP3(mp3Url3);
                }
            });
            tvWordPinyin4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playMP3(mp3Url4);
                }
            });
            tvWordText.setText("中文名   " + data.getWordDef().getWordName());
            List<WordDetailModel.WordToneBean> wordToneList = data.getWordTone();
            // Indexes 0 to 3 fill the four reading views in order, and tones past the fourth are
            // ignored. For example, with two tones, pinyin1 and pinyin2 become visible, while
            // pinyin3 and pinyin4 keep the visibility they have in the layout.
            if (wordToneList != null && data.getWordTone().size() > 0) {
                for (int i = 0; i < data.getWordTone().size(); i++) {
                    if (i == 0) {
                        mp3Url1 = data.getWordTone().get(i).getFrequency();
                        tvWordPinyin1.setText(data.getWordTone().get(i).getWholeSyllable());
                        tvWordPinyin1.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        mp3Url2 = data.getWordTone().get(i).getFrequency();
                        tvWordPinyin2.setText(data.getWordTone().get(i).getWholeSyllable());
                        tvWordPinyin2.setVisibility(View.VISIBLE);
                    } else if (i == 2) {
                        mp3Url3 = data.getWordTone().get(i).getFrequency();
                        tvWordPinyin3.setText(data.getWordTone().get(i).getWholeSyllable());
                        tvWordPinyin3.setVisibility(View.VISIBLE);
                    } else if (i == 3) {
                        mp3Url4 = data.getWordTone().get(i).getFrequency();
                        tvWordPinyin4.setText(data.getWordTone().get(i).getWholeSyllable());
                        tvWordPinyin4.setVisibility(View.VISIBLE);
                    }
                }
            }
            tvWordBihua.setText("总笔画   " + data.getWordDef().getStrokeCount());
            String bishun = "";
            // The stroke signs are joined with no separator, so three signs "a", "b" and "c" show
            // as "abc". A null or empty list leaves the label with only its prefix.
            if (data.getWordStroke() != null && data.getWordStroke().size() > 0) {
                for (int i = 0; i < data.getWordStroke().size(); i++) {
                    bishun += data.getWordStroke().get(i).getStrokeTypeSign();
                }
            }
            tvWordBishun.setText("笔    顺   " + bishun);
            tvWordBushou.setText("部    首   " + data.getWordDef().getRadicals());
            tvWordJiegou.setText("结    构   " + data.getWordDef().getStructureName());
            String cizu = "";
            List<String> wordGroupList = data.getWordGroup();
            // Each group is followed by two spaces, including the last one, so ["x", "y"] becomes
            // "x  y  ". A null or empty list sets empty text.
            if (wordGroupList != null && wordGroupList.size() > 0) {
                for (int i = 0; i < wordGroupList.size(); i++) {
                    cizu += wordGroupList.get(i) + "  ";
                }
            }
            tvWordCizu.setText(cizu);
            // Glide decodes the image as an animated GIF, and the request is tied to this
            // activity's lifecycle.
            Glide.with(this).asGif().load(data.getWordPicGif()).into(ivWordPic);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void changeCollectStatus(boolean wasCollected) {
        // True shows the uncollected icon and the cancel toast; false shows the collected icon and
        // the collect toast. The argument is the state sent with the request, so the local flag
        // turns only once the request has succeeded.
        isCollect = !wasCollected;
        if (wasCollected) {
            ivCollectStatus.setImageResource(R.mipmap.icon_item_uncollect);
            ToastUtils.show("取消收藏成功");
        } else {
            ivCollectStatus.setImageResource(R.mipmap.icon_item_collect);
            ToastUtils.show("收藏成功");
        }
    }

    /**
     * At most one player exists at a time. initMediaPlayer replaces it on each tap, and onDestroy
     * releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * These hold the relative audio paths of readings one to four. initMediaPlayer adds the base
     * URL to them.
     */
    private String mp3Url1;
    private String mp3Url2;
    private String mp3Url3;
    private String mp3Url4;


    private void playMP3(String url) {
        initMediaPlayer(url);

    }

    /**
     * An empty url means that reading has no audio, so nothing plays. Any earlier player is
     * stopped and released first, so only one reading sounds at a time. The source is prepared
     * asynchronously and playback starts once it is ready. All failures are only logged.
     */
    private void initMediaPlayer(String url) {
        try {
            if (TextUtils.isEmpty(url)){
                return;
            }
            // Stored paths are relative, so the upload base URL from UrlContents goes in front of
            // them before parsing.
            url = UrlContents.BASE_Upload_QiNiu_URL + url;
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                // The previous player is reset and released before a new one is made, so a sound
                // that is still playing stops when another reading is tapped.
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.setDataSource(this, Uri.parse(url));
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();// 准备
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // On pause the player is only reset to idle, not released. The next tap therefore goes
        // through the release branch in initMediaPlayer.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    @Override
    protected void onDestroy() {
        // The player's resources are released and the field is set to null before the base class
        // tears down.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}

/*
 * Collects a feedback submission: the user picks one of four reason tags, types text whose length
 * is shown live, and attaches photos taken with the camera or picked from the album, with the
 * photo adapter capped at four. Each attached photo is added to the grid at once, then compressed
 * with Luban and uploaded using a Qiniu token that the presenter fetches; on success the adapter
 * item gets its server path. The submit button gathers those server paths, the selected reason
 * index and the text, and passes them to FeedbackPresenter.queryFeedBack while a progress dialog
 * shows. The presenter answers through feedBackResult, which opens the result screen and closes
 * this one, or feedFailed, which only dismisses the dialog.
 */
package com.jallatec.zbb.ui.main.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.camera.activity.TakePhotoActivity;
import com.jallatec.zbb.ui.camera.dialog.ZbbCommonSelecteDialog;
import com.jallatec.zbb.ui.main.adapter.FeedBackReasonAdapter;
import com.jallatec.zbb.ui.main.adapter.SelectPhotoAdapter;
import com.jallatec.zbb.ui.main.helper.SelectPhotoTouchHelpCallback;
import com.jallatec.zbb.ui.main.model.LinkLabelBean;
import com.jallatec.zbb.ui.main.presenter.FeedbackPresenter;
import com.jallatec.zbb.ui.main.view.IFeedbackView;
import com.jallatec.zbb.utils.ImageSelecteUtil;
import com.jallatec.zbb.utils.VideoUtils;
import com.jallatec.zbb.utils.ZbbTextUtils;
import com.hjq.toast.ToastUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import top.zibin.luban.OnCompressListener;

public class FeedbackActivity extends BaseMvpCompatActivity<FeedbackPresenter> implements IFeedbackView {
    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.rv_feed_reason)
    RecyclerView rvFeedReason;
    @BindView(R.id.et_feedback_words)
    EditText etFeedbackWords;
    @BindView(R.id.tv_feedback_words_count)
    TextView tvFeedbackWordsCount;
    @BindView(R.id.rv_feedback_img)
    RecyclerView rvFeedbackImg;
    @BindView(R.id.tv_update_feedback)
    TextView tvUpdateFeedback;

    /**
     * Adapter over reasonList; selection flags are changed in place on the shared beans, so the
     * adapter only needs a refresh afterwards.
     */
    private FeedBackReasonAdapter feedBackAdapter;
    private List<LinkLabelBean> reasonList = new ArrayList<>();

    private SelectPhotoAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Same instance createPresenter hands to the base class, kept here so listeners and callbacks
     * can call it directly.
     */
    private FeedbackPresenter presenter;
    /**
     * Null until the first submit; holds the most recent dialog so either presenter callback can
     * dismiss it.
     */
    private ProgressDialog dialog;
    /**
     * Index of the selected reason in reasonList (0 to 3), sent as-is to queryFeedBack; 0 matches
     * the first tag being created selected.
     */
    private int feedBackType = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView(Bundle bundle) {
        MobclickAgent.onEvent(this, "mypage_feedback");
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setBackgroudColor(Color.parseColor("#ffffff"));
        ztbTitle.setTitleText("意见反馈");

        // Only the first tag starts selected, so the UI agrees with the default feedBackType of 0.
        LinkLabelBean labelBean1 = new LinkLabelBean(true, "缺陷问题");
        LinkLabelBean labelBean2 = new LinkLabelBean(false, "使用问题");
        LinkLabelBean labelBean3 = new LinkLabelBean(false, "改进意见");
        LinkLabelBean labelBean4 = new LinkLabelBean(false, "投诉反馈");
        reasonList.add(labelBean1);
        reasonList.add(labelBean2);
        reasonList.add(labelBean3);
        reasonList.add(labelBean4);
        feedBackAdapter = new FeedBackReasonAdapter(R.layout.item_feedback_reason, reasonList);
        // Two columns, so the four tags lay out as two rows.
        rvFeedReason.setLayoutManager(new GridLayoutManager(this, 2));
        rvFeedReason.setAdapter(feedBackAdapter);
        feedBackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single select: every flag is cleared except the tapped one, e.g. tapping
                // position 2 leaves only the third tag selected and sets feedBackType to 2.
                for (int i = 0; i < reasonList.size(); i++) {
                    if (position == i) {
                        reasonList.get(i).setSelect(true);

                    } else {
                        reasonList.get(i).setSelect(false);
                    }
                    feedBackType = position;
                }

                // Full refresh because any of the flags may have changed.
                feedBackAdapter.notifyDataSetChanged();


            }
        });

        etFeedbackWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rebuilds the counter on every edit by formatting the current character count
                // into the input_count_200 string, e.g. 37 characters puts 37 into it; the count
                // is only shown, not limited, here.
                String format = String.format(getResources().getString(R.string.input_count_200), editable.toString().length());
                tvFeedbackWordsCount.setText(format);

            }
        });

        adapter = new SelectPhotoAdapter(this, false);
        // Four photos at most, matching the four-column grid so they fit one row.
        adapter.setCurMaxPhotoCount(4);
        rvFeedbackImg.setLayoutManager(new GridLayoutManager(this, 4));
        adapter.setListener(new SelectPhotoAdapter.PhotoItemClickListener() {

            @Override
            public void onSelectPhotoClick(final int canAddMaxCount) {
                ZbbCommonSelecteDialog dialog = ZbbCommonSelecteDialog.newInstance();
                dialog.setTopText("拍 照");
                dialog.setMidText("从相机选择");
                dialog.setPhotoStyle(true);
                dialog.setOnclickListener(new ZbbCommonSelecteDialog.SelecteOnClickListener() {
                    @Override
                    public void topOnClick(View view) {
                        Intent intent = new Intent(FeedbackActivity.this, TakePhotoActivity.class);
                        // Request code 201 is the one onActivityResult handles by reading the
                        // "photo_back" extra.
                        startActivityForResult(intent, 201);

                    }

                    @Override
                    public void midOnClick(View view) {
                        SelectPhotoAdapter.picPhotoFromAlbum(FeedbackActivity.this, canAddMaxCount);

                    }
                });

                dialog.showDialog(FeedbackActivity.this);


            }

            @Override
            public void onNormalPhotoClick(int position, SelectPhotoAdapter.SelectPhotoItem item) {

                // Opens the full-size viewer over the adapter's normal photos, starting at the
                // tapped position.
                VideoUtils.showSacleImage(FeedbackActivity.this, adapter.getNormalPhotoList(), position);

            }

            // Video callbacks do nothing on this screen.
            @Override
            public void onSelectVideoClick() {

            }

            @Override
            public void onNormalVideoClick(int position, SelectPhotoAdapter.SelectPhotoItem item) {

            }
        });

        rvFeedbackImg.setAdapter(adapter);
        // Attaches drag handling to the photo grid once the adapter is set.
        initItemTouch();

        tvUpdateFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only server paths are sent. updateItemPath fills them in when a photo's
                    // Qiniu upload succeeds.
                    List<SelectPhotoAdapter.SelectPhotoItem> localPhotoList = adapter.getUploadPhotoList();

                    List<String> photoPathList = new ArrayList<>();
                    if (localPhotoList.size() > 0) {
                        for (int i = 0; i < localPhotoList.size(); i++) {
                            photoPathList.add(localPhotoList.get(i).getServerPath());

                        }

                    }

                    // Text is required; photos are optional, so an empty path list is sent when
                    // none were attached.
                    if (TextUtils.isEmpty(ZbbTextUtils.getContent(etFeedbackWords))) {
                        ToastUtils.show("请填写一下反馈内容再提交吧～");
                    } else {
                        // A new dialog for each submit; the field is overwritten so the callbacks
                        // dismiss the latest one.
                        dialog = new ProgressDialog(FeedbackActivity.this);
                        dialog.show();
                        presenter.queryFeedBack(feedBackType, ZbbTextUtils.getContent(etFeedbackWords), photoPathList);
                    }


                } catch (Exception e) {
                    // Any exception is only logged; if it happens before the dialog is shown,
                    // nothing is submitted.
                    e.printStackTrace();
                }
            }
        });


    }

    @Override
    protected FeedbackPresenter createPresenter() {
        // Keeps the reference that initView's listeners and onActivityResult use.
        presenter = new FeedbackPresenter(this);
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking, paired with onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code chooses the branch; other codes fall through with no effect.
        switch (requestCode) {
            case 111:
                // Branch for a batch of paths read from the result intent.
                List<String> pathList = SelectPhotoAdapter.getUrlListFromData(data);

                List<SelectPhotoAdapter.SelectPhotoItem> normalPhotoList = new ArrayList<>();

                // Each path becomes a grid item right away and starts its own compress-and-upload;
                // uploads can finish in any order because each is matched back by its original
                // path.
                for (final String path : pathList) {
                    SelectPhotoAdapter.SelectPhotoItem normalPhotoItem = SelectPhotoAdapter.SelectPhotoItem.newInstance(path, true);
                    normalPhotoItem.setType(111);
                    normalPhotoList.add(normalPhotoItem);
                    ImageSelecteUtil.useLuBanCompress(this, path, new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(final File file) {

                            final String filePath = file.getAbsolutePath();


                            presenter.queryQiNiuToken(filePath, new UpCompletionHandler() {

                                @Override
                                public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                                    if (responseInfo.isOK()) {
                                        // Keyed by the original path, not the compressed file, so
                                        // the item created from this path is found; s is the key
                                        // Qiniu returns.
                                        adapter.updateItemPath(path, file.getAbsolutePath(), s);
                                    } else {
                                        ToastUtils.show("图片上传失败");
                                    }

                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // If compression fails, the original file is uploaded instead by
                            // running the same success path.
                            onSuccess(new File(path));
                        }
                    });

                }


                // The whole batch is added in one call, in selection order.
                adapter.addPhotoItem(normalPhotoList);
                break;
            case 201:
                // Also catches a null data intent, on which getStringExtra throws.
                try {
                    final String picPath = data.getStringExtra("photo_back");

                    // The item is added before compression starts so updateItemPath can later find
                    // it by picPath.
                    SelectPhotoAdapter.SelectPhotoItem normalPhotoItem = SelectPhotoAdapter.SelectPhotoItem.newInstance(picPath, true);
                    normalPhotoItem.setType(111);
                    adapter.addPhotoItem(normalPhotoItem);

                    ImageSelecteUtil.useLuBanCompress(FeedbackActivity.this, picPath, new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(final File file) {


                            final String filePath = file.getAbsolutePath();


                            presenter.queryQiNiuToken(filePath, new UpCompletionHandler() {

                                @Override
                                public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                                    if (responseInfo.isOK()) {
                                        adapter.updateItemPath(picPath, file.getAbsolutePath(), s);
                                    } else {
                                        ToastUtils.show("图片上传失败");
                                    }

                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            onSuccess(new File(picPath));
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }

    }

    private void initItemTouch() {
        // The callback is built on the photo adapter and attached to the photo grid.
        SelectPhotoTouchHelpCallback callback = new SelectPhotoTouchHelpCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rvFeedbackImg);


    }

    @Override
    public void feedBackResult() {
        if (dialog!=null){
            dialog.dismiss();
        }
        Intent intent = new Intent(FeedbackActivity.this, FeedBackResultActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void feedFailed() {
        if (dialog!=null){
            dialog.dismiss();
        }

    }
}

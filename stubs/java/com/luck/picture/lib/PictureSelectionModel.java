// Stand-in for PictureSelector (com.luck.picture.lib): opens Android's own content picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectionModel {

    private final Activity activity;
    private final int chooseMode;
    private int maxSelectNum = 9;

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** The picked files come back to the activity's onActivityResult with this request code. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(chooseMode == PictureMimeType.ofVideo() ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}

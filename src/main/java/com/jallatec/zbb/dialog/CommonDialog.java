package com.jallatec.zbb.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallatec.zbb.R;

/**
 * Centred confirm dialog: a title, a left button that only closes, and a right (common) button
 * that calls the listener and closes. Options are set through the chained setters before
 * showDialog.
 */
public class CommonDialog extends BaseCommonDialog<CommonDialog> {

    private static final String RIGHT_COLOR = "right_color";

    private View.OnClickListener commonListener;

    public CommonDialog() {
        super("commonDialog");
    }

    public static CommonDialog newInstance() {
        return new CommonDialog();
    }

    public CommonDialog setLeftButtonText(String text) {
        bundle.putString(LEFT_TEXT, text);
        return this;
    }

    public CommonDialog setRightButtonTextColor(int color) {
        bundle.putInt(RIGHT_COLOR, color);
        return this;
    }

    public CommonDialog setCommonListener(View.OnClickListener listener) {
        this.commonListener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflateDialog(inflater, container, R.layout.view_common_dialog);
        // The layout's input body is not used by this dialog.
        v.findViewById(R.id.body).setVisibility(View.GONE);
        bindButton(v, R.id.left_button, LEFT_TEXT, null);
        TextView commonButton = bindButton(v, R.id.common_button, COMMON_TEXT, commonListener);
        if (getArguments().containsKey(RIGHT_COLOR)) {
            commonButton.setTextColor(getArguments().getInt(RIGHT_COLOR));
        }
        return v;
    }
}

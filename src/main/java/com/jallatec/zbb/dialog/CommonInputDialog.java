/*
 * Builds a centred input dialog whose options sit in the base class bundle until showDialog hands
 * them over as arguments. onCreateView reads them back, prefills the input and wires both buttons
 * through bindButton, which closes the dialog after any listener has run. The listener lives in a
 * field, not in the bundle, so it is not among the arguments.
 */
package com.jallatec.zbb.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jallatec.zbb.R;

/**
 * Centred input dialog: a title, an input prefilled with the body text, a left button that only
 * closes and a common button that hands the typed text to the listener and closes.
 */
public class CommonInputDialog extends BaseCommonDialog<CommonInputDialog> {

    /**
     * A null listener leaves the common button only closing the dialog.
     */
    private OnClickListener commonListener;

    public CommonInputDialog() {
        // showDialog uses this tag to find an earlier instance still open and replace it.
        super("commonInputDialog");
    }

    public static CommonInputDialog newInstance() {
        return new CommonInputDialog();
    }

    public CommonInputDialog setBodyText(String body) {
        bundle.putString(BODY, body);
        return this;
    }

    public CommonInputDialog setLeftButtonText(String text) {
        bundle.putString(LEFT_TEXT, text);
        return this;
    }

    public CommonInputDialog setCommonListener(OnClickListener listener) {
        this.commonListener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflateDialog(inflater, container, R.layout.view_common_dialog);
        EditText body = v.findViewById(R.id.body);
        body.setText(getArguments().getString(BODY, ""));
        // Puts the cursor after the prefilled text so typing appends to it; for a body of "abc"
        // the selection is 3.
        body.setSelection(body.getText().length());
        bindButton(v, R.id.left_button, LEFT_TEXT, null);
        bindButton(v, R.id.common_button, COMMON_TEXT, view -> {
            if (commonListener != null) {
                // Text is trimmed, so "  hi " arrives as "hi" and an all-space input as "". This
                // runs before bindButton dismisses the dialog.
                commonListener.onClick(view, body.getText().toString().trim());
            }
        });
        return v;
    }

    public interface OnClickListener {
        void onClick(View view, String inputText);
    }
}

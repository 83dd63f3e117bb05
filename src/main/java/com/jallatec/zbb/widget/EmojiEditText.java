package com.jallatec.zbb.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * An EditText that drops emoji from typed and pasted text; the filter is added to any set in the
 * layout (such as maxLength).
 */
public class EmojiEditText extends AppCompatEditText {

    private static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            boolean removed = false;
            for (int i = start; i < end; i++) {
                if (isEmoji(source.charAt(i))) {
                    removed = true;
                } else {
                    kept.append(source.charAt(i));
                }
            }
            // null keeps the input as it is.
            return removed ? kept : null;
        }
    };

    public EmojiEditText(Context context) {
        this(context, null);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = EMOJI_FILTER;
        setFilters(filters);
    }

    /**
     * Emoji are surrogate pairs or other symbols (☀, ✂); letters, digits, CJK and punctuation pass.
     */
    private static boolean isEmoji(char c) {
        int type = Character.getType(c);
        return type == Character.SURROGATE || type == Character.OTHER_SYMBOL;
    }
}

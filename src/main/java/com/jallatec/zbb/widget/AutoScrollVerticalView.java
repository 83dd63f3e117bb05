/*
 * A TextSwitcher that shows the content of one news item at a time and advances by posting
 * nextRunnable every INTERVAL ms. setTextList fills the list and shows the first item.
 * startAutoScroll and stopAutoScroll set the started flag that decides whether scrolling runs, and
 * attach and detach resume or cancel the posted runnable. Each scheduling path removes pending
 * callbacks first, so only one chain is queued at a time.
 */
package com.jallatec.zbb.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.jallatec.zbb.ui.main.model.UserDymaInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of user news at a time; every few seconds the next line slides in from below.
 */
public class AutoScrollVerticalView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * Three seconds between lines; the 500 ms slide runs inside that gap.
     */
    private static final long INTERVAL = 3000;
    private static final long ANIM_DURATION = 500;

    /**
     * Filled by copying in setTextList, so later adds or removes on the caller's list do not reach
     * it.
     */
    private final List<UserDymaInfoModel.ListBean> textList = new ArrayList<>();
    private boolean loop;
    private int index;
    /**
     * Set by startAutoScroll, so a list that arrives later starts scrolling by itself.
     */
    private boolean started;

    /**
     * Advances one line and reposts itself. For 3 items the index runs 0, 1, 2 and then 0 again
     * with loop, or halts at 2 without it.
     */
    private final Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            if (index + 1 >= textList.size()) {
                // Without loop the last line stays.
                if (!loop) {
                    return;
                }
                index = 0;
            } else {
                index++;
            }
            setText(textList.get(index).getContent());
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollVerticalView(Context context) {
        this(context, null);
    }

    public AutoScrollVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // The new line enters from one view height below and the old one leaves one height above,
        // since the offsets are relative to the view itself.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    @Override
    public View makeView() {
        // setFactory calls this for the switcher's two children, which alternate as lines change.
        TextView textView = new TextView(getContext());
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return textView;
    }

    /**
     * Shows the first line at once. With loop the lines go round; without it they stop at the
     * last one.
     */
    public void setTextList(List<UserDymaInfoModel.ListBean> list, boolean loop) {
        // Cancelling first keeps a pending step from the old list from indexing into the new one.
        removeCallbacks(nextRunnable);
        textList.clear();
        textList.addAll(list);
        this.loop = loop;
        index = 0;
        // An empty list schedules nothing and leaves the previous text on screen.
        if (textList.isEmpty()) {
            return;
        }
        // setCurrentText shows the first line without the slide animation.
        setCurrentText(textList.get(0).getContent());
        if (started) {
            startAutoScroll();
        }
    }

    public void startAutoScroll() {
        started = true;
        removeCallbacks(nextRunnable);
        // A single line has nothing to move to, so nothing is posted.
        if (textList.size() > 1) {
            postDelayed(nextRunnable, INTERVAL);
        }
    }

    public void stopAutoScroll() {
        started = false;
        removeCallbacks(nextRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes after reattach, because detaching cancelled the chain but left started set.
        if (started) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextRunnable);
        super.onDetachedFromWindow();
    }
}

/*
 * Lays its children out as one vertical stack and scrolls its own content between scrollY 0 and
 * maxScroll, which onLayout recomputes on each pass. Touches go first through
 * onInterceptTouchEvent, which takes over a gesture once it passes the touch slop and canDrag
 * allows its direction. onTouchEvent then moves the content with the finger and, on release,
 * starts the Scroller toward a page. computeScroll steps that animation frame by frame and, when
 * it ends, records the page and tells the listener, while onScrollChanged reports every offset.
 * downY, lastY, dragging and settleInterrupted carry one gesture's state across both touch
 * methods.
 */
package com.jallatec.zbb.ui.main.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Stacks its children one under the other and slides them up and down between two pages: page 0
 * at the top, page 1 scrolled up by the part that doesn't fit. With a header first and a
 * match_parent list last, page 1 slides the header away and the list fills the layout. A drag moves the content; on release it settles on the
 * nearer page, or the one a fling points to. A list inside (ScrollRecyclerView) scrolls itself on
 * page 1 and hands downward drags back once it is at its top.
 */
public class ScrollLayout extends ViewGroup {
    /**
     * Length of a settle animation in milliseconds, the unit Scroller.startScroll takes; it is the
     * same whatever the distance.
     */
    private static final int SETTLE_DURATION = 300;

    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;
    /**
     * Set when a down touch stops a settle that had not finished. If the touch never becomes a
     * drag, resumeSettle restarts the settle so the content is not left stuck between pages.
     */
    private boolean settleInterrupted;
    /**
     * How far the stacked children reach below the layout's own height, computed in onLayout.
     * Children of 200 and 800 pixels in an 800-pixel layout give 200.
     */
    private int maxScroll;
    /**
     * The page last reached by a finished settle; only computeScroll changes it, and onLayout
     * restores the scroll position from it.
     */
    private int page;
    private OnScrollChangedListener onScrollChangedListener;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Distance the finger must move before a gesture counts as a drag, checked in both touch
        // methods.
        touchSlop = configuration.getScaledTouchSlop();
        // Upward or downward speed beyond which a release picks the page in that direction instead
        // of the nearer one.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // A fixed height in pixels falls through to the last branch and is measured exactly.
            int childHeight = child.getLayoutParams().height;
            int heightSpec;
            // A match_parent child is exactly as tall as the layout, so with a header above it, it
            // only fits entirely once the content is scrolled up by the header's height.
            if (childHeight == LayoutParams.MATCH_PARENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } else if (childHeight == LayoutParams.WRAP_CONTENT) {
                // A list never grows past one page, so it still scrolls itself.
                heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            }
            // Every child is forced to the layout's full width, whatever its own width parameter.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        }
        // The layout always takes the full size of its specs and never sizes itself from its
        // children.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are placed one below the other: a 200-pixel header sits at 0 to 200 and the
            // next child starts at 200.
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
        // Clamped at 0, so content shorter than the layout gives maxScroll 0; an upward drag then
        // never starts, because scrollY is never below 0.
        maxScroll = Math.max(0, top - (b - t));
        // The page is applied again after every layout, so page 1 stays fully open when the
        // children's heights change.
        scrollTo(0, page == 1 ? maxScroll : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Intercept sees the down first, and returning false lets children receive it, so
                // taps still reach them.
                downY = lastY = ev.getY();
                dragging = false;
                // Read before the abort below, because once the animation is aborted isFinished no
                // longer tells whether a settle was running.
                settleInterrupted = !scroller.isFinished();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap that ends while no drag was started lets an interrupted settle continue.
                resumeSettle();
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point rather than the last move, so a slow drag still
                // crosses the slop.
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && canDrag(dy)) {
                    dragging = true;
                    lastY = ev.getY();
                    // Returning true takes the rest of the gesture from the child. lastY restarts
                    // here so the first scroll step doesn't jump by the slop distance.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Up while not fully open; down while open only when the lists are at their top.
     */
    private boolean canDrag(float dy) {
        // A negative dy means the finger moves up, which scrolls the content toward page 1.
        if (dy < 0) {
            return getScrollY() < maxScroll;
        }
        // A downward drag is taken only while the content is scrolled and every nested list shows
        // its top, so a scrolled list keeps the drag for itself.
        return getScrollY() > 0 && listsAtTop(this);
    }

    /**
     * Walks all descendants depth first, stopping at the first ScrollRecyclerView that is not at
     * its top. Without any such list it returns true.
     */
    private boolean listsAtTop(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ScrollRecyclerView) {
                if (!((ScrollRecyclerView) child).isScrollTop()) {
                    return false;
                }
            } else if (child instanceof ViewGroup && !listsAtTop((ViewGroup) child)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // One tracker per gesture: created on the first event and recycled at up or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for the down keeps the moves coming here when no child took the
                // touch.
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // When a touch lands on no consuming child, intercept never set dragging, so the
                // slop is checked here too.
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                if (dragging) {
                    // The content follows the finger. With scrollY 100, lastY 500 and the finger
                    // now at 460, the target is 140, then clamped to 0..maxScroll.
                    int target = (int) (getScrollY() + lastY - ev.getY());
                    scrollTo(0, Math.max(0, Math.min(maxScroll, target)));
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second; negative values are upward flings.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityY = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging) {
                    dragging = false;
                    int targetPage;
                    if (velocityY < -minFlingVelocity) {
                        targetPage = 1;
                    } else if (velocityY > minFlingVelocity) {
                        targetPage = 0;
                    } else {
                        // A slow release picks the nearer page: with maxScroll 200, scrollY 120
                        // settles on page 1 and exactly 100 settles on page 0.
                        targetPage = getScrollY() > maxScroll / 2 ? 1 : 0;
                    }
                    scrollToPage(targetPage);
                } else {
                    resumeSettle();
                }
                return true;
            default:
                return true;
        }
    }

    private void resumeSettle() {
        if (settleInterrupted && !dragging) {
            settleInterrupted = false;
            // abortAnimation leaves getFinalY at the interrupted settle's target, so the settle
            // resumes toward the page it was heading to.
            scrollToPage(scroller.getFinalY() >= maxScroll ? 1 : 0);
        }
    }

    private void scrollToPage(int targetPage) {
        int targetY = targetPage == 1 ? maxScroll : 0;
        // The delta is taken from the current offset, so a settle can start from any point of a
        // drag or an interrupted animation.
        scroller.startScroll(0, getScrollY(), 0, targetY - getScrollY(), SETTLE_DURATION);
        // Schedules a frame so computeScroll runs and steps the animation.
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // The step that finishes the animation still returns true with isFinished set, so the page
        // check below runs once per completed settle. An aborted settle never reaches it.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
            if (scroller.isFinished()) {
                // Page 1 only when fully scrolled up; onScrollChange fires only when the page
                // actually changes.
                int newPage = getScrollY() >= maxScroll ? 1 : 0;
                if (newPage != page) {
                    page = newPage;
                    if (onScrollChangedListener != null) {
                        onScrollChangedListener.onScrollChange(page);
                    }
                }
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Progress is reported for drags, settles and the scrollTo in onLayout alike.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollProgress(t);
        }
    }

    public interface OnScrollChangedListener {
        /**
         * The layout settled on a page: 0 at the top, 1 scrolled up.
         */
        void onScrollChange(int page);

        /**
         * How far the content is scrolled up, in pixels.
         */
        void onScrollProgress(int progress);
    }
}

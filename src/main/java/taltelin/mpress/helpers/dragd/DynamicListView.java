/*
 * A long press records the carried item's id and its neighbours' ids and takes a bitmap of the
 * row. Each move shifts that bitmap by the finger's travel since ACTION_DOWN, swaps list items
 * when it crosses a neighbour, and scrolls at the edges. Lifting the finger animates the bitmap
 * into the row's slot and clears the state. Items are found by adapter id, not by position, so ids
 * must follow their items through swaps.
 */
package taltelin.mpress.helpers.dragd;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.RectEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * ListView whose rows are reordered by a long press and a drag: the pressed row is drawn as a
 * floating copy under the finger, and crossing a neighbour swaps the two items in mCheeseList.
 * The list given to setCheeseList must be the one the adapter shows.
 */
public class DynamicListView extends ListView {
    private static final long INVALID_ID = -1;
    private static final int INVALID_POINTER_ID = -1;
    /**
     * Edge-scroll step in dp; init turns it into pixels, so 15 at density 2 gives 30 px per step.
     */
    private static final int SMOOTH_SCROLL_AMOUNT_AT_EDGE = 15;
    /**
     * Length of the drop animation in ms.
     */
    private static final int MOVE_DURATION = 150;

    /**
     * setCheeseList must be called before a drag reaches its first swap, since swaps are made on
     * this list.
     */
    public ArrayList<DragItem> mCheeseList;

    /**
     * Y of the finger at ACTION_DOWN; the floating copy's offset is measured from it.
     */
    private int mDownY = -1;
    private int mLastEventY = -1;
    /**
     * Pointer that began the gesture; moves of other fingers are ignored.
     */
    private int mActivePointerId = INVALID_POINTER_ID;
    /**
     * True from the long press until the drop or a cancel; moves shift the copy only while it is
     * set.
     */
    private boolean mCellIsMobile = false;
    /**
     * Set when the last move began an edge scroll, so the scroll listener can take another step
     * once the list goes idle.
     */
    private boolean mIsMobileScrolling = false;
    private int mSmoothScrollAmountAtEdge = 0;
    private long mAboveItemId = INVALID_ID;
    private long mMobileItemId = INVALID_ID;
    private long mBelowItemId = INVALID_ID;
    /**
     * Set by a long press and cleared by resetCells. While it is set, dispatchDraw paints it and
     * layoutChildren hides the carried row.
     */
    private BitmapDrawable mHoverCell;
    private Rect mHoverCellCurrentBounds;
    /**
     * The row's place at the long press; current bounds are this rect moved by the finger.
     */
    private Rect mHoverCellOriginalBounds;

    public DynamicListView(Context context) {
        super(context);
        init(context);
    }

    public DynamicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DynamicListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOnItemLongClickListener(mOnItemLongClickListener);
        setOnScrollListener(mScrollListener);
        mSmoothScrollAmountAtEdge = (int) (SMOOTH_SCROLL_AMOUNT_AT_EDGE * context.getResources().getDisplayMetrics().density);
    }

    public void setCheeseList(ArrayList<DragItem> cheeseList) {
        mCheeseList = cheeseList;
    }

    /**
     * A long press lifts the row: its picture follows the finger and the row itself is hidden.
     */
    private final AdapterView.OnItemLongClickListener mOnItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // Adapter positions count from the list's start, but child indexes count from the
            // first visible row: position 7 with row 5 first visible is child 2.
            View selectedView = getChildAt(position - getFirstVisiblePosition());
            mMobileItemId = getAdapter().getItemId(position);
            // The bitmap is taken from the row as it looks now, before the row is hidden.
            mHoverCell = getHoverView(selectedView);
            selectedView.setVisibility(INVISIBLE);
            mCellIsMobile = true;
            updateNeighborViewsForID(mMobileItemId);
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    };

    private BitmapDrawable getHoverView(View v) {
        // createBitmap throws for a zero width or height, so the row must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // The row's edges are relative to this list, so the copy is drawn in list coordinates.
        mHoverCellOriginalBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        mHoverCellCurrentBounds = new Rect(mHoverCellOriginalBounds);
        drawable.setBounds(mHoverCellCurrentBounds);
        return drawable;
    }

    private int getPositionForID(long itemID) {
        for (int i = 0; i < getAdapter().getCount(); i++) {
            // Scans every adapter position and returns -1 when no item has this id.
            if (getAdapter().getItemId(i) == itemID) return i;
        }
        return -1;
    }

    private View getViewForID(long itemID) {
        int firstVisiblePosition = getFirstVisiblePosition();
        // Only on-screen rows are searched, so an item scrolled out of view gives null.
        for (int i = 0; i < getChildCount(); i++) {
            if (getAdapter().getItemId(firstVisiblePosition + i) == itemID) return getChildAt(i);
        }
        return null;
    }

    /**
     * The neighbours' ids are -1 at either end of the list.
     */
    private void updateNeighborViewsForID(long itemID) {
        int position = getPositionForID(itemID);
        mAboveItemId = getAdapter().getItemId(position - 1);
        mBelowItemId = getAdapter().getItemId(position + 1);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // Rows are recycled after a swap, so the hidden row follows the lifted item's id.
        int firstVisiblePosition = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            // A row stays hidden only while a copy exists and the row holds the carried item.
            // Every other row is made visible, which undoes hiding left on a recycled view.
            boolean lifted = mHoverCell != null && getAdapter().getItemId(firstVisiblePosition + i) == mMobileItemId;
            getChildAt(i).setVisibility(lifted ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the copy floats above them.
        super.dispatchDraw(canvas);
        if (mHoverCell != null) {
            mHoverCell.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_MASK strips the pointer index so multi-touch events match these cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mDownY = (int) event.getY();
                mActivePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mActivePointerId == INVALID_POINTER_ID) break;
                int pointerIndex = event.findPointerIndex(mActivePointerId);
                // findPointerIndex returns -1 when the tracked pointer is no longer in the event.
                if (pointerIndex < 0) break;
                mLastEventY = (int) event.getY(pointerIndex);
                if (mCellIsMobile) {
                    // Left edge fixed, moved by the finger's travel: original top 200, down at y
                    // 220 and now at 300 gives top 280.
                    mHoverCellCurrentBounds.offsetTo(mHoverCellOriginalBounds.left, mHoverCellOriginalBounds.top + mLastEventY - mDownY);
                    mHoverCell.setBounds(mHoverCellCurrentBounds);
                    invalidate();
                    handleCellSwitch();
                    // The flag is cleared, then set again only if this move reaches an edge.
                    mIsMobileScrolling = false;
                    handleMobileCellScroll();
                    // The list itself must not scroll while a row is carried.
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                touchEventsEnded();
                break;
            case MotionEvent.ACTION_CANCEL:
                touchEventsCancelled();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Index of the lifted finger; only lifting the tracked finger ends the drag.
                int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                if (event.getPointerId(index) == mActivePointerId) touchEventsEnded();
                break;
            default:
                break;
        }
        // Down, up, cancel, and moves with no row carried still reach ListView, for clicks and
        // normal scrolling.
        return super.onTouchEvent(event);
    }

    /**
     * Swaps the carried item with the row above or below once the floating copy passes that row's
     * top.
     */
    private void handleCellSwitch() {
        View belowView = getViewForID(mBelowItemId);
        View aboveView = getViewForID(mAboveItemId);
        int hoverTop = mHoverCellCurrentBounds.top;
        // A swap happens when the copy's top passes the next row's top, or rises above the
        // previous row's top. One call moves at most one step, so a fast drag swaps over several
        // moves.
        boolean isBelow = belowView != null && hoverTop > belowView.getTop();
        boolean isAbove = aboveView != null && hoverTop < aboveView.getTop();
        if (isBelow || isAbove) {
            int position = getPositionForID(mMobileItemId);
            // The carried item's position is found before the swap, and it trades places with the
            // item at position ± 1.
            Collections.swap(mCheeseList, position, isBelow ? position + 1 : position - 1);
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
            // Neighbours are taken from the new position, so the next swap is judged against the
            // rows now beside it.
            updateNeighborViewsForID(mMobileItemId);
        }
    }

    /**
     * Scrolls the list while the floating copy touches its top or bottom edge.
     */
    private void handleMobileCellScroll() {
        mIsMobileScrolling = handleMobileCellScroll(mHoverCellCurrentBounds);
    }

    private boolean handleMobileCellScroll(Rect r) {
        int offset = computeVerticalScrollOffset();
        int height = getHeight();
        int extent = computeVerticalScrollExtent();
        int range = computeVerticalScrollRange();
        // Offset above 0 means content lies above, and offset + extent below range means content
        // lies below. Each call scrolls one step over 0 ms toward whichever edge the copy touches.
        if (r.top <= 0 && offset > 0) {
            smoothScrollBy(-mSmoothScrollAmountAtEdge, 0);
            return true;
        }
        if (r.bottom >= height && (offset + extent) < range) {
            smoothScrollBy(mSmoothScrollAmountAtEdge, 0);
            return true;
        }
        return false;
    }

    /**
     * The floating copy glides into the carried row's slot; the row shows again at the end.
     */
    private void touchEventsEnded() {
        // If the carried row is off screen there is no slot to land in, and the drag is cancelled
        // instead.
        final View mobileView = getViewForID(mMobileItemId);
        if (mCellIsMobile && mobileView != null) {
            mCellIsMobile = false;
            mIsMobileScrolling = false;
            mActivePointerId = INVALID_POINTER_ID;
            // Target rect: the row's current top with the original left, so the copy slides
            // straight up or down into place.
            mHoverCellCurrentBounds.offsetTo(mHoverCellOriginalBounds.left, mobileView.getTop());
            // ObjectAnimator calls the drawable's setBounds with each rect between its current
            // bounds and the target.
            ObjectAnimator hoverViewAnimator = ObjectAnimator.ofObject(mHoverCell, "bounds", new RectEvaluator(), mHoverCellCurrentBounds);
            hoverViewAnimator.setDuration(MOVE_DURATION);
            hoverViewAnimator.addUpdateListener(new TouchAnimationListener(this));
            hoverViewAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The list takes no touches while the copy is landing.
                    setEnabled(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The copy is cleared before the row is shown, so only one of the two is
                    // drawn.
                    resetCells();
                    mobileView.setVisibility(VISIBLE);
                    setEnabled(true);
                    invalidate();
                }
            });
            hoverViewAnimator.start();
        } else {
            touchEventsCancelled();
        }
    }

    private void touchEventsCancelled() {
        View mobileView = getViewForID(mMobileItemId);
        if (mCellIsMobile && mobileView != null) {
            // Shown again at once, with no drop animation.
            mobileView.setVisibility(VISIBLE);
        }
        if (mCellIsMobile) {
            resetCells();
            invalidate();
        }
        mCellIsMobile = false;
        mIsMobileScrolling = false;
        mActivePointerId = INVALID_POINTER_ID;
    }

    private void resetCells() {
        mAboveItemId = INVALID_ID;
        mMobileItemId = INVALID_ID;
        mBelowItemId = INVALID_ID;
        // With the copy null, dispatchDraw stops painting it and layoutChildren shows the row
        // again.
        mHoverCell = null;
    }

    public void updateHoverAnimation(ValueAnimator animation) {
        // Only repaints the list; the animation value is not read.
        invalidate();
    }

    /**
     * While a row is carried, a scroll of the list can bring a neighbour under it, and an edge
     * scroll goes on until the copy leaves the edge.
     */
    private final AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // When an edge scroll stops with the row still carried and at the edge, another step
            // is taken, so scrolling goes on.
            if (scrollState == SCROLL_STATE_IDLE && mCellIsMobile && mIsMobileScrolling) {
                handleMobileCellScroll();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (mCellIsMobile) {
                // A scroll changes which rows lie above and below, so neighbours are refreshed and
                // a swap checked without a finger move.
                updateNeighborViewsForID(mMobileItemId);
                handleCellSwitch();
            }
        }
    };
}

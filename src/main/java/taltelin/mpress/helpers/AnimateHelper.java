/*
 * Opens or closes a view by animating its layout height over 250 ms, then gives the height back to
 * WRAP_CONTENT. expand measures the content to find the target height; collapse starts from the
 * current height.
 */
package taltelin.mpress.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class AnimateHelper {
    public static void expand(View v) {
        // Measures with at most the parent's width and an unbounded height to get the full content
        // height. The parent must already be laid out, or its width is 0.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The height is set to 0 before the view is made visible, so it does not appear at full
        // size for a frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        animateHeight(v, 0, v.getMeasuredHeight(), View.VISIBLE);
    }

    public static void collapse(View v) {
        animateHeight(v, v.getHeight(), 0, View.GONE);
    }

    private static void animateHeight(View v, int from, int to, int endVisibility) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(250);
        animator.addUpdateListener(a -> {
            v.getLayoutParams().height = (int) a.getAnimatedValue();
            v.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The fixed height is replaced by WRAP_CONTENT, so later content changes resize
                // the view. After a collapse the view is GONE by then.
                v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                v.setVisibility(endVisibility);
                v.requestLayout();
            }
        });
        animator.start();
    }
}

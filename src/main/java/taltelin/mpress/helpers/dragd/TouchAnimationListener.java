/*
 * Forwards every frame of a ValueAnimator to the DynamicListView's updateHoverAnimation, so that
 * list advances its hover animation step by step.
 */
package taltelin.mpress.helpers.dragd;

import android.animation.ValueAnimator;

public final class TouchAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final DynamicListView listView;

    public TouchAnimationListener(DynamicListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.listView.updateHoverAnimation(animation);
    }
}

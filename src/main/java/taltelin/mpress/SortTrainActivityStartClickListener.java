/*
 * Routes a click on the view it is attached to into SortTrainActivity.onStartClick, passing the
 * clicked view along.
 */
package taltelin.mpress;

import android.view.View;

public final class SortTrainActivityStartClickListener implements View.OnClickListener {
    private final SortTrainActivity activity;

    public SortTrainActivityStartClickListener(SortTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onStartClick(view);
    }
}

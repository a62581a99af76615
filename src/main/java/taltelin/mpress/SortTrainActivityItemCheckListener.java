/*
 * Implements SortTrainActivity.ClickResult by passing each clicked position to onItemCheckChanged
 * on the activity it holds.
 */
package taltelin.mpress;

public final class SortTrainActivityItemCheckListener implements SortTrainActivity.ClickResult {
    private final SortTrainActivity activity;

    public SortTrainActivityItemCheckListener(SortTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void click(int position) {
        this.activity.onItemCheckChanged(position);
    }
}

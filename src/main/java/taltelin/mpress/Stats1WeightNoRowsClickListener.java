package taltelin.mpress;

import android.view.View;

/**
 * Opens measurement entry when the weight chart panel is tapped after the period had no weight
 * rows.
 */
public final class Stats1WeightNoRowsClickListener implements View.OnClickListener {
    private final Stats1 stats;

    public Stats1WeightNoRowsClickListener(Stats1 stats) {
        this.stats = stats;
    }

    @Override
    public final void onClick(View view) {
        // Separate from the no-values listener so each empty state has its own handler.
        this.stats.onWeightNoRowsClick(view);
    }
}

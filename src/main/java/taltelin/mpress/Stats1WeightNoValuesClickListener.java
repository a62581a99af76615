package taltelin.mpress;

import android.view.View;

/**
 * Opens measurement entry when the weight chart panel is tapped after the period had rows but no
 * positive weight.
 */
public final class Stats1WeightNoValuesClickListener implements View.OnClickListener {
    private final Stats1 stats;

    public Stats1WeightNoValuesClickListener(Stats1 stats) {
        this.stats = stats;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the tap unchanged; the screen decides what to open.
        this.stats.onWeightNoValuesClick(view);
    }
}

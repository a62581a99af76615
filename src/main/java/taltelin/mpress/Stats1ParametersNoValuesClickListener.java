package taltelin.mpress;

import android.view.View;

/**
 * Opens measurement entry when the body parameters chart panel is tapped after the period had rows
 * but no positive value.
 */
public final class Stats1ParametersNoValuesClickListener implements View.OnClickListener {
    private final Stats1 stats;

    public Stats1ParametersNoValuesClickListener(Stats1 stats) {
        this.stats = stats;
    }

    @Override
    public final void onClick(View view) {
        // Kept apart from the no-rows listener so each empty state reaches its own handler.
        this.stats.onParametersNoValuesClick(view);
    }
}

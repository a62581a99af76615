package taltelin.mpress;

import android.view.View;

/**
 * Opens measurement entry when the body parameters chart panel is tapped after the period had no
 * rows.
 */
public final class Stats1ParametersNoRowsClickListener implements View.OnClickListener {
    private final Stats1 stats;

    public Stats1ParametersNoRowsClickListener(Stats1 stats) {
        this.stats = stats;
    }

    @Override
    public final void onClick(View view) {
        // All handling lives in Stats1; this class only binds the screen to the panel's tap.
        this.stats.onParametersNoRowsClick(view);
    }
}

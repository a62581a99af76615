package taltelin.mpress;

import android.view.View;

/**
 * Opens sit-up record entry when the empty records chart panel is tapped.
 */
public final class Stats1RecordsNoDataClickListener implements View.OnClickListener {
    private final Stats1 stats;

    public Stats1RecordsNoDataClickListener(Stats1 stats) {
        this.stats = stats;
    }

    @Override
    public final void onClick(View view) {
        // Only forwards the tap; what opens is decided in Stats1.
        this.stats.onRecordsNoDataClick(view);
    }
}

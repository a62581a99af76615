package taltelin.mpress;

import android.view.View;

/**
 * Starts a workout when the empty calories chart panel is tapped.
 */
public final class Stats1CaloriesNoDataClickListener implements View.OnClickListener {
    private final Stats1 stats;

    public Stats1CaloriesNoDataClickListener(Stats1 stats) {
        this.stats = stats;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view is passed through unchanged. The stats screen decides what starts.
        this.stats.onCaloriesNoDataClick(view);
    }
}

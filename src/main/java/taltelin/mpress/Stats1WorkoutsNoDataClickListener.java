package taltelin.mpress;

import android.view.View;

/**
 * Starts a workout when the empty workouts chart panel is tapped.
 */
public final class Stats1WorkoutsNoDataClickListener implements View.OnClickListener {
    private final Stats1 stats;

    public Stats1WorkoutsNoDataClickListener(Stats1 stats) {
        this.stats = stats;
    }

    @Override
    public final void onClick(View view) {
        // Starting the workout is left to the screen's handler.
        this.stats.onWorkoutsNoDataClick(view);
    }
}

package taltelin.mpress;

import android.view.View;

/**
 * View click listener that passes the clicked view on to the statistics screen it was built with.
 */
public final class Stats1WorkoutsNoDataClickListener implements View.OnClickListener {
    private final Stats1 f$0;

    public Stats1WorkoutsNoDataClickListener(Stats1 stats) {
        this.f$0 = stats;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$chartWorkouts1$1$Stats1(view);
    }
}

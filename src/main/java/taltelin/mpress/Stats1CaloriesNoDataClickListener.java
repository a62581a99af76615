package taltelin.mpress;

import android.view.View;

/**
 * View click listener bound to one statistics screen that forwards the clicked view unchanged.
 */
public final class Stats1CaloriesNoDataClickListener implements View.OnClickListener {
    private final Stats1 f$0;

    public Stats1CaloriesNoDataClickListener(Stats1 stats) {
        this.f$0 = stats;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$chartCalories2$2$Stats1(view);
    }
}

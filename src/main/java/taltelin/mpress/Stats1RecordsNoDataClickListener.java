package taltelin.mpress;

import android.view.View;

/**
 * View click listener that hands each click and its view to the owning statistics screen.
 */
public final class Stats1RecordsNoDataClickListener implements View.OnClickListener {
    private final Stats1 f$0;

    public Stats1RecordsNoDataClickListener(Stats1 stats) {
        this.f$0 = stats;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$chartRecords$0$Stats1(view);
    }
}

package taltelin.mpress;

import android.view.View;

/**
 * View click listener bound to one statistics screen; each click goes straight to that screen.
 */
public final class Stats1WeightNoRowsClickListener implements View.OnClickListener {
    private final Stats1 f$0;

    public Stats1WeightNoRowsClickListener(Stats1 stats) {
        this.f$0 = stats;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$chartWeight3$4$Stats1(view);
    }
}

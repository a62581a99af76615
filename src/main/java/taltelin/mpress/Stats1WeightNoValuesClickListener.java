package taltelin.mpress;

import android.view.View;

/**
 * View click listener bound to one statistics screen, forwarding the clicked view unchanged.
 */
public final class Stats1WeightNoValuesClickListener implements View.OnClickListener {
    private final Stats1 f$0;

    public Stats1WeightNoValuesClickListener(Stats1 stats) {
        this.f$0 = stats;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$chartWeight3$3$Stats1(view);
    }
}

package taltelin.mpress;

import android.view.View;

/**
 * View click listener forwarding the clicked view to the statistics screen captured at
 * construction.
 */
public final class Stats1ParametersNoValuesClickListener implements View.OnClickListener {
    private final Stats1 f$0;

    public Stats1ParametersNoValuesClickListener(Stats1 stats) {
        this.f$0 = stats;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$chartParameters4$5$Stats1(view);
    }
}

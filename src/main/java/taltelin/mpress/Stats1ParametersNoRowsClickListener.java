package taltelin.mpress;

import android.view.View;

/**
 * View click listener forwarding the clicked view to the statistics screen it belongs to.
 */
public final class Stats1ParametersNoRowsClickListener implements View.OnClickListener {
    private final Stats1 f$0;

    public Stats1ParametersNoRowsClickListener(Stats1 stats) {
        this.f$0 = stats;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$chartParameters4$6$Stats1(view);
    }
}

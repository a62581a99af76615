package taltelin.mpress;

import android.view.View;

/**
 * View click listener forwarding the clicked view to the statistics screen it belongs to.
 */
public final class _$$Lambda$Stats1$8uVlPOWTQ9aIG9TutFvbqohGd_o implements View.OnClickListener {
    private final Stats1 f$0;

    public _$$Lambda$Stats1$8uVlPOWTQ9aIG9TutFvbqohGd_o(Stats1 stats) {
        this.f$0 = stats;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$chartParameters4$6$Stats1(view);
    }
}

package taltelin.mpress;

import android.view.View;

/**
 * View click listener that forwards the clicked view to the list screen it was created with.
 */
public final class _$$Lambda$SportList$Eeox_W3RuQN_lFXHtWhdWumZ5aE implements View.OnClickListener {
    private final SportList f$0;

    public _$$Lambda$SportList$Eeox_W3RuQN_lFXHtWhdWumZ5aE(SportList list) {
        this.f$0 = list;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$onCreateView$1$SportList(view);
    }
}

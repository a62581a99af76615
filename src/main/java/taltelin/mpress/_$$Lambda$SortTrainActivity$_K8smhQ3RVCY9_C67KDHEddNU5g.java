package taltelin.mpress;

import android.view.View;

/**
 * View click listener that forwards every click, with the clicked view, to the activity.
 */
public final class _$$Lambda$SortTrainActivity$_K8smhQ3RVCY9_C67KDHEddNU5g implements View.OnClickListener {
    private final SortTrainActivity f$0;

    public _$$Lambda$SortTrainActivity$_K8smhQ3RVCY9_C67KDHEddNU5g(SortTrainActivity activity) {
        this.f$0 = activity;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$onCreate$1$SortTrainActivity(view);
    }
}

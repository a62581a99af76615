package taltelin.mpress;

/**
 * Click-result callback that passes only the clicked position on to the activity it was created
 * for.
 */
public final class _$$Lambda$SortTrainActivity$2_DmWkO5BAFrxeQkarC3wcIMio8 implements SortTrainActivity.ClickResult {
    private final SortTrainActivity f$0;

    public _$$Lambda$SortTrainActivity$2_DmWkO5BAFrxeQkarC3wcIMio8(SortTrainActivity activity) {
        this.f$0 = activity;
    }

    @Override
    public final void click(int position) {
        this.f$0._lambda$onCreate$0$SortTrainActivity(position);
    }
}

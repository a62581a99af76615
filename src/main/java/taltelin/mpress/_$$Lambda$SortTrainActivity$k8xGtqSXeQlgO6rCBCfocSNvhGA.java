package taltelin.mpress;

import android.content.DialogInterface;

/**
 * Dialog button listener that holds no state, so one shared instance is reused and the handler is
 * static.
 */
public final class _$$Lambda$SortTrainActivity$k8xGtqSXeQlgO6rCBCfocSNvhGA implements DialogInterface.OnClickListener {
    public static final _$$Lambda$SortTrainActivity$k8xGtqSXeQlgO6rCBCfocSNvhGA INSTANCE = new _$$Lambda$SortTrainActivity$k8xGtqSXeQlgO6rCBCfocSNvhGA();

    private _$$Lambda$SortTrainActivity$k8xGtqSXeQlgO6rCBCfocSNvhGA() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SortTrainActivity._lambda$onOptionsItemSelected$3(dialog, which);
    }
}

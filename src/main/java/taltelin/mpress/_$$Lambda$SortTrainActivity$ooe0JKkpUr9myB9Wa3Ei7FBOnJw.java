package taltelin.mpress;

import android.content.DialogInterface;

/**
 * Dialog button listener bound to one activity; it forwards the dialog and the pressed button id.
 */
public final class _$$Lambda$SortTrainActivity$ooe0JKkpUr9myB9Wa3Ei7FBOnJw implements DialogInterface.OnClickListener {
    private final SortTrainActivity f$0;

    public _$$Lambda$SortTrainActivity$ooe0JKkpUr9myB9Wa3Ei7FBOnJw(SortTrainActivity activity) {
        this.f$0 = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.f$0._lambda$onOptionsItemSelected$2$SortTrainActivity(dialog, which);
    }
}

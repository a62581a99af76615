package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

/* compiled from: lambda */
public final /* synthetic */ class DialogSetTrainSortMeLabelClickListener implements View.OnClickListener {
    /**
     * Captures the activity and one image view only.
     */
    private final /* synthetic */ Activity f$0;
    private final /* synthetic */ ImageView f$1;

    public /* synthetic */ DialogSetTrainSortMeLabelClickListener(Activity activity, ImageView imageView) {
        this.f$0 = activity;
        this.f$1 = imageView;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the activity, the captured image view and the clicked view.
        DialogSetTrain._lambda$new$9(this.f$0, this.f$1, view);
    }
}

package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

/* compiled from: lambda */
public final /* synthetic */ class DialogSetTrainComplexSortMeClickListener implements View.OnClickListener {
    /**
     * Captures the activity and one image view; nothing else from the dialog reaches this handler.
     */
    private final /* synthetic */ Activity f$0;
    private final /* synthetic */ ImageView f$1;

    public /* synthetic */ DialogSetTrainComplexSortMeClickListener(Activity activity, ImageView imageView) {
        this.f$0 = activity;
        this.f$1 = imageView;
    }

    @Override
    public final void onClick(View view) {
        // The image view is the captured one, not the clicked view, which is passed separately.
        DialogSetTrain._lambda$new$21(this.f$0, this.f$1, view);
    }
}

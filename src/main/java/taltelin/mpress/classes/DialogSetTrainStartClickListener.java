package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

/* compiled from: lambda */
public final /* synthetic */ class DialogSetTrainStartClickListener implements View.OnClickListener {
    /**
     * Captures both image views and the dialog, so the handler can update the images and then act
     * on the dialog.
     */
    private final /* synthetic */ Activity f$0;
    private final /* synthetic */ ArrayList f$1;
    private final /* synthetic */ int[] f$2;
    private final /* synthetic */ ImageView f$3;
    private final /* synthetic */ ImageView f$4;
    private final /* synthetic */ Dialog f$5;

    /**
     * The two ImageView parameters have the same type, so passing them in the wrong order still
     * compiles.
     */
    public /* synthetic */ DialogSetTrainStartClickListener(Activity activity, ArrayList arrayList, int[] values, ImageView imageView, ImageView imageView2, Dialog dialog) {
        this.f$0 = activity;
        this.f$1 = arrayList;
        this.f$2 = values;
        this.f$3 = imageView;
        this.f$4 = imageView2;
        this.f$5 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The list and array are passed as live references, so the target sees edits made by other
        // listeners.
        DialogSetTrain._lambda$new$12(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view);
    }
}

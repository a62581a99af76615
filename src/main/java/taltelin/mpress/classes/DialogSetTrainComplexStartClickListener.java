package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

/* compiled from: lambda */
public final /* synthetic */ class DialogSetTrainComplexStartClickListener implements View.OnClickListener {
    /**
     * The Integer field is a boxed value and may be null; that null is passed on unchanged.
     */
    private final /* synthetic */ Activity f$0;
    private final /* synthetic */ ArrayList f$1;
    private final /* synthetic */ int[] f$2;
    private final /* synthetic */ ImageView f$3;
    private final /* synthetic */ ImageView f$4;
    private final /* synthetic */ Integer f$5;
    private final /* synthetic */ Dialog f$6;

    /**
     * Seven captured values; the two ImageView slots share a type, so their order needs care.
     */
    public /* synthetic */ DialogSetTrainComplexStartClickListener(Activity activity, ArrayList arrayList, int[] values, ImageView imageView, ImageView imageView2, Integer number, Dialog dialog) {
        this.f$0 = activity;
        this.f$1 = arrayList;
        this.f$2 = values;
        this.f$3 = imageView;
        this.f$4 = imageView2;
        this.f$5 = number;
        this.f$6 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // All captured values go first, followed by the clicked view.
        DialogSetTrain._lambda$new$25(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, view);
    }
}

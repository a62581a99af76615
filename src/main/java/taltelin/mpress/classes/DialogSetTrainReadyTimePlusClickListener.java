package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/* compiled from: lambda */
public final /* synthetic */ class DialogSetTrainReadyTimePlusClickListener implements View.OnClickListener {
    /**
     * Shares the array with the dialog's other listeners.
     */
    private final /* synthetic */ int[] f$0;
    private final /* synthetic */ TextView f$1;
    private final /* synthetic */ TextView f$2;
    private final /* synthetic */ Activity f$3;
    private final /* synthetic */ ArrayList f$4;

    /**
     * Order: array, two text views, activity, list.
     */
    public /* synthetic */ DialogSetTrainReadyTimePlusClickListener(int[] values, TextView textView, TextView textView2, Activity activity, ArrayList arrayList) {
        this.f$0 = values;
        this.f$1 = textView;
        this.f$2 = textView2;
        this.f$3 = activity;
        this.f$4 = arrayList;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the captured values, then the clicked view.
        DialogSetTrain._lambda$new$5(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}

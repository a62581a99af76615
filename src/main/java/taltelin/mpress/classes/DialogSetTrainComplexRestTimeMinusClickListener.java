package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/* compiled from: lambda */
public final /* synthetic */ class DialogSetTrainComplexRestTimeMinusClickListener implements View.OnClickListener {
    /**
     * One text view before the activity and one after the list.
     */
    private final /* synthetic */ int[] f$0;
    private final /* synthetic */ TextView f$1;
    private final /* synthetic */ Activity f$2;
    private final /* synthetic */ ArrayList f$3;
    private final /* synthetic */ TextView f$4;

    /**
     * Order: array, text view, activity, list, text view.
     */
    public /* synthetic */ DialogSetTrainComplexRestTimeMinusClickListener(int[] values, TextView textView, Activity activity, ArrayList arrayList, TextView textView2) {
        this.f$0 = values;
        this.f$1 = textView;
        this.f$2 = activity;
        this.f$3 = arrayList;
        this.f$4 = textView2;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the captured values, then the clicked view.
        DialogSetTrain._lambda$new$19(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}

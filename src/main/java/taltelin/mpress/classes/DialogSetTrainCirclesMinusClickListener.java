package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/* compiled from: lambda */
public final /* synthetic */ class DialogSetTrainCirclesMinusClickListener implements View.OnClickListener {
    /**
     * Same shape as the other one-before, two-after text view listeners.
     */
    private final /* synthetic */ int[] f$0;
    private final /* synthetic */ TextView f$1;
    private final /* synthetic */ Activity f$2;
    private final /* synthetic */ ArrayList f$3;
    private final /* synthetic */ TextView f$4;
    private final /* synthetic */ TextView f$5;

    /**
     * Keep the TextView order aligned with the target's parameters.
     */
    public /* synthetic */ DialogSetTrainCirclesMinusClickListener(int[] values, TextView textView, Activity activity, ArrayList arrayList, TextView textView2, TextView textView3) {
        this.f$0 = values;
        this.f$1 = textView;
        this.f$2 = activity;
        this.f$3 = arrayList;
        this.f$4 = textView2;
        this.f$5 = textView3;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the captured values, then the clicked view.
        DialogSetTrain._lambda$new$0(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view);
    }
}

package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/* compiled from: lambda */
public final /* synthetic */ class DialogSetTrainComplexCirclesPlusClickListener implements View.OnClickListener {
    /**
     * One text view before the activity and two after the list.
     */
    private final /* synthetic */ int[] f$0;
    private final /* synthetic */ TextView f$1;
    private final /* synthetic */ Activity f$2;
    private final /* synthetic */ ArrayList f$3;
    private final /* synthetic */ TextView f$4;
    private final /* synthetic */ TextView f$5;

    /**
     * The trailing TextView slots share a type, so their order needs care.
     */
    public /* synthetic */ DialogSetTrainComplexCirclesPlusClickListener(int[] values, TextView textView, Activity activity, ArrayList arrayList, TextView textView2, TextView textView3) {
        this.f$0 = values;
        this.f$1 = textView;
        this.f$2 = activity;
        this.f$3 = arrayList;
        this.f$4 = textView2;
        this.f$5 = textView3;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the six captured values and the clicked view.
        DialogSetTrain._lambda$new$14(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view);
    }
}

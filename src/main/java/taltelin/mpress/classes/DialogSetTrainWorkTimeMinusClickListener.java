package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/* compiled from: lambda */
public final /* synthetic */ class DialogSetTrainWorkTimeMinusClickListener implements View.OnClickListener {
    /**
     * Same capture shape as several sibling listeners; only the target method differs.
     */
    private final /* synthetic */ int[] f$0;
    private final /* synthetic */ TextView f$1;
    private final /* synthetic */ TextView f$2;
    private final /* synthetic */ Activity f$3;
    private final /* synthetic */ ArrayList f$4;
    private final /* synthetic */ TextView f$5;

    /**
     * Keep the TextView order aligned with the target, since the compiler cannot catch a swap.
     */
    public /* synthetic */ DialogSetTrainWorkTimeMinusClickListener(int[] values, TextView textView, TextView textView2, Activity activity, ArrayList arrayList, TextView textView3) {
        this.f$0 = values;
        this.f$1 = textView;
        this.f$2 = textView2;
        this.f$3 = activity;
        this.f$4 = arrayList;
        this.f$5 = textView3;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the captured values and the clicked view.
        DialogSetTrain._lambda$new$2(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view);
    }
}

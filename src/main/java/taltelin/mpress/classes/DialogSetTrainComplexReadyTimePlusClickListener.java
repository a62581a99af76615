package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/* compiled from: lambda */
public final /* synthetic */ class DialogSetTrainComplexReadyTimePlusClickListener implements View.OnClickListener {
    /**
     * Holds the same shared array as the other listeners of this dialog.
     */
    private final /* synthetic */ int[] f$0;
    private final /* synthetic */ TextView f$1;
    private final /* synthetic */ TextView f$2;
    private final /* synthetic */ Activity f$3;
    private final /* synthetic */ ArrayList f$4;

    /**
     * Both text views precede the activity; the order must match the target's parameters.
     */
    public /* synthetic */ DialogSetTrainComplexReadyTimePlusClickListener(int[] values, TextView textView, TextView textView2, Activity activity, ArrayList arrayList) {
        this.f$0 = values;
        this.f$1 = textView;
        this.f$2 = textView2;
        this.f$3 = activity;
        this.f$4 = arrayList;
    }

    @Override
    public final void onClick(View view) {
        // Values are forwarded positionally, ending with the clicked view.
        DialogSetTrain._lambda$new$18(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}

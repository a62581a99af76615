package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/* compiled from: lambda */
public final /* synthetic */ class DialogSetTrainRestTimeMinusClickListener implements View.OnClickListener {
    /**
     * The int array reference is shared with the dialog's other listeners; only the reference is
     * stored here.
     */
    private final /* synthetic */ int[] f$0;
    private final /* synthetic */ TextView f$1;
    private final /* synthetic */ Activity f$2;
    private final /* synthetic */ ArrayList f$3;
    private final /* synthetic */ TextView f$4;

    /**
     * Mixed order: a text view, then the activity and list, then a second text view.
     */
    public /* synthetic */ DialogSetTrainRestTimeMinusClickListener(int[] values, TextView textView, Activity activity, ArrayList arrayList, TextView textView2) {
        this.f$0 = values;
        this.f$1 = textView;
        this.f$2 = activity;
        this.f$3 = arrayList;
        this.f$4 = textView2;
    }

    @Override
    public final void onClick(View view) {
        // Forwards all captured values and the clicked view, in constructor order.
        DialogSetTrain._lambda$new$6(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}

package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/* compiled from: lambda */
public final /* synthetic */ class DialogSetTrainRestTimePlusClickListener implements View.OnClickListener {
    /**
     * The array is the same instance the other listeners of this dialog capture, so it acts as
     * their shared state.
     */
    private final /* synthetic */ int[] f$0;
    private final /* synthetic */ TextView f$1;
    private final /* synthetic */ TextView f$2;
    private final /* synthetic */ Activity f$3;
    private final /* synthetic */ ArrayList f$4;

    /**
     * The two text views come before the activity here, unlike some sibling listeners, so argument
     * order differs per target.
     */
    public /* synthetic */ DialogSetTrainRestTimePlusClickListener(int[] values, TextView textView, TextView textView2, Activity activity, ArrayList arrayList) {
        this.f$0 = values;
        this.f$1 = textView;
        this.f$2 = textView2;
        this.f$3 = activity;
        this.f$4 = arrayList;
    }

    @Override
    public final void onClick(View view) {
        // Values are forwarded in the order the constructor stored them.
        DialogSetTrain._lambda$new$7(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}

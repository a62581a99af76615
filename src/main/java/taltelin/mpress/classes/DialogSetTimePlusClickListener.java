package taltelin.mpress.classes;

import android.view.View;
import android.widget.TextView;

/* compiled from: lambda */
public final /* synthetic */ class DialogSetTimePlusClickListener implements View.OnClickListener {
    /**
     * Same capture shape as the sibling step listener; only the target method differs.
     */
    private final /* synthetic */ Integer[] f$0;
    private final /* synthetic */ int f$1;
    private final /* synthetic */ TextView f$2;

    public /* synthetic */ DialogSetTimePlusClickListener(Integer[] numbers, int i, TextView textView) {
        this.f$0 = numbers;
        this.f$1 = i;
        this.f$2 = textView;
    }

    @Override
    public final void onClick(View view) {
        // The array, int and label are forwarded in constructor order; the array is the live
        // shared instance.
        DialogSetTime._lambda$init$1(this.f$0, this.f$1, this.f$2, view);
    }
}

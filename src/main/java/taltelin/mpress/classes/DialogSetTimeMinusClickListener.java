package taltelin.mpress.classes;

import android.view.View;
import android.widget.TextView;

/* compiled from: lambda */
public final /* synthetic */ class DialogSetTimeMinusClickListener implements View.OnClickListener {
    /**
     * The array is shared with the dialog's other listeners; the int stays fixed once this
     * listener is created.
     */
    private final /* synthetic */ Integer[] f$0;
    private final /* synthetic */ int f$1;
    private final /* synthetic */ TextView f$2;

    public /* synthetic */ DialogSetTimeMinusClickListener(Integer[] numbers, int i, TextView textView) {
        this.f$0 = numbers;
        this.f$1 = i;
        this.f$2 = textView;
    }

    @Override
    public final void onClick(View view) {
        // The captured index and label are passed after the shared array, in constructor order.
        DialogSetTime._lambda$init$0(this.f$0, this.f$1, this.f$2, view);
    }
}

package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;

/* compiled from: lambda */
public final /* synthetic */ class DialogWSetClickListener implements View.OnClickListener {
    /**
     * The flag is fixed when the listener is built; the pickers are live objects.
     */
    private final /* synthetic */ boolean f$0;
    private final /* synthetic */ DialogW.Resultant f$1;
    private final /* synthetic */ NumberPicker f$2;
    private final /* synthetic */ NumberPicker f$3;
    private final /* synthetic */ Dialog f$4;

    /**
     * The two NumberPicker slots share a type, so passing them in the wrong order still compiles.
     */
    public /* synthetic */ DialogWSetClickListener(boolean flag, DialogW.Resultant resultant, NumberPicker numberPicker, NumberPicker numberPicker2, Dialog dialog) {
        this.f$0 = flag;
        this.f$1 = resultant;
        this.f$2 = numberPicker;
        this.f$3 = numberPicker2;
        this.f$4 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Picker values are read by the target at click time, not captured here.
        DialogW._lambda$new$0(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}

package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;

/* compiled from: lambda */
public final /* synthetic */ class DialogLSetClickListener implements View.OnClickListener {
    /**
     * The flag and picker are captured when the dialog is built, so the flag's value stays fixed
     * for the life of this listener.
     */
    private final /* synthetic */ DialogL.Resultant f$0;
    private final /* synthetic */ boolean f$1;
    private final /* synthetic */ NumberPicker f$2;
    private final /* synthetic */ Dialog f$3;

    public /* synthetic */ DialogLSetClickListener(DialogL.Resultant resultant, boolean flag, NumberPicker numberPicker, Dialog dialog) {
        this.f$0 = resultant;
        this.f$1 = flag;
        this.f$2 = numberPicker;
        this.f$3 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The picker is passed as a live object; its current value is read by the target at click
        // time, not when the listener was created.
        DialogL._lambda$new$0(this.f$0, this.f$1, this.f$2, this.f$3, view);
    }
}

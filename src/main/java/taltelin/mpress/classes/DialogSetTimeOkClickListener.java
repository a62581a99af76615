package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

/* compiled from: lambda */
public final /* synthetic */ class DialogSetTimeOkClickListener implements View.OnClickListener {
    /**
     * The array and checkbox are shared with other listeners of the same dialog, so changes made
     * by those listeners are visible here.
     */
    private final /* synthetic */ DialogSetTime.DialogSetTimeResult f$0;
    private final /* synthetic */ Integer[] f$1;
    private final /* synthetic */ CheckBox f$2;
    private final /* synthetic */ Dialog f$3;

    public /* synthetic */ DialogSetTimeOkClickListener(DialogSetTime.DialogSetTimeResult dialogSetTimeResult, Integer[] numbers, CheckBox checkBox, Dialog dialog) {
        this.f$0 = dialogSetTimeResult;
        this.f$1 = numbers;
        this.f$2 = checkBox;
        this.f$3 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The array reference, not a copy, is passed on, so this click sees values set by the step
        // buttons beforehand.
        DialogSetTime._lambda$init$2(this.f$0, this.f$1, this.f$2, this.f$3, view);
    }
}

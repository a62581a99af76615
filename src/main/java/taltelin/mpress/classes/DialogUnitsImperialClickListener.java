package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

/* compiled from: lambda */
public final /* synthetic */ class DialogUnitsImperialClickListener implements View.OnClickListener {
    /**
     * The parameters object is captured by reference, so the target can change it and the caller
     * will see the change.
     */
    private final /* synthetic */ MParameters f$0;
    private final /* synthetic */ DialogUnits.DialogUnitsResult f$1;
    private final /* synthetic */ Dialog f$2;

    public /* synthetic */ DialogUnitsImperialClickListener(MParameters mParameters, DialogUnits.DialogUnitsResult dialogUnitsResult, Dialog dialog) {
        this.f$0 = mParameters;
        this.f$1 = dialogUnitsResult;
        this.f$2 = dialog;
    }

    /**
     * Forwards the parameters, the result callback and the dialog, in that order.
     */
    @Override
    public final void onClick(View view) {
        DialogUnits._lambda$init$1(this.f$0, this.f$1, this.f$2, view);
    }
}

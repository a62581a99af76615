package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;

/* compiled from: lambda */
public final /* synthetic */ class DialogUnitsMetricClickListener implements View.OnClickListener {
    /**
     * Same capture shape as the sibling units listener; only the target method differs.
     */
    private final /* synthetic */ MParameters f$0;
    private final /* synthetic */ DialogUnits.DialogUnitsResult f$1;
    private final /* synthetic */ Dialog f$2;

    public /* synthetic */ DialogUnitsMetricClickListener(MParameters mParameters, DialogUnits.DialogUnitsResult dialogUnitsResult, Dialog dialog) {
        this.f$0 = mParameters;
        this.f$1 = dialogUnitsResult;
        this.f$2 = dialog;
    }

    /**
     * Forwards the parameters, the callback and the dialog, then the clicked view.
     */
    @Override
    public final void onClick(View view) {
        DialogUnits._lambda$init$0(this.f$0, this.f$1, this.f$2, view);
    }
}

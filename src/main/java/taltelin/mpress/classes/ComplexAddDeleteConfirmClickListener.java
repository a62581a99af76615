package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

/* compiled from: lambda */
public final /* synthetic */ class ComplexAddDeleteConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * The captured references keep the activity and dialog reachable for as long as this listener
     * is attached to a dialog button.
     */
    private final /* synthetic */ Activity f$0;
    private final /* synthetic */ Dialog f$1;
    private final /* synthetic */ Complex f$2;
    private final /* synthetic */ ComplexAdd.ComplexUpdate f$3;

    public /* synthetic */ ComplexAddDeleteConfirmClickListener(Activity activity, Dialog dialog, Complex complex, ComplexAdd.ComplexUpdate complexUpdate) {
        this.f$0 = activity;
        this.f$1 = dialog;
        this.f$2 = complex;
        this.f$3 = complexUpdate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Captured values go first and the click arguments last, matching the parameter order of
        // the target method.
        ComplexAdd._lambda$null$4(this.f$0, this.f$1, this.f$2, this.f$3, dialogInterface, i);
    }
}

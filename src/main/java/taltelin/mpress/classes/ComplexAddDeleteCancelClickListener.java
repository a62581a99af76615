package taltelin.mpress.classes;

import android.content.DialogInterface;

/* compiled from: lambda */
public final /* synthetic */ class ComplexAddDeleteCancelClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds no captured values, so one shared instance can serve every dialog that uses this
     * listener.
     */
    public static final /* synthetic */ ComplexAddDeleteCancelClickListener INSTANCE = new ComplexAddDeleteCancelClickListener();

    private /* synthetic */ ComplexAddDeleteCancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is passed on unchanged; the dialog interface argument is the dialog
        // that was clicked, not one captured earlier.
        ComplexAdd._lambda$null$5(dialogInterface, i);
    }
}

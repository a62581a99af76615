package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/* compiled from: lambda */
public final /* synthetic */ class ComplexAddCreateOkClickListener implements View.OnClickListener {
    /**
     * Holds the input field together with the activity and dialog, so the click handler can read
     * the text and act on both.
     */
    private final /* synthetic */ EditText f$0;
    private final /* synthetic */ Activity f$1;
    private final /* synthetic */ Dialog f$2;

    public /* synthetic */ ComplexAddCreateOkClickListener(EditText editText, Activity activity, Dialog dialog) {
        this.f$0 = editText;
        this.f$1 = activity;
        this.f$2 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The field's text is not copied here; the target reads whatever the field holds at click
        // time.
        ComplexAdd._lambda$createNameDialog$0(this.f$0, this.f$1, this.f$2, view);
    }
}

package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/* compiled from: lambda */
public final /* synthetic */ class SitupsMasterFinishOkClickListener implements View.OnClickListener {
    /**
     * The field's text is read at click time by the target, not captured here.
     */
    private final /* synthetic */ EditText f$0;
    private final /* synthetic */ Activity f$1;
    private final /* synthetic */ Dialog f$2;

    public /* synthetic */ SitupsMasterFinishOkClickListener(EditText editText, Activity activity, Dialog dialog) {
        this.f$0 = editText;
        this.f$1 = activity;
        this.f$2 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the field, the activity and the dialog, then the view.
        SitupsMaster._lambda$initFinishDialog$0(this.f$0, this.f$1, this.f$2, view);
    }
}

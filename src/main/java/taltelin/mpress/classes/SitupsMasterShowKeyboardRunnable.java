package taltelin.mpress.classes;

import android.widget.EditText;

/* compiled from: lambda */
public final /* synthetic */ class SitupsMasterShowKeyboardRunnable implements Runnable {
    /**
     * Captures the field so this task can act on it when run later.
     */
    private final /* synthetic */ EditText f$0;

    public /* synthetic */ SitupsMasterShowKeyboardRunnable(EditText editText) {
        this.f$0 = editText;
    }

    @Override
    public final void run() {
        // May run after the dialog has closed, since it is not tied to the dialog's lifetime.
        SitupsMaster._lambda$null$1(this.f$0);
    }
}

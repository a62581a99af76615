package taltelin.mpress.classes;

import android.widget.EditText;

/* compiled from: lambda */
public final /* synthetic */ class ComplexAddShowKeyboardRunnable implements Runnable {
    /**
     * Captures the edit field so this task can run later, off the original call stack.
     */
    private final /* synthetic */ EditText f$0;

    public /* synthetic */ ComplexAddShowKeyboardRunnable(EditText editText) {
        this.f$0 = editText;
    }

    @Override
    public final void run() {
        // Runs when the task is executed, which may be after the dialog that owns the field has
        // closed.
        ComplexAdd._lambda$null$2(this.f$0);
    }
}

/*
 * Wraps a call to ComplexAdd.showKeyboard for the captured name EditText in a Runnable, so it runs
 * whenever run() is invoked.
 */
package taltelin.mpress.classes;

import android.widget.EditText;

public final class ComplexAddShowKeyboardRunnable implements Runnable {
    private final EditText nameText;

    public ComplexAddShowKeyboardRunnable(EditText nameText) {
        this.nameText = nameText;
    }

    @Override
    public final void run() {
        ComplexAdd.showKeyboard(this.nameText);
    }
}

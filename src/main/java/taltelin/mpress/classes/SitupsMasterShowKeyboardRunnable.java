/*
 * Runnable that, on each run(), calls SitupsMaster.showKeyboard for the count EditText captured at
 * construction.
 */
package taltelin.mpress.classes;

import android.widget.EditText;

public final class SitupsMasterShowKeyboardRunnable implements Runnable {
    private final EditText countText;

    public SitupsMasterShowKeyboardRunnable(EditText countText) {
        this.countText = countText;
    }

    @Override
    public final void run() {
        SitupsMaster.showKeyboard(this.countText);
    }
}

/*
 * Passes a click to Greetings.onPhotoGalleryClick together with the Dialog captured at
 * construction, so one handler method on Greetings works with the dialog this listener was built
 * for.
 */
package taltelin.mpress;

import android.app.Dialog;
import android.view.View;

public final class GreetingsPhotoGalleryClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Greetings greetings;

    public GreetingsPhotoGalleryClickListener(Greetings greetings, Dialog dialog) {
        this.greetings = greetings;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.greetings.onPhotoGalleryClick(this.dialog, view);
    }
}

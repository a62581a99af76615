package taltelin.mpress;

import android.app.Dialog;
import android.view.View;

/**
 * Keeps the dialog so the camera handler can act on it, for example to close it.
 */
public final class AddMeasurePhotoCameraClickListener implements View.OnClickListener {
   private final AddMeasure measure;
   private final Dialog dialog;

   public AddMeasurePhotoCameraClickListener(AddMeasure measure, Dialog dialog) {
      this.measure = measure;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.measure.onPhotoCameraClick(this.dialog, view);
   }
}

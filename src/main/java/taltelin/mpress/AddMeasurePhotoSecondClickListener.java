package taltelin.mpress;

import android.app.Dialog;
import android.view.View;

/**
 * Keeps the dialog so the second photo option handler can act on it, for example to close it.
 */
public final class AddMeasurePhotoSecondClickListener implements View.OnClickListener {
   private final AddMeasure measure;
   private final Dialog dialog;

   public AddMeasurePhotoSecondClickListener(AddMeasure measure, Dialog dialog) {
      this.measure = measure;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.measure.onAddPhotoSecondOption(this.dialog, view);
   }
}

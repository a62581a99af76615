package taltelin.mpress;

import android.app.Dialog;
import android.view.View;

/**
 * Keeps the dialog so the delete photo handler can act on it, for example to close it.
 */
public final class AddMeasurePhotoDeleteClickListener implements View.OnClickListener {
   private final AddMeasure measure;
   private final Dialog dialog;

   public AddMeasurePhotoDeleteClickListener(AddMeasure measure, Dialog dialog) {
      this.measure = measure;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.measure.onPhotoDeleteClick(this.dialog, view);
   }
}

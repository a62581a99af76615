/*
 * Passes a dialog button press to AddMeasure.onDeleteConfirmed along with the dialog and the
 * button id. AddMeasure decides what the pressed button means.
 */
package taltelin.mpress;

import android.content.DialogInterface;

public final class AddMeasureDeleteConfirmListener implements DialogInterface.OnClickListener {
   private final AddMeasure measure;

   public AddMeasureDeleteConfirmListener(AddMeasure measure) {
      this.measure = measure;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.measure.onDeleteConfirmed(dialog, which);
   }
}

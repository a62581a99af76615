package taltelin.mpress;

import android.content.DialogInterface;

/**
 * Passes the dialog choice index straight to the AddMeasure instance it was built with.
 */
public final class AddMeasureOptionClickListener implements DialogInterface.OnClickListener {
   private final AddMeasure measure;

   public AddMeasureOptionClickListener(AddMeasure measure) {
      this.measure = measure;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.measure.onOptionItemSelected(dialog, which);
   }
}

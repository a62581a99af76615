/*
 * Holds a Dialog and, on click, calls the static AddMeasure.onPhotoCancelClick with that dialog
 * and the clicked view. No AddMeasure instance is involved.
 */
package taltelin.mpress;

import android.app.Dialog;
import android.view.View;

public final class AddMeasurePhotoCancelClickListener implements View.OnClickListener {
   private final Dialog dialog;

   public AddMeasurePhotoCancelClickListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      AddMeasure.onPhotoCancelClick(this.dialog, view);
   }
}

/*
 * On click, calls the static Calculators.onInfoOkClick with the Dialog captured at construction
 * and the clicked view.
 */
package taltelin.mpress;

import android.app.Dialog;
import android.view.View;

public final class CalculatorsInfoOkClickListener implements View.OnClickListener {
   private final Dialog dialog;

   public CalculatorsInfoOkClickListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Calculators.onInfoOkClick(this.dialog, view);
   }
}

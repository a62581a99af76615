package taltelin.mpress;

import android.app.Dialog;
import android.view.View;

/**
 * Holds the dialog so the static calculator handler knows which dialog the click came from.
 */
public final class CalculatorsClickListener implements View.OnClickListener {
   private final Dialog dialog;

   public CalculatorsClickListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Calculators.onCalculatorClick(this.dialog, view);
   }
}

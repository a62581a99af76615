/*
 * Implements DialogW.Resultant by passing the float weight from that dialog straight to
 * FirstStart2.onWeightSelected, with no rounding or range checks.
 */
package taltelin.mpress;

import taltelin.mpress.classes.DialogW;

public final class FirstStart2WeightResultListener implements DialogW.Resultant {
   private final FirstStart2 start;

   public FirstStart2WeightResultListener(FirstStart2 start) {
      this.start = start;
   }

   @Override
   public final void result(float weight) {
      this.start.onWeightSelected(weight);
   }
}

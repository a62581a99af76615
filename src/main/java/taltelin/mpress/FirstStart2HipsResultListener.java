/*
 * Implements DialogL.Resultant by passing the integer result from that dialog straight to
 * FirstStart2.onHipsSelected.
 */
package taltelin.mpress;

import taltelin.mpress.classes.DialogL;

public final class FirstStart2HipsResultListener implements DialogL.Resultant {
   private final FirstStart2 start;

   public FirstStart2HipsResultListener(FirstStart2 start) {
      this.start = start;
   }

   @Override
   public final void result(int value) {
      this.start.onHipsSelected(value);
   }
}

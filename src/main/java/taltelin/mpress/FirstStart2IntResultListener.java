package taltelin.mpress;

import taltelin.mpress.classes.DialogL;

/**
 * Delivers the integer chosen in DialogL to FirstStart2.
 */
public final class FirstStart2IntResultListener implements DialogL.Resultant {
   private final FirstStart2 start;

   public FirstStart2IntResultListener(FirstStart2 start) {
      this.start = start;
   }

   @Override
   public final void result(int value) {
      this.start.onIntSelected(value);
   }
}

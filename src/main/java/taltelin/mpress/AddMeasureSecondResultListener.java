package taltelin.mpress;

import taltelin.mpress.classes.DialogL;

/**
 * Receives the integer from the second DialogL picker and hands it to AddMeasure.
 */
public final class AddMeasureSecondResultListener implements DialogL.Resultant {
   private final AddMeasure measure;

   public AddMeasureSecondResultListener(AddMeasure measure) {
      this.measure = measure;
   }

   @Override
   public final void result(int value) {
      this.measure.onSecondResult(value);
   }
}

package taltelin.mpress;

import taltelin.mpress.classes.DialogL;

/**
 * Receives the integer from the waist DialogL picker and hands it to AddMeasure.
 */
public final class AddMeasureWaistResultListener implements DialogL.Resultant {
   private final AddMeasure measure;

   public AddMeasureWaistResultListener(AddMeasure measure) {
      this.measure = measure;
   }

   @Override
   public final void result(int value) {
      this.measure.onWaistResult(value);
   }
}

package taltelin.mpress;

import taltelin.mpress.classes.DialogL;

/**
 * Receives the integer from the third DialogL picker and hands it to AddMeasure.
 */
public final class AddMeasureThirdResultListener implements DialogL.Resultant {
   private final AddMeasure measure;

   public AddMeasureThirdResultListener(AddMeasure measure) {
      this.measure = measure;
   }

   @Override
   public final void result(int value) {
      this.measure.onThirdResult(value);
   }
}

package taltelin.mpress;

import taltelin.mpress.classes.DialogL;

/**
 * Receives the integer from the first DialogL picker and hands it to AddMeasure.
 */
public final class AddMeasureFirstResultListener implements DialogL.Resultant {
   private final AddMeasure measure;

   public AddMeasureFirstResultListener(AddMeasure measure) {
      this.measure = measure;
   }

   @Override
   public final void result(int value) {
      this.measure.onFirstResult(value);
   }
}

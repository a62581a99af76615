package taltelin.mpress;

import taltelin.mpress.classes.DialogL;

/**
 * Receives the integer from the hips DialogL picker and hands it to AddMeasure.
 */
public final class AddMeasureHipsResultListener implements DialogL.Resultant {
   private final AddMeasure measure;

   public AddMeasureHipsResultListener(AddMeasure measure) {
      this.measure = measure;
   }

   @Override
   public final void result(int value) {
      this.measure.onHipsResult(value);
   }
}

package taltelin.mpress;

import taltelin.mpress.classes.DialogL;

/**
 * Receives the integer from the chest DialogL picker and hands it to AddMeasure.
 */
public final class AddMeasureChestResultListener implements DialogL.Resultant {
   private final AddMeasure measure;

   public AddMeasureChestResultListener(AddMeasure measure) {
      this.measure = measure;
   }

   @Override
   public final void result(int value) {
      this.measure.onChestResult(value);
   }
}

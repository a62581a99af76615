/*
 * Implements DialogW.Resultant so that a weight returned by that dialog is passed as a float to
 * AddMeasure.onWeightResult.
 */
package taltelin.mpress;

import taltelin.mpress.classes.DialogW;

public final class AddMeasureWeightResultListener implements DialogW.Resultant {
   private final AddMeasure measure;

   public AddMeasureWeightResultListener(AddMeasure measure) {
      this.measure = measure;
   }

   @Override
   public final void result(float weight) {
      this.measure.onWeightResult(weight);
   }
}

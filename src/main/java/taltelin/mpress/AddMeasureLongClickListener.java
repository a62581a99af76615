/*
 * Delegates long clicks to AddMeasure.onLongClick and returns its result, which tells Android
 * whether the long click was consumed.
 */
package taltelin.mpress;

import android.view.View;

public final class AddMeasureLongClickListener implements View.OnLongClickListener {
   private final AddMeasure measure;

   public AddMeasureLongClickListener(AddMeasure measure) {
      this.measure = measure;
   }

   @Override
   public final boolean onLongClick(View view) {
      return this.measure.onLongClick(view);
   }
}

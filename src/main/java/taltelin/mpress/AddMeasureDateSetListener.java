/*
 * Receives the year, month and day chosen in a DatePickerDialog and hands them, with the picker,
 * to AddMeasure.onDateSet. The month keeps the picker's zero-based numbering because it is passed
 * on unchanged.
 */
package taltelin.mpress;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class AddMeasureDateSetListener implements DatePickerDialog.OnDateSetListener {
   private final AddMeasure measure;

   public AddMeasureDateSetListener(AddMeasure measure) {
      this.measure = measure;
   }

   @Override
   public final void onDateSet(DatePicker view, int year, int month, int day) {
      this.measure.onDateSet(view, year, month, day);
   }
}

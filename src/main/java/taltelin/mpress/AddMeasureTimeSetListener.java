/*
 * Forwards the hour and minute picked in a TimePickerDialog, plus the picker itself, to
 * AddMeasure.onTimeSet. The values are not checked or converted here.
 */
package taltelin.mpress;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class AddMeasureTimeSetListener implements TimePickerDialog.OnTimeSetListener {
   private final AddMeasure measure;

   public AddMeasureTimeSetListener(AddMeasure measure) {
      this.measure = measure;
   }

   @Override
   public final void onTimeSet(TimePicker view, int hour, int minute) {
      this.measure.onTimeSet(view, hour, minute);
   }
}

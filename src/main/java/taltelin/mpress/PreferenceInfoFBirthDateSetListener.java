/*
 * Relays the date a DatePickerDialog reports to PreferenceInfoF.onBirthDateSet, together with the
 * Calendar and MParameters references this listener was built with.
 */
package taltelin.mpress;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import taltelin.mpress.classes.MParameters;

public final class PreferenceInfoFBirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    private final PreferenceInfoF preferenceInfoF;
    private final Calendar birthDate;
    private final MParameters parameters;

    public PreferenceInfoFBirthDateSetListener(PreferenceInfoF preferenceInfoF, Calendar birthDate, MParameters parameters) {
        this.preferenceInfoF = preferenceInfoF;
        this.birthDate = birthDate;
        this.parameters = parameters;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        this.preferenceInfoF.onBirthDateSet(this.birthDate, this.parameters, picker, year, month, dayOfMonth);
    }
}

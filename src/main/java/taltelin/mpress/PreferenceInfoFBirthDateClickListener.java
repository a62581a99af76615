/*
 * Forwards a click on the birth-date preference to PreferenceInfoF.onBirthDateClick with the
 * Calendar and MParameters captured at construction; every click passes those same object
 * references, so whatever the fragment changes in them is still there on the next click.
 */
package taltelin.mpress;

import android.preference.Preference;

import java.util.Calendar;

import taltelin.mpress.classes.MParameters;

public final class PreferenceInfoFBirthDateClickListener implements Preference.OnPreferenceClickListener {
    private final PreferenceInfoF preferenceInfoF;
    private final Calendar birthDate;
    private final MParameters parameters;

    public PreferenceInfoFBirthDateClickListener(PreferenceInfoF preferenceInfoF, Calendar birthDate, MParameters parameters) {
        this.preferenceInfoF = preferenceInfoF;
        this.birthDate = birthDate;
        this.parameters = parameters;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.preferenceInfoF.onBirthDateClick(this.birthDate, this.parameters, preference);
    }
}

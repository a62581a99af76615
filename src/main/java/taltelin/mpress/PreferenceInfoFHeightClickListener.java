/*
 * Turns a click on the height preference into a call to PreferenceInfoF.onHeightClick with the
 * MParameters and Converter held since construction, and returns that call's answer as whether the
 * click was consumed.
 */
package taltelin.mpress;

import android.preference.Preference;

import taltelin.mpress.classes.MParameters;
import taltelin.mpress.helpers.Converter;

public final class PreferenceInfoFHeightClickListener implements Preference.OnPreferenceClickListener {
    private final PreferenceInfoF preferenceInfoF;
    private final MParameters parameters;
    private final Converter converter;

    public PreferenceInfoFHeightClickListener(PreferenceInfoF preferenceInfoF, MParameters parameters, Converter converter) {
        this.preferenceInfoF = preferenceInfoF;
        this.parameters = parameters;
        this.converter = converter;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.preferenceInfoF.onHeightClick(this.parameters, this.converter, preference);
    }
}

/*
 * Forwards a preference click to PreferenceF.onProClick and returns its boolean, which Android
 * reads as whether the click was handled.
 */
package taltelin.mpress;

import android.preference.Preference;

public final class PreferenceFProClickListener implements Preference.OnPreferenceClickListener {
    private final PreferenceF preferenceF;

    public PreferenceFProClickListener(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.preferenceF.onProClick(preference);
    }
}

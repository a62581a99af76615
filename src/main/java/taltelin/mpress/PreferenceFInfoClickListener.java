/*
 * Forwards a preference click to PreferenceF.onInfoClick and returns its boolean, which Android
 * reads as whether the click was handled.
 */
package taltelin.mpress;

import android.preference.Preference;

public final class PreferenceFInfoClickListener implements Preference.OnPreferenceClickListener {
    private final PreferenceF preferenceF;

    public PreferenceFInfoClickListener(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.preferenceF.onInfoClick(preference);
    }
}

/*
 * Forwards a preference click to PreferenceF.onWorkTimeClick and returns that method's boolean,
 * which Android reads as whether the click was handled.
 */
package taltelin.mpress;

import android.preference.Preference;

public final class PreferenceFWorkTimeClickListener implements Preference.OnPreferenceClickListener {
    private final PreferenceF preferenceF;

    public PreferenceFWorkTimeClickListener(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.preferenceF.onWorkTimeClick(preference);
    }
}

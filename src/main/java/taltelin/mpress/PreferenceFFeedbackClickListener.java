/*
 * Forwards a preference click to PreferenceF.onFeedbackClick and returns that method's boolean,
 * which Android reads as whether the click was handled.
 */
package taltelin.mpress;

import android.preference.Preference;

public final class PreferenceFFeedbackClickListener implements Preference.OnPreferenceClickListener {
    private final PreferenceF preferenceF;

    public PreferenceFFeedbackClickListener(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.preferenceF.onFeedbackClick(preference);
    }
}

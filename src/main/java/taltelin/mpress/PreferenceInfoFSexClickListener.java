/*
 * Sends a click on the preference it is attached to on to PreferenceInfoF.onSexClick and returns
 * that method's result as the handled flag.
 */
package taltelin.mpress;

import android.preference.Preference;

public final class PreferenceInfoFSexClickListener implements Preference.OnPreferenceClickListener {
    private final PreferenceInfoF preferenceInfoF;

    public PreferenceInfoFSexClickListener(PreferenceInfoF preferenceInfoF) {
        this.preferenceInfoF = preferenceInfoF;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.preferenceInfoF.onSexClick(preference);
    }
}

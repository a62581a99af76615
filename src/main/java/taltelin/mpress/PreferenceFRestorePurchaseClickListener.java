/*
 * Turns a click on the preference it is attached to into a call to
 * PreferenceF.onRestorePurchaseClick, and returns that call's boolean as the handled flag.
 */
package taltelin.mpress;

import android.preference.Preference;

public final class PreferenceFRestorePurchaseClickListener implements Preference.OnPreferenceClickListener {
    private final PreferenceF preferenceF;

    public PreferenceFRestorePurchaseClickListener(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.preferenceF.onRestorePurchaseClick(preference);
    }
}

package taltelin.mpress;

import android.preference.Preference;

/**
 * Click listener that hands every preference click to the fragment it was built with; the
 * fragment's method decides the returned handled flag.
 */
public final class PreferenceFPolicyClickListener implements Preference.OnPreferenceClickListener {
    private final PreferenceF preferenceF;

    public PreferenceFPolicyClickListener(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // There is no null check. preferenceF must be non-null when built, or every click throws.
        return this.preferenceF.onPolicyClick(preference);
    }
}

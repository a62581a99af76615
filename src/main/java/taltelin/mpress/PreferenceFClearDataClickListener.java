package taltelin.mpress;

import android.preference.Preference;

/**
 * Click listener bound to one fragment; each click is passed straight to that fragment, whose
 * result becomes the handled flag.
 */
public final class PreferenceFClearDataClickListener implements Preference.OnPreferenceClickListener {
    /**
     * The fragment is fixed at construction. If it is null, every click throws.
     */
    private final PreferenceF preferenceF;

    public PreferenceFClearDataClickListener(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.preferenceF.onClearDataClick(preference);
    }
}

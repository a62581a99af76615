package taltelin.mpress;

import android.preference.Preference;

/**
 * Click listener that forwards the clicked preference to the fragment and returns whatever boolean
 * that fragment method gives back.
 */
public final class PreferenceFReadyTimeClickListener implements Preference.OnPreferenceClickListener {
    private final PreferenceF preferenceF;

    /**
     * The fragment is set once and never reassigned. A null here would throw on every click.
     */
    public PreferenceFReadyTimeClickListener(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.preferenceF.onReadyTimeClick(preference);
    }
}

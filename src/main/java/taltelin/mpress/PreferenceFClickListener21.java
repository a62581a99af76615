package taltelin.mpress;

import android.preference.Preference;

public final class PreferenceFClickListener21 implements Preference.OnPreferenceClickListener {
    private final PreferenceF preferenceF;

    public PreferenceFClickListener21(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.preferenceF._lambda$onCreate$21$PreferenceF(preference);
    }
}

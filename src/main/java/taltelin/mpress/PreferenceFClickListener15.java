package taltelin.mpress;

import android.preference.Preference;

public final class PreferenceFClickListener15 implements Preference.OnPreferenceClickListener {
    private final PreferenceF preferenceF;

    public PreferenceFClickListener15(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.preferenceF._lambda$onCreate$15$PreferenceF(preference);
    }
}

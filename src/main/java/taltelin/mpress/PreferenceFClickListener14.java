package taltelin.mpress;

import android.preference.Preference;

public final class PreferenceFClickListener14 implements Preference.OnPreferenceClickListener {
    private final PreferenceF preferenceF;

    public PreferenceFClickListener14(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.preferenceF._lambda$onCreate$14$PreferenceF(preference);
    }
}

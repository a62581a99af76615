package taltelin.mpress;

import android.preference.Preference;

public final class PreferenceFClickListener1 implements Preference.OnPreferenceClickListener {
    private final PreferenceF preferenceF;

    public PreferenceFClickListener1(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.preferenceF._lambda$onCreate$1$PreferenceF(preference);
    }
}

package taltelin.mpress;

import android.preference.Preference;

public final class PreferenceFClickListener7 implements Preference.OnPreferenceClickListener {
    private final PreferenceF preferenceF;

    public PreferenceFClickListener7(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.preferenceF._lambda$onCreate$7$PreferenceF(preference);
    }
}

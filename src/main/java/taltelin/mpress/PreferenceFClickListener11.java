package taltelin.mpress;

import android.preference.Preference;

public final class PreferenceFClickListener11 implements Preference.OnPreferenceClickListener {
    private final PreferenceF preferenceF;

    public PreferenceFClickListener11(PreferenceF preferenceF) {
        this.preferenceF = preferenceF;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.preferenceF._lambda$onCreate$11$PreferenceF(preference);
    }
}

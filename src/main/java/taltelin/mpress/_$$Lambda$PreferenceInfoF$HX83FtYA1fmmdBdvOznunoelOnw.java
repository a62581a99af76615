package taltelin.mpress;

import android.preference.Preference;

/**
 * Click listener forwarding each preference click to the fragment; the boolean returned there
 * tells the preference framework whether the click was consumed.
 */
public final class _$$Lambda$PreferenceInfoF$HX83FtYA1fmmdBdvOznunoelOnw implements Preference.OnPreferenceClickListener {
    private final PreferenceInfoF f$0;

    public _$$Lambda$PreferenceInfoF$HX83FtYA1fmmdBdvOznunoelOnw(PreferenceInfoF fragment) {
        this.f$0 = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.f$0._lambda$onCreate$0$PreferenceInfoF(preference);
    }
}

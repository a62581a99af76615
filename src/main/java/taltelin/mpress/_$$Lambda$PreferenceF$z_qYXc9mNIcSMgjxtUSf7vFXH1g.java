package taltelin.mpress;

import android.preference.Preference;

/**
 * Click listener bound to one fragment; each click is passed straight to that fragment, whose
 * result becomes the handled flag.
 */
public final class _$$Lambda$PreferenceF$z_qYXc9mNIcSMgjxtUSf7vFXH1g implements Preference.OnPreferenceClickListener {
    private final PreferenceF f$0;

    public _$$Lambda$PreferenceF$z_qYXc9mNIcSMgjxtUSf7vFXH1g(PreferenceF fragment) {
        this.f$0 = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.f$0._lambda$onCreate$18$PreferenceF(preference);
    }
}

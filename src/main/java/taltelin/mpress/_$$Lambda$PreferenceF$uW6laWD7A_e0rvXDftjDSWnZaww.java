package taltelin.mpress;

import android.preference.Preference;

/**
 * Click listener that hands every preference click to the fragment it was built with; the
 * fragment's method decides the returned handled flag.
 */
public final class _$$Lambda$PreferenceF$uW6laWD7A_e0rvXDftjDSWnZaww implements Preference.OnPreferenceClickListener {
    private final PreferenceF f$0;

    public _$$Lambda$PreferenceF$uW6laWD7A_e0rvXDftjDSWnZaww(PreferenceF fragment) {
        this.f$0 = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.f$0._lambda$onCreate$19$PreferenceF(preference);
    }
}

package taltelin.mpress;

import android.preference.Preference;

/**
 * Click listener that forwards the clicked preference to the fragment and returns whatever boolean
 * that fragment method gives back.
 */
public final class _$$Lambda$PreferenceF$xgvyd5viozLRSLJa_pBPF6Xl16U implements Preference.OnPreferenceClickListener {
    private final PreferenceF f$0;

    public _$$Lambda$PreferenceF$xgvyd5viozLRSLJa_pBPF6Xl16U(PreferenceF fragment) {
        this.f$0 = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.f$0._lambda$onCreate$13$PreferenceF(preference);
    }
}

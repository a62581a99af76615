package taltelin.mpress;

import android.preference.Preference;

import taltelin.mpress.classes.MParameters;
import taltelin.mpress.helpers.Converter;

/**
 * Click listener holding the parameters object and converter captured at construction; both are
 * handed to the fragment on every click together with the preference.
 */
public final class _$$Lambda$PreferenceInfoF$i32tbJ4vt5yegMk2WOmv4T_6qmQ implements Preference.OnPreferenceClickListener {
    private final PreferenceInfoF f$0;
    private final MParameters f$1;
    private final Converter f$2;

    public _$$Lambda$PreferenceInfoF$i32tbJ4vt5yegMk2WOmv4T_6qmQ(PreferenceInfoF fragment, MParameters parameters, Converter converter) {
        this.f$0 = fragment;
        this.f$1 = parameters;
        this.f$2 = converter;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.f$0._lambda$onCreate$2$PreferenceInfoF(this.f$1, this.f$2, preference);
    }
}

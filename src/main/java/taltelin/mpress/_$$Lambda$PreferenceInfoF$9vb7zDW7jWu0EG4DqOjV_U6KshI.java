package taltelin.mpress;

import android.preference.Preference;

import java.util.Calendar;

import taltelin.mpress.classes.MParameters;

/**
 * Click listener that carries a calendar and parameters object captured at construction, so every
 * click works on those same instances rather than fresh ones.
 */
public final class _$$Lambda$PreferenceInfoF$9vb7zDW7jWu0EG4DqOjV_U6KshI implements Preference.OnPreferenceClickListener {
    private final PreferenceInfoF f$0;
    private final Calendar f$1;
    private final MParameters f$2;

    public _$$Lambda$PreferenceInfoF$9vb7zDW7jWu0EG4DqOjV_U6KshI(PreferenceInfoF fragment, Calendar calendar, MParameters parameters) {
        this.f$0 = fragment;
        this.f$1 = calendar;
        this.f$2 = parameters;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Passes the captured calendar and parameters before the preference, matching the fragment
        // method's parameter order.
        return this.f$0._lambda$onCreate$4$PreferenceInfoF(this.f$1, this.f$2, preference);
    }
}

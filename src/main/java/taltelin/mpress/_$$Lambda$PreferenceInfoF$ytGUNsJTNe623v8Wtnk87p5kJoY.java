package taltelin.mpress;

import taltelin.mpress.classes.DialogL;
import taltelin.mpress.classes.MParameters;
import taltelin.mpress.helpers.Converter;

/**
 * Result callback that keeps the parameters object and converter it was built with, so the chosen
 * value is applied through those same instances.
 */
public final class _$$Lambda$PreferenceInfoF$ytGUNsJTNe623v8Wtnk87p5kJoY implements DialogL.Resultant {
    private final PreferenceInfoF f$0;
    private final MParameters f$1;
    private final Converter f$2;

    public _$$Lambda$PreferenceInfoF$ytGUNsJTNe623v8Wtnk87p5kJoY(PreferenceInfoF fragment, MParameters parameters, Converter converter) {
        this.f$0 = fragment;
        this.f$1 = parameters;
        this.f$2 = converter;
    }

    @Override
    public final void result(int value) {
        // The integer result is forwarded unchanged; any range checking is left to the fragment
        // method.
        this.f$0._lambda$null$1$PreferenceInfoF(this.f$1, this.f$2, value);
    }
}

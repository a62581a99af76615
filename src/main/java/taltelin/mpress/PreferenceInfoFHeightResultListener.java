/*
 * Receives the number chosen in a DialogL through its Resultant callback and hands it on, with the
 * stored MParameters and Converter, to PreferenceInfoF.onHeightSelected.
 */
package taltelin.mpress;

import taltelin.mpress.classes.DialogL;
import taltelin.mpress.classes.MParameters;
import taltelin.mpress.helpers.Converter;

public final class PreferenceInfoFHeightResultListener implements DialogL.Resultant {
    private final PreferenceInfoF preferenceInfoF;
    private final MParameters parameters;
    private final Converter converter;

    public PreferenceInfoFHeightResultListener(PreferenceInfoF preferenceInfoF, MParameters parameters, Converter converter) {
        this.preferenceInfoF = preferenceInfoF;
        this.parameters = parameters;
        this.converter = converter;
    }

    @Override
    public final void result(int value) {
        this.preferenceInfoF.onHeightSelected(this.parameters, this.converter, value);
    }
}

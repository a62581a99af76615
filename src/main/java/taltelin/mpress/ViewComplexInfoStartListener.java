package taltelin.mpress;

import taltelin.mpress.classes.DialogViewProgram;

/**
 * Start callback for the read-only program info dialog; it does nothing, as that dialog offers no
 * start button.
 */
public final class ViewComplexInfoStartListener implements DialogViewProgram.DialogViewProgramI {
    /**
     * Stateless, so one shared instance serves every info dialog; the private constructor keeps it
     * the only one.
     */
    public static final ViewComplexInfoStartListener INSTANCE = new ViewComplexInfoStartListener();

    private ViewComplexInfoStartListener() {
    }

    @Override
    public final void start() {
        ViewComplex.onInfoStart();
    }
}

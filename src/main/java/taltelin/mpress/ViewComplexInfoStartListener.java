package taltelin.mpress;

import taltelin.mpress.classes.DialogViewProgram;

/**
 * Callback that captures nothing, so one shared instance is reused and start only calls a static
 * handler.
 */
public final class ViewComplexInfoStartListener implements DialogViewProgram.DialogViewProgramI {
    public static final ViewComplexInfoStartListener INSTANCE = new ViewComplexInfoStartListener();

    private ViewComplexInfoStartListener() {
    }

    @Override
    public final void start() {
        ViewComplex._lambda$onOptionsItemSelected$2();
    }
}

package taltelin.mpress;

import taltelin.mpress.classes.DialogViewProgram;

/**
 * Callback that captures nothing, so one shared instance is reused and start only calls a static
 * handler.
 */
public final class _$$Lambda$ViewComplex$ZumkFEfjroPv6NX7eyPF6J3UiZo implements DialogViewProgram.DialogViewProgramI {
    public static final _$$Lambda$ViewComplex$ZumkFEfjroPv6NX7eyPF6J3UiZo INSTANCE = new _$$Lambda$ViewComplex$ZumkFEfjroPv6NX7eyPF6J3UiZo();

    private _$$Lambda$ViewComplex$ZumkFEfjroPv6NX7eyPF6J3UiZo() {
    }

    @Override
    public final void start() {
        ViewComplex._lambda$onOptionsItemSelected$2();
    }
}

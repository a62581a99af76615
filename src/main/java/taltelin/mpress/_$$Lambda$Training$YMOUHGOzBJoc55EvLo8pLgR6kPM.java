package taltelin.mpress;

import android.content.DialogInterface;

/**
 * Stateless dialog button listener; a single shared instance is reused because nothing is
 * captured, and the handler is static.
 */
public final class _$$Lambda$Training$YMOUHGOzBJoc55EvLo8pLgR6kPM implements DialogInterface.OnClickListener {
    public static final _$$Lambda$Training$YMOUHGOzBJoc55EvLo8pLgR6kPM INSTANCE = new _$$Lambda$Training$YMOUHGOzBJoc55EvLo8pLgR6kPM();

    private _$$Lambda$Training$YMOUHGOzBJoc55EvLo8pLgR6kPM() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Training._lambda$onBackPressed$2(dialog, which);
    }
}

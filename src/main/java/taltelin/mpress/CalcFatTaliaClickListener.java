/*
 * Forwards a click on the calc_fat talia field to that fragment's onTaliaClick, passing the
 * clicked view along unchanged.
 */
package taltelin.mpress;

import android.view.View;

public final class CalcFatTaliaClickListener implements View.OnClickListener {
    private final calc_fat fragment;

    public CalcFatTaliaClickListener(calc_fat fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onTaliaClick(view);
    }
}

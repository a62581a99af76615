package taltelin.mpress;

import android.view.View;

/**
 * Opens the waist picker when the body fat waist field is tapped.
 */
public final class CalcFatTaliaClickListener implements View.OnClickListener {
    private final calc_fat fragment;

    public CalcFatTaliaClickListener(calc_fat calc_fat) {
        this.fragment = calc_fat;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onTaliaClick(view);
    }
}

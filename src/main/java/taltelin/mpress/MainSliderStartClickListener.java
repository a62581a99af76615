/*
 * Forwards clicks on its view to MainSlider.onStartClick with the clicked view, so the handling
 * stays on the slider instance given at construction.
 */
package taltelin.mpress;

import android.view.View;

public final class MainSliderStartClickListener implements View.OnClickListener {
    private final MainSlider mainSlider;

    public MainSliderStartClickListener(MainSlider mainSlider) {
        this.mainSlider = mainSlider;
    }

    @Override
    public final void onClick(View v) {
        mainSlider.onStartClick(v);
    }
}

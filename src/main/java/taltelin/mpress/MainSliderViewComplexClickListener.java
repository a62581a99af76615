/*
 * Forwards each click to MainSlider.onViewComplexClick, passing the view that was clicked to the
 * slider held since construction.
 */
package taltelin.mpress;

import android.view.View;

public final class MainSliderViewComplexClickListener implements View.OnClickListener {
    private final MainSlider mainSlider;

    public MainSliderViewComplexClickListener(MainSlider mainSlider) {
        this.mainSlider = mainSlider;
    }

    @Override
    public final void onClick(View v) {
        mainSlider.onViewComplexClick(v);
    }
}

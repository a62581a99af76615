package taltelin.mpress;

import android.view.View;

/**
 * Forwards clicks to the slider fragment's handler; it holds a strong reference to the slider.
 */
public final class MainSliderClickListener0 implements View.OnClickListener {
    private final MainSlider mainSlider;

    public MainSliderClickListener0(MainSlider mainSlider) {
        this.mainSlider = mainSlider;
    }

    @Override
    public final void onClick(View v) {
        mainSlider._lambda$onCreateView$0$MainSlider(v);
    }
}

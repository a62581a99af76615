package taltelin.mpress;

import android.view.View;

/**
 * Forwards clicks to the view's handler; it holds a strong reference to it.
 */
public final class MainViewClickListener2 implements View.OnClickListener {
    private final MainView mainView;

    public MainViewClickListener2(MainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public final void onClick(View v) {
        mainView._lambda$onCreateView$2$MainView(v);
    }
}

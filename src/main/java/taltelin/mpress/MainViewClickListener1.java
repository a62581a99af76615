package taltelin.mpress;

import android.view.View;

/**
 * Forwards clicks to the view's handler; it holds a strong reference to it.
 */
public final class MainViewClickListener1 implements View.OnClickListener {
    private final MainView mainView;

    public MainViewClickListener1(MainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public final void onClick(View view) {
        this.mainView._lambda$onCreateView$1$MainView(view);
    }
}

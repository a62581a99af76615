/*
 * Forwards each click to MainView.onEditGoalsClick, passing the view that was clicked to the
 * MainView held since construction.
 */
package taltelin.mpress;

import android.view.View;

public final class MainViewEditGoalsClickListener implements View.OnClickListener {
    private final MainView mainView;

    public MainViewEditGoalsClickListener(MainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public final void onClick(View view) {
        this.mainView.onEditGoalsClick(view);
    }
}

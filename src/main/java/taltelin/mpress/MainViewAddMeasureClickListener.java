/*
 * Forwards clicks on its view to MainView.onAddMeasureClick with the clicked view, on the MainView
 * instance given at construction.
 */
package taltelin.mpress;

import android.view.View;

public final class MainViewAddMeasureClickListener implements View.OnClickListener {
    private final MainView mainView;

    public MainViewAddMeasureClickListener(MainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public final void onClick(View v) {
        mainView.onAddMeasureClick(v);
    }
}

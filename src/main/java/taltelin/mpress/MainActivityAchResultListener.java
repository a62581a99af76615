/*
 * Bridges AchViewer's argument-free Resultant callback to MainActivity.onAchievementClosed, so the
 * activity held since construction is notified each time the viewer reports its result.
 */
package taltelin.mpress;

import taltelin.mpress.classes.ach.AchViewer;

public final class MainActivityAchResultListener implements AchViewer.Resultant {
    private final MainActivity mainActivity;

    public MainActivityAchResultListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void result() {
        mainActivity.onAchievementClosed();
    }
}

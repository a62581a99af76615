/*
 * Forwards clicks on the view it is attached to straight to the FirstStart2 instance given at
 * construction, by calling onHipsClick with the clicked view.
 */
package taltelin.mpress;

import android.view.View;

public final class FirstStart2HipsClickListener implements View.OnClickListener {
    private final FirstStart2 firstStart;

    public FirstStart2HipsClickListener(FirstStart2 firstStart) {
        this.firstStart = firstStart;
    }

    @Override
    public final void onClick(View v) {
        firstStart.onHipsClick(v);
    }
}

/*
 * Routes a click on its view to SportList.onStartClick, passing the clicked view along.
 */
package taltelin.mpress;

import android.view.View;

public final class SportListStartClickListener implements View.OnClickListener {
    private final SportList sportList;

    public SportListStartClickListener(SportList sportList) {
        this.sportList = sportList;
    }

    @Override
    public final void onClick(View view) {
        this.sportList.onStartClick(view);
    }
}

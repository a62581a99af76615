/*
 * Passes each list item click, with parent, view, position and id as received, to
 * SportList.onWorkoutClick on the screen it was built with.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.AdapterView;

public final class SportListItemClickListener implements AdapterView.OnItemClickListener {
    private final SportList sportList;

    public SportListItemClickListener(SportList sportList) {
        this.sportList = sportList;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        this.sportList.onWorkoutClick(parent, view, position, id);
    }
}

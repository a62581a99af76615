package taltelin.mpress;

import android.view.View;
import android.widget.AdapterView;

/**
 * Makes the tapped day of the program grid the active one, or opens the add screen for the add
 * tile.
 */
public final class ViewComplexDayItemClickListener implements AdapterView.OnItemClickListener {
    private final ViewComplex viewComplex;

    public ViewComplexDayItemClickListener(ViewComplex viewComplex) {
        this.viewComplex = viewComplex;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Position and id go through unchanged; telling the add tile from a day is left to the
        // handler.
        this.viewComplex.onDayItemClick(parent, view, position, id);
    }
}

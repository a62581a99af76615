package taltelin.mpress;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the day editor, or the add screen for the add tile, when a day of the program grid is
 * long-pressed.
 */
public final class ViewComplexDayItemLongClickListener implements AdapterView.OnItemLongClickListener {
    private final ViewComplex viewComplex;

    public ViewComplexDayItemLongClickListener(ViewComplex viewComplex) {
        this.viewComplex = viewComplex;
    }

    /**
     * Grid arguments go through unchanged, so the handler sees the same position and id as a plain
     * tap.
     */
    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // The returned flag tells the list whether the long click was consumed, so it is passed
        // back unchanged.
        return this.viewComplex.onDayItemLongClick(parent, view, position, id);
    }
}

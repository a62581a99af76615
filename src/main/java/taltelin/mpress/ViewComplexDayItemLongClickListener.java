package taltelin.mpress;

import android.view.View;
import android.widget.AdapterView;

/**
 * Long-click listener forwarding the row details unchanged to the owning screen.
 */
public final class ViewComplexDayItemLongClickListener implements AdapterView.OnItemLongClickListener {
    private final ViewComplex f$0;

    public ViewComplexDayItemLongClickListener(ViewComplex complex) {
        this.f$0 = complex;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // The returned flag tells the list whether the long click was consumed, so it is passed
        // back unchanged.
        return this.f$0._lambda$setList$1$ViewComplex(parent, view, position, id);
    }
}

package taltelin.mpress;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item-click listener forwarding parent, row view, position and row id unchanged to the owning
 * screen.
 */
public final class ViewComplexDayItemClickListener implements AdapterView.OnItemClickListener {
    private final ViewComplex f$0;

    public ViewComplexDayItemClickListener(ViewComplex complex) {
        this.f$0 = complex;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        this.f$0._lambda$setList$0$ViewComplex(parent, view, position, id);
    }
}

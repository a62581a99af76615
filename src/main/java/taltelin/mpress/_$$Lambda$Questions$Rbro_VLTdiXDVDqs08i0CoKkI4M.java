package taltelin.mpress;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item-click listener that forwards the list, row view, position and row id unchanged to the
 * owning screen.
 */
public final class _$$Lambda$Questions$Rbro_VLTdiXDVDqs08i0CoKkI4M implements AdapterView.OnItemClickListener {
    private final Questions f$0;

    public _$$Lambda$Questions$Rbro_VLTdiXDVDqs08i0CoKkI4M(Questions questions) {
        this.f$0 = questions;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        this.f$0._lambda$onCreateView$0$Questions(parent, view, position, id);
    }
}

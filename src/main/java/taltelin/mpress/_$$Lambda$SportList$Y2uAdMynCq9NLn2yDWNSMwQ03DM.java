package taltelin.mpress;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item-click listener forwarding parent, row view, position and row id unchanged to the list
 * screen.
 */
public final class _$$Lambda$SportList$Y2uAdMynCq9NLn2yDWNSMwQ03DM implements AdapterView.OnItemClickListener {
    private final SportList f$0;

    public _$$Lambda$SportList$Y2uAdMynCq9NLn2yDWNSMwQ03DM(SportList list) {
        this.f$0 = list;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        this.f$0._lambda$onCreateView$0$SportList(parent, view, position, id);
    }
}

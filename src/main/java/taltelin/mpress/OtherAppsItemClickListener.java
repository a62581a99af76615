/*
 * Adapts AdapterView item clicks to OtherApps.onAppClick, handing over the list, the row view, its
 * position and its row id unchanged.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.AdapterView;

public final class OtherAppsItemClickListener implements AdapterView.OnItemClickListener {
    private final OtherApps otherApps;

    public OtherAppsItemClickListener(OtherApps otherApps) {
        this.otherApps = otherApps;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.otherApps.onAppClick(adapterView, view, position, id);
    }
}

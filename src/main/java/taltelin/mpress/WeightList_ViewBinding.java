/*
 * Binds the WeightList list and no-data panel from the fragment's inflated view into its fields;
 * unbind clears them, and a second call throws.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WeightList_ViewBinding implements Unbinder {
  private WeightList target;

  public WeightList_ViewBinding(WeightList target, View source) {
    this.target = target;

    target.fwlList = Utils.findRequiredViewAsType(source, R.id.fwlList, "field 'fwlList'", ListView.class);
    target.fwlND = Utils.findRequiredViewAsType(source, R.id.fwlND, "field 'fwlND'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WeightList target = this.target;
    // A null target means the bindings were already released by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fwlList = null;
    target.fwlND = null;
  }
}

/*
 * Relays an item tap in an AdapterView to the held WeightList's onWeightItemClick with all four
 * arguments, parent, view, position and id, unchanged.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.AdapterView;

public final class WeightListItemClickListener implements AdapterView.OnItemClickListener {
  private final WeightList weightList;

  public WeightListItemClickListener(WeightList weightList) {
    this.weightList = weightList;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    this.weightList.onWeightItemClick(parent, view, position, id);
  }
}

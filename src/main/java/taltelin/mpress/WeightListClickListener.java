/*
 * Forwards a click on any view it is attached to to the held WeightList's onWeightButtonClick,
 * passing the view unchanged.
 */
package taltelin.mpress;

import android.view.View;

public final class WeightListClickListener implements View.OnClickListener {
  private final WeightList weightList;

  public WeightListClickListener(WeightList weightList) {
    this.weightList = weightList;
  }

  @Override
  public final void onClick(View view) {
    this.weightList.onWeightButtonClick(view);
  }
}

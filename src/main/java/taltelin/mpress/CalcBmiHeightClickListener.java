/*
 * Forwards a click on the BMI height field to the owning calc_bmi fragment's onHeightClick,
 * passing the clicked view along.
 */
package taltelin.mpress;

import android.view.View;

public final class CalcBmiHeightClickListener implements View.OnClickListener {
  private final calc_bmi fragment;

  public CalcBmiHeightClickListener(calc_bmi fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    this.fragment.onHeightClick(view);
  }
}

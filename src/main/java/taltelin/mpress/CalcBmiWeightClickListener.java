/*
 * Forwards a click on the BMI weight field to the owning calc_bmi fragment's onWeightClick,
 * passing the clicked view along.
 */
package taltelin.mpress;

import android.view.View;

public final class CalcBmiWeightClickListener implements View.OnClickListener {
  private final calc_bmi fragment;

  public CalcBmiWeightClickListener(calc_bmi fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    this.fragment.onWeightClick(view);
  }
}

/*
 * Takes the float weight chosen in a DialogW and hands it to calc_bmi's onWeightSelected, which
 * redraws the field and BMI.
 */
package taltelin.mpress;

import taltelin.mpress.classes.DialogW;

public final class CalcBmiWeightResultListener implements DialogW.Resultant {
  private final calc_bmi fragment;

  public CalcBmiWeightResultListener(calc_bmi fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void result(float weight) {
    this.fragment.onWeightSelected(weight);
  }
}

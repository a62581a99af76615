package taltelin.mpress;

import taltelin.mpress.classes.DialogL;

/**
 * Receives the height chosen in the length dialog and hands it to the BMI fragment.
 */
public final class CalcBmiHeightResultListener implements DialogL.Resultant {
  private final calc_bmi fragment;

  public CalcBmiHeightResultListener(calc_bmi calc_bmi) {
    this.fragment = calc_bmi;
  }

  @Override
  public final void result(int i) {
    this.fragment.onHeightSelected(i);
  }
}

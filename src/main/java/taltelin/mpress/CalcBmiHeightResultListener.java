/*
 * Takes the integer height chosen in a DialogL and hands it to calc_bmi's onHeightSelected, which
 * stores it and recalculates.
 */
package taltelin.mpress;

import taltelin.mpress.classes.DialogL;

public final class CalcBmiHeightResultListener implements DialogL.Resultant {
  private final calc_bmi fragment;

  public CalcBmiHeightResultListener(calc_bmi fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void result(int height) {
    this.fragment.onHeightSelected(height);
  }
}

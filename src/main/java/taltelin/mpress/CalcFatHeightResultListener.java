/*
 * Takes the integer height chosen in a DialogL and hands it to calc_fat's onHeightSelected, which
 * saves it and recalculates.
 */
package taltelin.mpress;

import taltelin.mpress.classes.DialogL;

public final class CalcFatHeightResultListener implements DialogL.Resultant {
  private final calc_fat fragment;

  public CalcFatHeightResultListener(calc_fat fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void result(int height) {
    this.fragment.onHeightSelected(height);
  }
}

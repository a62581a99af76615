/*
 * Takes the integer chosen in a DialogL for the talia measurement and hands it to calc_fat's
 * onTaliaSelected for recalculation.
 */
package taltelin.mpress;

import taltelin.mpress.classes.DialogL;

public final class CalcFatTaliaResultListener implements DialogL.Resultant {
  private final calc_fat fragment;

  public CalcFatTaliaResultListener(calc_fat fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void result(int waist) {
    this.fragment.onTaliaSelected(waist);
  }
}

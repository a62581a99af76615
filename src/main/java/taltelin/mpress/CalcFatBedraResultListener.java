/*
 * Takes the integer chosen in a DialogL for the bedra measurement and hands it to calc_fat's
 * onBedraSelected for recalculation.
 */
package taltelin.mpress;

import taltelin.mpress.classes.DialogL;

public final class CalcFatBedraResultListener implements DialogL.Resultant {
  private final calc_fat fragment;

  public CalcFatBedraResultListener(calc_fat fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void result(int hips) {
    this.fragment.onBedraSelected(hips);
  }
}

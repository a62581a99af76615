package taltelin.mpress;

import taltelin.mpress.classes.DialogL;

/**
 * Passes the hip value chosen in the length dialog to the body fat fragment.
 */
public final class CalcFatBedraResultListener implements DialogL.Resultant {
  private final calc_fat fragment;

  public CalcFatBedraResultListener(calc_fat calc_fat) {
    this.fragment = calc_fat;
  }

  @Override
  public final void result(int i) {
    this.fragment.onBedraSelected(i);
  }
}

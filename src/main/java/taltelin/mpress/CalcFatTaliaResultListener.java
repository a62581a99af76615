package taltelin.mpress;

import taltelin.mpress.classes.DialogL;

/**
 * Passes the waist value chosen in the length dialog to the body fat fragment.
 */
public final class CalcFatTaliaResultListener implements DialogL.Resultant {
  private final calc_fat fragment;

  public CalcFatTaliaResultListener(calc_fat calc_fat) {
    this.fragment = calc_fat;
  }

  @Override
  public final void result(int i) {
    this.fragment.onTaliaSelected(i);
  }
}

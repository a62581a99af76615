/*
 * Forwards a click on the calc_fat bedra field to that fragment's onBedraClick, passing the
 * clicked view along unchanged.
 */
package taltelin.mpress;

import android.view.View;

public final class CalcFatBedraClickListener implements View.OnClickListener {
  private final calc_fat fragment;

  public CalcFatBedraClickListener(calc_fat fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    this.fragment.onBedraClick(view);
  }
}

/*
 * Forwards a click on the calc_fat height field to that fragment's onHeightClick, passing the
 * clicked view along unchanged.
 */
package taltelin.mpress;

import android.view.View;

public final class CalcFatHeightClickListener implements View.OnClickListener {
  private final calc_fat fragment;

  public CalcFatHeightClickListener(calc_fat fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    this.fragment.onHeightClick(view);
  }
}

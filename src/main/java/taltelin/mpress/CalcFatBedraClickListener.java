package taltelin.mpress;

import android.view.View;

/**
 * Opens the hip picker when the body fat hip field is tapped.
 */
public final class CalcFatBedraClickListener implements View.OnClickListener {
  private final calc_fat fragment;

  public CalcFatBedraClickListener(calc_fat calc_fat) {
    this.fragment = calc_fat;
  }

  @Override
  public final void onClick(View view) {
    this.fragment.onBedraClick(view);
  }
}

package taltelin.mpress;

import android.view.View;

/**
 * Forwards clicks on the goal waist row to the FirstStart2 screen.
 */
public final class FirstStart2WaistClickListener implements View.OnClickListener {
   private final FirstStart2 start;

   public FirstStart2WaistClickListener(FirstStart2 start) {
      this.start = start;
   }

   @Override
   public final void onClick(View view) {
      this.start.onWaistClick(view);
   }
}

/*
 * Forwards clicks to FirstStart2.onSkipClick on the FirstStart2 instance held here, passing the
 * clicked view.
 */
package taltelin.mpress;

import android.view.View;

public final class FirstStart2SkipClickListener implements View.OnClickListener {
   private final FirstStart2 start;

   public FirstStart2SkipClickListener(FirstStart2 start) {
      this.start = start;
   }

   @Override
   public final void onClick(View view) {
      this.start.onSkipClick(view);
   }
}

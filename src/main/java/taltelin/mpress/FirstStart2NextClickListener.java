/*
 * Forwards clicks from the view it is attached to on to FirstStart2.onNextClick, passing the view
 * along.
 */
package taltelin.mpress;

import android.view.View;

public final class FirstStart2NextClickListener implements View.OnClickListener {
   private final FirstStart2 start;

   public FirstStart2NextClickListener(FirstStart2 start) {
      this.start = start;
   }

   @Override
   public final void onClick(View view) {
      this.start.onNextClick(view);
   }
}

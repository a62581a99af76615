/*
 * Delegates long clicks to FirstStart2.onPhotoLongClick and returns its result as Android's
 * consumed flag for the long press.
 */
package taltelin.mpress;

import android.view.View;

public final class FirstStart2PhotoLongClickListener implements View.OnLongClickListener {
   private final FirstStart2 start;

   public FirstStart2PhotoLongClickListener(FirstStart2 start) {
      this.start = start;
   }

   @Override
   public final boolean onLongClick(View view) {
      return this.start.onPhotoLongClick(view);
   }
}

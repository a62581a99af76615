/*
 * Sends every click of the view it is attached to on to Activitys.onStartClick, passing the
 * clicked view along.
 */
package taltelin.mpress;

import android.view.View;

public final class ActivitysViewClickListener implements View.OnClickListener {
   private final Activitys activitys;

   public ActivitysViewClickListener(Activitys activitys) {
      this.activitys = activitys;
   }

   @Override
   public final void onClick(View view) {
      activitys.onStartClick(view);
   }
}

/*
 * Relays AdapterView item clicks to Activitys.onExerciseItemClick with all four arguments
 * unchanged. The listener keeps no state beyond the Activitys reference.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.AdapterView;

public final class ActivitysItemClickListener implements AdapterView.OnItemClickListener {
   private final Activitys activitys;

   public ActivitysItemClickListener(Activitys activitys) {
      this.activitys = activitys;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      activitys.onExerciseItemClick(parent, view, position, id);
   }
}

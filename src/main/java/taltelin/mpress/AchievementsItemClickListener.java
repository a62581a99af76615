/*
 * Relays list item clicks to Achievements.onAchievementItemClick, passing the parent, view,
 * position and id through unchanged. All selection handling stays in the Achievements instance
 * held here.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.AdapterView;

public final class AchievementsItemClickListener implements AdapterView.OnItemClickListener {
   private final Achievements achievements;

   public AchievementsItemClickListener(Achievements achievements) {
      this.achievements = achievements;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      achievements.onAchievementItemClick(parent, view, position, id);
   }
}

/*
 * Adapts AchViewer.Resultant to Achievements: when the viewer reports a result, this calls
 * onAchViewerOk on the Achievements instance given at construction.
 */
package taltelin.mpress;

import taltelin.mpress.classes.ach.AchViewer;

public final class AchievementsAchResultListener implements AchViewer.Resultant {
   private final Achievements achievements;

   public AchievementsAchResultListener(Achievements achievements) {
      this.achievements = achievements;
   }

   @Override
   public final void result() {
      achievements.onAchViewerOk();
   }
}

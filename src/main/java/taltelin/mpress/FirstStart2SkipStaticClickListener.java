/*
 * A stateless click listener shared through the single INSTANCE; the private constructor prevents
 * other instances. Each click calls the static FirstStart2.onSkipStatic.
 */
package taltelin.mpress;

import android.view.View;

public final class FirstStart2SkipStaticClickListener implements View.OnClickListener {
   public static final FirstStart2SkipStaticClickListener INSTANCE = new FirstStart2SkipStaticClickListener();

   private FirstStart2SkipStaticClickListener() {
   }

   @Override
   public final void onClick(View view) {
      FirstStart2.onSkipStatic(view);
   }
}

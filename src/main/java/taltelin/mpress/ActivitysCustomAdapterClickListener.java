/*
 * Routes a click on a view to the CustomAdapter's onCheckClick. The adapter receives the clicked
 * view along with the ViewHolderActivitys that was captured when this listener was built.
 */
package taltelin.mpress;

import android.view.View;

public final class ActivitysCustomAdapterClickListener implements View.OnClickListener {
   private final Activitys.CustomAdapter adapter;
   private final Activitys.ViewHolderActivitys holder;

   public ActivitysCustomAdapterClickListener(Activitys.CustomAdapter adapter, Activitys.ViewHolderActivitys holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      adapter.onCheckClick(holder, view);
   }
}

package taltelin.mpress;

import android.content.DialogInterface;

/**
 * Stateless, so one shared instance serves every dialog; the handler is static on AddMeasure.
 */
public final class AddMeasureDeleteCancelListener implements DialogInterface.OnClickListener {
   public static final AddMeasureDeleteCancelListener INSTANCE = new AddMeasureDeleteCancelListener();

   private AddMeasureDeleteCancelListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      AddMeasure.onDeleteCancelled(dialog, which);
   }
}

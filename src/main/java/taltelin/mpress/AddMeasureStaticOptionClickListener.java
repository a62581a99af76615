package taltelin.mpress;

import android.content.DialogInterface;

/**
 * Stateless, so one shared instance serves every dialog; the handler is static on AddMeasure.
 */
public final class AddMeasureStaticOptionClickListener implements DialogInterface.OnClickListener {
   public static final AddMeasureStaticOptionClickListener INSTANCE = new AddMeasureStaticOptionClickListener();

   private AddMeasureStaticOptionClickListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      AddMeasure.onOptionSelected(dialog, which);
   }
}

package taltelin.mpress;

import android.content.DialogInterface;

/**
 * Stateless shared instance; the static handler on Backup receives the dialog and the chosen
 * index.
 */
public final class BackupDialogOptionListener implements DialogInterface.OnClickListener {
   public static final BackupDialogOptionListener INSTANCE = new BackupDialogOptionListener();

   private BackupDialogOptionListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Backup.onDialogOption(dialog, which);
   }
}

package taltelin.mpress;

import android.content.DialogInterface;

/**
 * Stateless shared instance; the static handler on Backup receives the dialog and the chosen
 * index.
 */
public final class BackupImportCancelListener implements DialogInterface.OnClickListener {
   public static final BackupImportCancelListener INSTANCE = new BackupImportCancelListener();

   private BackupImportCancelListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Backup.onImportCancelled(dialog, which);
   }
}

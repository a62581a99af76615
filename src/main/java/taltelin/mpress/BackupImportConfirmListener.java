/*
 * Carries a Uri into a dialog click handler. Each button press is forwarded to
 * Backup.onImportConfirmed together with that Uri, the dialog and the button id.
 */
package taltelin.mpress;

import android.content.DialogInterface;
import android.net.Uri;

public final class BackupImportConfirmListener implements DialogInterface.OnClickListener {
   private final Backup backup;
   private final Uri uri;

   public BackupImportConfirmListener(Backup backup, Uri uri) {
      this.backup = backup;
      this.uri = uri;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.backup.onImportConfirmed(this.uri, dialog, which);
   }
}

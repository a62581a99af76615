/*
 * Bound to one ViewTrainDone instance, this dialog button listener passes the dialog and the
 * pressed button index to that instance's onOptionsDialogPositiveClick handler.
 */
package taltelin.mpress;

import android.content.DialogInterface;

public final class ViewTrainDoneInstanceClickListener implements DialogInterface.OnClickListener {
  private final ViewTrainDone viewTrainDone;

  public ViewTrainDoneInstanceClickListener(ViewTrainDone viewTrainDone) {
    this.viewTrainDone = viewTrainDone;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.viewTrainDone.onOptionsDialogPositiveClick(dialog, which);
  }
}

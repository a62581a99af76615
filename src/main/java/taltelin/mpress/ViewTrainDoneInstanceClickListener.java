package taltelin.mpress;

import android.content.DialogInterface;

/**
 * Forwarder for the positive button of the options dialog, bound to one screen instance.
 */
public final class ViewTrainDoneInstanceClickListener implements DialogInterface.OnClickListener {
  private final ViewTrainDone viewTrainDone;

  public ViewTrainDoneInstanceClickListener(ViewTrainDone viewTrainDone) {
    this.viewTrainDone = viewTrainDone;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // The dialog and button index pass through unchanged so the screen can tell which button
    // fired.
    this.viewTrainDone.onOptionsDialogPositiveClick(dialogInterface, i);
  }
}

/*
 * A single shared listener with no state that hands the dialog and button index to the static
 * ViewTrainDone.onOptionsDialogNegativeClick; callers use INSTANCE.
 */
package taltelin.mpress;

import android.content.DialogInterface;

public final class ViewTrainDoneStaticClickListener implements DialogInterface.OnClickListener {
  public static final ViewTrainDoneStaticClickListener INSTANCE = new ViewTrainDoneStaticClickListener();

  private ViewTrainDoneStaticClickListener() {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ViewTrainDone.onOptionsDialogNegativeClick(dialog, which);
  }
}

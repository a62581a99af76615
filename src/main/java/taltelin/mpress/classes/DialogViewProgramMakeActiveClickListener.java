/*
 * Click handler for a program dialog's "make active" button. It holds the train index, program,
 * dialog, activity and result listener fixed at construction, and passes them with the clicked
 * view to DialogViewProgram.onMakeActiveClick.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class DialogViewProgramMakeActiveClickListener implements View.OnClickListener {
    private final int currentTrain;
    private final Complex complex;
    private final Dialog dialog;
    private final Activity activity;
    private final DialogViewProgram.DialogViewProgramI listener;

    public DialogViewProgramMakeActiveClickListener(int currentTrain, Complex complex, Dialog dialog, Activity activity, DialogViewProgram.DialogViewProgramI listener) {
        this.currentTrain = currentTrain;
        this.complex = complex;
        this.dialog = dialog;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // The five captured values go in the order the static handler declares them, with the
        // clicked view last.
        DialogViewProgram.onMakeActiveClick(this.currentTrain, this.complex, this.dialog, this.activity, this.listener, view);
    }
}

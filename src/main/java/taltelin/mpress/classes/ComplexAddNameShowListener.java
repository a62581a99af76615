/*
 * When a dialog is shown, hands the captured name EditText and the shown dialog to
 * ComplexAdd.onNameDialogShow.
 */
package taltelin.mpress.classes;

import android.content.DialogInterface;
import android.widget.EditText;

public final class ComplexAddNameShowListener implements DialogInterface.OnShowListener {
    private final EditText nameText;

    public ComplexAddNameShowListener(EditText nameText) {
        this.nameText = nameText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ComplexAdd.onNameDialogShow(this.nameText, dialogInterface);
    }
}

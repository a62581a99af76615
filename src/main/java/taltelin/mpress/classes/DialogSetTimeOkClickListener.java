/*
 * Click handler for the OK button of DialogSetTime that passes the result callback, the time
 * array, the set-all checkbox and the dialog to DialogSetTime.onOkClick.
 */
package taltelin.mpress.classes;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

public final class DialogSetTimeOkClickListener implements View.OnClickListener {
    private final DialogSetTime.DialogSetTimeResult listener;
    /**
     * An array lets other code change the held value after construction, unlike an immutable
     * Integer, and onOkClick reads it when the click happens.
     */
    private final Integer[] result;
    private final CheckBox setAllBox;
    private final Dialog dialog;

    public DialogSetTimeOkClickListener(DialogSetTime.DialogSetTimeResult listener, Integer[] result, CheckBox setAllBox, Dialog dialog) {
        this.listener = listener;
        this.result = result;
        this.setAllBox = setAllBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogSetTime.onOkClick(this.listener, this.result, this.setAllBox, this.dialog, view);
    }
}

/*
 * Shows a dialog to create a reminder (nid -1) or to edit an existing one, filled from a
 * NotificationClass. Its listeners are given the same NotificationClass and dialog, and the static
 * handlers below change that object in place and refresh the views. Nothing is stored until Save
 * passes validation and calls nc.save(). Delete and Save call the optional NotifResult callback
 * before they dismiss, so the caller can refresh its list.
 */
package taltelin.mpress.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;

import taltelin.mpress.R;
import taltelin.mpress.classes.NotificationClass;

public class NotificationDialog {
    public interface NotifResult{
        void resultant();
    }

    public static void init(Activity context, int nid, NotifResult notifResult){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_notif);
        // A nid of -1 builds a new, unsaved reminder. Any other value loads the stored one and
        // switches the title and the Delete button.
        final NotificationClass nc = nid==-1?new NotificationClass(context): new NotificationClass(context, nid);
        ((EditText)dialog.findViewById(R.id.dnName)).setText(nc.name);
        ((TextView)dialog.findViewById(R.id.dnTitle)).setText(context.getString(nc.nid==-1?R.string.dntitle1:R.string.dntitle2));
        ((TextView)dialog.findViewById(R.id.dnTime)).setText(Utils.getDateLine(nc.time, "t"));
        ((RadioButton)dialog.findViewById(R.id.dnT1)).setChecked(nc.repeatType==1);
        ((RadioButton)dialog.findViewById(R.id.dnT2)).setChecked(nc.repeatType==2);
        // The weekday picker row is visible only for repeat type 2.
        dialog.findViewById(R.id.dnT2LL).setVisibility((nc.repeatType==2?View.VISIBLE:View.GONE));
        dialog.findViewById(R.id.dnT1).setOnClickListener(new NotificationDialogEveryDayClickListener(nc, dialog));
        dialog.findViewById(R.id.dnT2).setOnClickListener(new NotificationDialogWeekDaysClickListener(nc, dialog));
        ArrayList<String> d = Utils.getWeekDays();
        Integer[] l = {R.id.lldof1, R.id.lldof2, R.id.lldof3, R.id.lldof4, R.id.lldof5, R.id.lldof6, R.id.lldof7};
        // Fills seven day labels. The index i matches both the position in dof and the order of
        // getWeekDays.
        for (int i = 0; i <= 6; i++) {
            final int ic = i;
            final TextView tv = dialog.findViewById(l[i]);
            // A selected label uses the inverse text colour, and onDayClick keeps this same
            // pairing when it toggles.
            tv.setSelected(nc.dof.get(ic));
            tv.setTextColor(ContextCompat.getColor(context, tv.isSelected() ? R.color.whiteTextOnAccent : R.color.colorAccent));
            tv.setText(d.get(i));
            tv.setOnClickListener(new NotificationDialogDayClickListener(tv, context, nc, ic));
        }
        dialog.findViewById(R.id.dnTime).setOnClickListener(new NotificationDialogTimeClickListener(context, nc, dialog));
        dialog.findViewById(R.id.dnCancel).setOnClickListener(new NotificationDialogCancelClickListener(dialog));
        // A new reminder has nothing to delete, so the button is hidden.
        dialog.findViewById(R.id.dnDelete).setVisibility(nc.nid==-1?View.GONE:View.VISIBLE);
        dialog.findViewById(R.id.dnDelete).setOnClickListener(new NotificationDialogDeleteClickListener(nc, notifResult, dialog));
        dialog.findViewById(R.id.dnSet).setOnClickListener(new NotificationDialogSaveClickListener(nc, dialog, context, notifResult));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            // Sets the width from Utils.getDialogWidth, and the height wraps the content.
            dialog.getWindow().setLayout(Utils.getDialogWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * Selecting "every day" keeps the dof flags and only hides their row, so switching back
     * restores the earlier choice.
     */
    static void onEveryDayClick(NotificationClass nc, Dialog dialog, View v) {
        nc.repeatType = 1;
        dialog.findViewById(R.id.dnT2LL).setVisibility((nc.repeatType==2?View.VISIBLE:View.GONE));
    }

    static void onWeekDaysClick(NotificationClass nc, Dialog dialog, View v) {
        nc.repeatType = 2;
        dialog.findViewById(R.id.dnT2LL).setVisibility((nc.repeatType==2?View.VISIBLE:View.GONE));
    }

    static void onDayClick(TextView tv, Activity context, NotificationClass nc, int ic, View v) {
        tv.setSelected(!tv.isSelected());
        tv.setTextColor(ContextCompat.getColor(context, tv.isSelected() ? R.color.whiteTextOnAccent : R.color.colorAccent));
        // The label's selected state is the source of truth and is copied into dof at the same
        // index.
        nc.dof.set(ic, tv.isSelected());
    }

    static void onTimeSet(NotificationClass nc, Dialog dialog, TimePicker timePicker, int hourOfDay, int minute) {
        // Only the hour and minute are replaced, and the date fields of nc.time stay as they were.
        nc.time.set(Calendar.HOUR_OF_DAY, hourOfDay);
        nc.time.set(Calendar.MINUTE, minute);
        ((TextView) dialog.findViewById(R.id.dnTime)).setText(Utils.getDateLine(nc.time, "t"));
    }

    static void onTimeClick(Activity context, NotificationClass nc, Dialog dialog, View v) {
        // Opens the picker at the reminder's current time, with a 24-hour clock since the last
        // argument is true.
        new TimePickerDialog(context, new NotificationDialogTimeSetListener(nc, dialog), nc.time.get(Calendar.HOUR_OF_DAY), nc.time.get(Calendar.MINUTE), true).show();
    }

    static void onCancelClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    static void onDeleteClick(NotificationClass nc, NotifResult notifResult, Dialog dialog, View v) {
        nc.delete();
        if(notifResult!=null) notifResult.resultant();
        dialog.dismiss();
    }

    static void onSaveClick(NotificationClass nc, Dialog dialog, Activity context, NotifResult notifResult, View v) {
        // The name is read only here, so typing is not kept if the dialog is cancelled.
        nc.name = ((EditText)dialog.findViewById(R.id.dnName)).getText().toString();
        if(nc.name.equals("")){
            Utils.toast(context, context.getString(R.string.dnNameNoToast));
            return;
        }
        // Fails only when repeat type is 2 and checkDof() is false. For example, repeat type 1
        // skips the day check.
        if(!(nc.repeatType!=2 || nc.checkDof())){
            Utils.toast(context, context.getString(R.string.dofToastSelect));
            return;
        }
        nc.save();
        if(notifResult!=null) notifResult.resultant();
        dialog.dismiss();
    }
}

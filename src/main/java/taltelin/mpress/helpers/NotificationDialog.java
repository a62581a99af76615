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
        // A nid of -1 means a new notification. It also picks the title and hides Delete below.
        final NotificationClass nc = nid==-1?new NotificationClass(context): new NotificationClass(context, nid);
        ((EditText)dialog.findViewById(R.id.dnName)).setText(nc.name);
        ((TextView)dialog.findViewById(R.id.dnTitle)).setText(context.getString(nc.nid==-1?R.string.dntitle1:R.string.dntitle2));
        ((TextView)dialog.findViewById(R.id.dnTime)).setText(Utils.getDateLine(nc.time, "t"));
        ((RadioButton)dialog.findViewById(R.id.dnT1)).setChecked(nc.repeatType==1);
        ((RadioButton)dialog.findViewById(R.id.dnT2)).setChecked(nc.repeatType==2);
        // The weekday row only shows for repeat type 2.
        dialog.findViewById(R.id.dnT2LL).setVisibility((nc.repeatType==2?View.VISIBLE:View.GONE));
        dialog.findViewById(R.id.dnT1).setOnClickListener(v -> {
            nc.repeatType = 1;
            dialog.findViewById(R.id.dnT2LL).setVisibility((nc.repeatType==2?View.VISIBLE:View.GONE));
        });
        dialog.findViewById(R.id.dnT2).setOnClickListener(v -> {
            nc.repeatType = 2;
            dialog.findViewById(R.id.dnT2LL).setVisibility((nc.repeatType==2?View.VISIBLE:View.GONE));
        });
        ArrayList<String> d = Utils.getWeekDays();
        // nc.dof is indexed 0..6 in the same order as these views and Utils.getWeekDays(), so the
        // three lists must stay aligned.
        Integer[] l = {R.id.lldof1, R.id.lldof2, R.id.lldof3, R.id.lldof4, R.id.lldof5, R.id.lldof6, R.id.lldof7};
        for (int i = 0; i <= 6; i++) {
            final int ic = i;
            final TextView tv = dialog.findViewById(l[i]);
            // The selected state doubles as the stored flag. The click handler flips it and writes
            // it back into nc.dof.
            tv.setSelected(nc.dof.get(ic));
            tv.setTextColor(ContextCompat.getColor(context, tv.isSelected() ? R.color.whiteTextOnAccent : R.color.colorAccent));
            tv.setText(d.get(i));
            tv.setOnClickListener(v -> {
                tv.setSelected(!tv.isSelected());
                tv.setTextColor(ContextCompat.getColor(context, tv.isSelected() ? R.color.whiteTextOnAccent : R.color.colorAccent));
                nc.dof.set(ic, tv.isSelected());
            });
        }
        // Only hour and minute are changed. The date part of nc.time is kept as is. The picker
        // uses a 24-hour clock.
        dialog.findViewById(R.id.dnTime).setOnClickListener(v -> new TimePickerDialog(context, (timePicker, i, i1) -> {
            nc.time.set(Calendar.HOUR_OF_DAY, i);
            nc.time.set(Calendar.MINUTE, i1);
            ((TextView) dialog.findViewById(R.id.dnTime)).setText(Utils.getDateLine(nc.time, "t"));
        }, nc.time.get(Calendar.HOUR_OF_DAY), nc.time.get(Calendar.MINUTE), true).show());
        dialog.findViewById(R.id.dnCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.dnDelete).setVisibility(nc.nid==-1?View.GONE:View.VISIBLE);
        // Only reachable for existing notifications, because the button is hidden when nid is -1.
        dialog.findViewById(R.id.dnDelete).setOnClickListener(v -> {
            nc.delete();
            if(notifResult!=null) notifResult.resultant();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.dnSet).setOnClickListener(v -> {
            nc.name = ((EditText)dialog.findViewById(R.id.dnName)).getText().toString();
            // An empty name blocks saving and the dialog stays open.
            if(nc.name.equals("")){
                Utils.toast(context, context.getString(R.string.dnNameNoToast));
                return;
            }
            // Type 2 needs at least one day picked, as checked by checkDof. Other types skip the
            // check.
            if(!(nc.repeatType!=2 || nc.checkDof())){
                Utils.toast(context, context.getString(R.string.dofToastSelect));
                return;
            }
            nc.save();
            // The callback runs only after a save or delete, never on cancel.
            if(notifResult!=null) notifResult.resultant();
            dialog.dismiss();
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window is made transparent so the layout's own background shows, then sized to
            // the app's dialog width.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dialog.getWindow().setLayout(Utils.getDialogWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}

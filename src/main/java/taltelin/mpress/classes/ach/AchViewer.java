/*
 * Builds and shows a modal dialog for one achievement, chosen by an integer id and filled from
 * Ach's name, description, icon and completion date. The two init overloads run the same steps:
 * one creates its own Dialog from the activity, the other sets up a Dialog the caller passes in.
 * The dialog has two looks. If Ach returns a non-empty completion date, it shows the full icon,
 * the medal and a completion line; otherwise the icon is blurred, greyed and faded, and the
 * caller's date text is shown if it is non-empty. Pressing OK dismisses the dialog and then runs
 * the Resultant callback, if one was given.
 */
package taltelin.mpress.classes.ach;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

import taltelin.mpress.R;
import taltelin.mpress.helpers.Utils;

public class AchViewer {

    /**
     * Callback for the dialog's close. In the shown code only the OK button's click runs it, after
     * the dismiss.
     */
    public interface Resultant{
        void result();
    }

    /**
     * The date argument is read only when the achievement is not completed. There it must be
     * non-null, because equals is called on it. res may be null.
     */
    public static void init(Activity activity, int aid, String date, Resultant res){
        Dialog dialog = new Dialog(activity);
        // Android requires requestWindowFeature before setContentView and throws if content was
        // already added, so this order must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ach_view);
        ((TextView)dialog.findViewById(R.id.davName)).setText(Ach.getName(activity, aid));
        ((TextView)dialog.findViewById(R.id.davDescr)).setText(Ach.getDescr(activity, aid));
        // A null and an empty completion date both count as not completed, so both take the else
        // branch.
        String cmpd = Ach.completedDate(activity, aid);
        if (cmpd!=null && !cmpd.equals("")){
            Glide.with(activity).load(Ach.getIcon(aid)).into(((ImageView)dialog.findViewById(R.id.davIcon)));
            Glide.with(activity).load(R.drawable.ach_medal).into(((ImageView)dialog.findViewById(R.id.davMedal)));
            dialog.findViewById(R.id.davComment).setVisibility(View.GONE);
            // The completion line joins the completed label and the stored date, reparsed to a
            // Calendar and shown through Utils.getDotDate, then ends with a period.
            dialog.findViewById(R.id.davCompleted).setVisibility(View.VISIBLE);
            ((TextView)dialog.findViewById(R.id.davCompleted)).setText(String.format("%s %s.", activity.getString(R.string.lc_completed), Utils.getDotDate(Utils.getCalendar(cmpd))));
        }else{
            // INVISIBLE keeps the space of the two lines in the layout, while GONE below removes
            // aLine0 and the completion line from the layout entirely.
            dialog.findViewById(R.id.aLine1).setVisibility(View.INVISIBLE);
            dialog.findViewById(R.id.aLine2).setVisibility(View.INVISIBLE);
            dialog.findViewById(R.id.aLine0).setVisibility(View.GONE);
            dialog.findViewById(R.id.davCompleted).setVisibility(View.GONE);
            // An empty date hides the comment. Otherwise it reads "<completed label>: <date>",
            // with the date shown exactly as passed in.
            if (date.equals("")){
                dialog.findViewById(R.id.davComment).setVisibility(View.GONE);
            }else{
                dialog.findViewById(R.id.davComment).setVisibility(View.VISIBLE);
                ((TextView)dialog.findViewById(R.id.davComment)).setText(String.format(Locale.US, "%s: %s", activity.getString(R.string.lc_completed), date));
            }
            // Alpha 0.2 draws the icon and medal at 20% opacity, on top of the blur and grayscale
            // below.
            dialog.findViewById(R.id.davIcon).setAlpha(0.2f);
            dialog.findViewById(R.id.davMedal).setAlpha(0.2f);
            // MultiTransformation applies its transformations in order: a blur with radius 14 and
            // sampling 1, then grayscale.
            Glide.with(activity).load(Ach.getIcon(aid)).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(14, 1), new GrayscaleTransformation()))).into(((ImageView)dialog.findViewById(R.id.davIcon)));
            Glide.with(activity).load(R.drawable.ach_medal_list_not_done).into(((ImageView)dialog.findViewById(R.id.davMedal)));
        }
        // The dialog is dismissed before the callback runs, so the callback may open another
        // dialog without this one still showing.
        dialog.findViewById(R.id.davOk).setOnClickListener(view -> {
            dialog.dismiss();
            if (res!=null) res.result();
        });
        // getWindow can be null, so all window styling is guarded. A transparent background lets
        // the layout's own background show. The width comes from Utils.getDialogWidth with an
        // argument of 94, and the height wraps the content.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dialog.getWindow().setLayout(Utils.getDialogWidth(activity, 94), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
    /**
     * Runs the same steps on a caller-supplied dialog. Because requestWindowFeature is called
     * here, the dialog must not have content set yet.
     */
    public static void init(Dialog dialog, Activity activity, int aid, String date, Resultant res){
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ach_view);
        ((TextView)dialog.findViewById(R.id.davName)).setText(Ach.getName(activity, aid));
        ((TextView)dialog.findViewById(R.id.davDescr)).setText(Ach.getDescr(activity, aid));
        String cmpd = Ach.completedDate(activity, aid);
        if (cmpd!=null && !cmpd.equals("")){
            Glide.with(activity).load(Ach.getIcon(aid)).into(((ImageView)dialog.findViewById(R.id.davIcon)));
            Glide.with(activity).load(R.drawable.ach_medal).into(((ImageView)dialog.findViewById(R.id.davMedal)));
            dialog.findViewById(R.id.davComment).setVisibility(View.GONE);
            dialog.findViewById(R.id.davCompleted).setVisibility(View.VISIBLE);
            ((TextView)dialog.findViewById(R.id.davCompleted)).setText(String.format("%s %s.", activity.getString(R.string.lc_completed), Utils.getDotDate(Utils.getCalendar(cmpd))));
        }else{
            dialog.findViewById(R.id.aLine1).setVisibility(View.INVISIBLE);
            dialog.findViewById(R.id.aLine2).setVisibility(View.INVISIBLE);
            dialog.findViewById(R.id.aLine0).setVisibility(View.GONE);
            dialog.findViewById(R.id.davCompleted).setVisibility(View.GONE);
            if (date.equals("")){
                dialog.findViewById(R.id.davComment).setVisibility(View.GONE);
            }else{
                dialog.findViewById(R.id.davComment).setVisibility(View.VISIBLE);
                ((TextView)dialog.findViewById(R.id.davComment)).setText(String.format(Locale.US, "%s: %s", activity.getString(R.string.lc_completed), date));
            }
            dialog.findViewById(R.id.davIcon).setAlpha(0.2f);
            dialog.findViewById(R.id.davMedal).setAlpha(0.2f);
            Glide.with(activity).load(Ach.getIcon(aid)).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(14, 1), new GrayscaleTransformation()))).into(((ImageView)dialog.findViewById(R.id.davIcon)));
            Glide.with(activity).load(R.drawable.ach_medal_list_not_done).into(((ImageView)dialog.findViewById(R.id.davMedal)));
        }
        dialog.findViewById(R.id.davOk).setOnClickListener(view -> {
            dialog.dismiss();
            if (res!=null) res.result();
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dialog.getWindow().setLayout(Utils.getDialogWidth(activity, 94), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}

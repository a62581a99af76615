package taltelin.mpress.classes;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import taltelin.mpress.R;

/**
 * Shows a title and text in a bottom sheet style dialog with a single button that only closes it;
 * nothing is reported back to the caller. The dialog is returned so a caller can set its own button.
 */
public class DialogExerciseInfo {
    public static Dialog init(Activity context, String title, String txt){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exercise_info);
        ((TextView) dialog.findViewById(R.id.deiTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.deiText)).setText(txt);
        dialog.findViewById(R.id.deiOk).setOnClickListener(new DialogExerciseInfoOkClickListener(dialog));
        // The window can be null, so styling is skipped rather than crashing; the dialog still
        // shows with default looks.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogSlideBottom;
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }

    static void onOkClick(Dialog dialog, View v) {
        dialog.dismiss();
    }
}

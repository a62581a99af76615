package taltelin.mpress.classes;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import taltelin.mpress.Money2;
import taltelin.mpress.R;

/**
 * The Pro flag lives in "myprefs" under "isPro"; only Money2 writes it, after the store reports a purchase.
 */
public class Money {
    public static boolean isProEnabled(Context c) {
        // A missing key reads as false, so Pro stays off until the flag is written.
        return c.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isPro", false);
    }

    /**
     * Buy starts Money2 from the given activity. Close only dismisses the dialog.
     */
    public static void showProDialogue(Activity a) {
        new AlertDialog.Builder(a)
                .setTitle(R.string.pro_title)
                .setMessage(R.string.pro_message)
                .setPositiveButton(R.string.pro_buy, (dialog, which) -> Money2.Start(a))
                .setNegativeButton(R.string.pro_close, (dialog, which) -> dialog.dismiss())
                .show();
    }
}

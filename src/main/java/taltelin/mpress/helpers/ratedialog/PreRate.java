/*
 * Runs a rating flow for an Android activity made of three dialogs: an ask dialog, a star dialog
 * and a feedback dialog that hands an email to a chooser. showIfNeed asks TimeSettings whether the
 * ask dialog is due and checks the network. If either check fails, the star dialog opens only when
 * showme was set. A rating of five opens the store listing, and any other rating opens the
 * feedback dialog. Show-mode values written to TimeSettings record progress: 1 once the ask dialog
 * is shown, and 2 after "never" or a rating is submitted.
 */
package taltelin.mpress.helpers.ratedialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Locale;

import taltelin.mpress.R;
import taltelin.mpress.classes.Money;
import taltelin.mpress.helpers.Utils;

public class PreRate {
    private String title = "";
    private String mess = "";
    private WeakReference<Context> cntxRef;

    private Activity activity;
    private PreRate(){}
    private boolean showme = false;

    /**
     * The constructor is private, so this is the only way to get an instance, and each call also
     * records the first start time through TimeSettings. The same activity is kept both directly
     * and through a weak reference. A null showme throws a NullPointerException when it is unboxed
     * into the boolean field.
     */
    public static PreRate init(Activity activity, Boolean showme){
        PreRate dialog = new PreRate();
        TimeSettings.setFirstStartTime(activity);
        dialog.activity = activity;
        dialog.cntxRef = new WeakReference<>(activity);
        dialog.showme = showme;
        return dialog;
    }
    /**
     * Returns false when the connectivity service or the active network info is null. A network
     * that is still connecting counts as connected.
     */
    public static boolean isConnected(Context ac) {
        ConnectivityManager cm = (ConnectivityManager) ac.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = null;
        if (cm!=null) netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Values set here only matter to showFeedbackDialog, where an empty string keeps the text from
     * the layout. Null values would make the equals checks there throw.
     */
    public PreRate setDialogText(String title, String messsage){
        this.title = title;
        this.mess = messsage;
        return this;
    }

    public void showIfNeed(){
        // The ask dialog needs both a due time and a connection. Otherwise, setting showme skips
        // straight to the star dialog.
        if (TimeSettings.needShowPreRateDialog(cntxRef.get()) && isConnected(cntxRef.get())){
            showRateDialog();
        } else {
            if (showme) showPreStarsDialog();
        }
    }

    private void showRateDialog(){
        final Dialog dialog = new Dialog(cntxRef.get());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        dialog.findViewById(R.id.drNever).setOnClickListener(view -> {
            // Mode 2 is also written when a rating is submitted.
            TimeSettings.setShowMode(cntxRef.get(), 2);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.drLater).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.drRate).setOnClickListener(v -> {
            dialog.dismiss();
            showPreStarsDialog();
        });
        // The window setup is the same in all three dialogs: a transparent background, the
        // DialogPoint animation style, a width from Utils.getDialogWidth and a wrap-content
        // height.
        if (dialog.getWindow()!=null){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dialog.getWindow().setLayout(Utils.getDialogWidth(activity, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        // The mode and time are saved right after showing, so "Later" leaves mode 1 with this
        // showing's timestamp.
        TimeSettings.setShowMode(cntxRef.get(), 1);
        TimeSettings.saveLastShowTime(cntxRef.get());
    }

    private void showPreStarsDialog(){
        final Dialog dialog = new Dialog(cntxRef.get());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate2);
        RatingBar ratingBar = dialog.findViewById(R.id.dr2Rating);
        dialog.findViewById(R.id.dr2Later).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.dr2Rate).setOnClickListener(view -> {
            TimeSettings.setShowMode(cntxRef.get(), 2);
            dialog.dismiss();
            // Only a progress of exactly 5 opens the store, and any lower value leads to feedback.
            if (ratingBar.getProgress() == 5){
                String appPackageName = cntxRef.get().getPackageName();
                // The market scheme targets an installed store app. When no activity handles it,
                // the web URL is opened instead.
                try {
                    cntxRef.get().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    cntxRef.get().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            } else {
                showFeedbackDialog();
            }
        });
        if (dialog.getWindow()!=null){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dialog.getWindow().setLayout(Utils.getDialogWidth(activity, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }


    public void showFeedbackDialog(){
        final Dialog dialog = new Dialog(cntxRef.get());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate3);
        // A custom message replaces the subtitle and also relabels the confirm button with
        // dr3Send. The title is replaced on its own.
        if (!mess.equals("")) ((TextView)dialog.findViewById(R.id.dr3SubTitle)).setText(mess);
        if (!title.equals("")) ((TextView)dialog.findViewById(R.id.dr3Title)).setText(title);
        if (!mess.equals("")) ((TextView)dialog.findViewById(R.id.dr3Rate)).setText(R.string.dr3Send);
        dialog.findViewById(R.id.dr3Later).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.dr3Rate).setOnClickListener(view -> {
            dialog.dismiss();
            // The text is read after dismiss, while the view is still held by the dialog. An empty
            // entry sends nothing.
            String textFeed = ((EditText)dialog.findViewById(R.id.dr3Text)).getText().toString();
            if (!TextUtils.isEmpty(textFeed)) {
                String email = activity.getString(R.string.app_email);
                String subject = cntxRef.get().getResources().getString(R.string.app_name) + " - " + activity.getString(R.string.rateSubject);
                textFeed = textFeed + getSystemInfo(activity);
                Intent i = new Intent(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                i.putExtra(Intent.EXTRA_SUBJECT, subject);
                i.putExtra(Intent.EXTRA_TEXT, textFeed);
                // The message/rfc822 type together with createChooser lets the user pick a mail
                // app.
                i.setType("message/rfc822");
                cntxRef.get().startActivity(Intent.createChooser(i, cntxRef.get().getString(R.string.choose_email_provider)));
            }
        });
        if (dialog.getWindow()!=null){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dialog.getWindow().setLayout(Utils.getDialogWidth(activity, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
    /**
     * Builds a block that starts with three newlines and a separator, so it sits below the user's
     * text. It holds device fields from Build, the package name, the display language and the
     * version string prefixed with "+" or "-" from Money.isProEnabled.
     */
    private static String getSystemInfo(Context cntx){
        String pro = Money.isProEnabled(cntx)?"+":"-";
        String subject = "\n\n\n----------------------\n" + cntx.getString(R.string.infoEmail);
        subject = subject + "\n----------------------\n" + "Manufacturer: " + Build.MANUFACTURER + ", Model: " + Build.MODEL + ", Version: " + Build.VERSION.SDK_INT + ", Version release: " + Build.VERSION.RELEASE;
        subject = subject + "\nApp code: " + cntx.getPackageName();
        subject = subject + "\nLanguage: " + Locale.getDefault().getDisplayLanguage();
        subject = subject + "\nVersion: " + pro + cntx.getResources().getString(R.string.prefVersionS);
        return subject;
    }
}

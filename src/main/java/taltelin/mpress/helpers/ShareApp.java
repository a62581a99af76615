/*
 * Opens the system share chooser with a plain-text message that recommends the app and links to
 * its store page. The subject is the app name.
 */
package taltelin.mpress.helpers;

import android.app.Activity;
import android.content.Intent;

import taltelin.mpress.R;

public class ShareApp {
    public static void init(Activity context){
        try {
            Intent shareIntent =
                    new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    context.getString(R.string.app_name));
            // Places the share text and the store link each between blank lines.
            String Text = String.format("\n%s\n\n%s\n\n", context.getString(R.string.ShareAppText),
                    "https://play.google.com/store/apps/details?id=taltelin.mpress");
            shareIntent.putExtra(Intent.EXTRA_TEXT, Text);
            // The chooser lets the user pick any app that handles ACTION_SEND, with the given
            // title.
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.choose_email_provider)));
        } catch(Exception e) {
        }
    }
}

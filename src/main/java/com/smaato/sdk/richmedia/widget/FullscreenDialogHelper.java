/*
 * Shows a given view in a fullscreen dialog inside a ClosableContainer, detaching it from its
 * current parent first. A DialogButtonListener is told when the dialog is shown and when the user
 * asks to leave it, either through the close button or by releasing back, and it gets the close
 * button each time. Dismissing the dialog is a separate step done through dismiss().
 */
package com.smaato.sdk.richmedia.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.ViewUtils;

final class FullscreenDialogHelper {
    /**
     * Set by showFullscreen and cleared by dismiss.
     */
    private Dialog dialog;

    interface DialogButtonListener {
        void onDismissed(ImageButton imageButton);

        void onShown(ImageButton imageButton);
    }

    final void showFullscreen(View view, DialogButtonListener dialogButtonListener) {
        Context context = view.getContext();
        ClosableContainer closableContainer = new ClosableContainer(context);
        // The close button only notifies the listener; the dialog stays up until dismiss() is
        // called.
        closableContainer.setCloseListener(() -> FullscreenDialogHelper.this.onCloseRequested(dialogButtonListener, closableContainer));
        // The view must leave its old parent before it can be added to the container.
        ViewUtils.removeFromParent(view);
        closableContainer.addContent(view);
        this.dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        this.dialog.setContentView(closableContainer);
        // Touches outside cannot close it, so leaving always goes through the close button or
        // back.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setOnShowListener(dialog -> FullscreenDialogHelper.onDialogShown(dialogButtonListener, closableContainer, dialog));
        this.dialog.setOnKeyListener((dialog, keyCode, keyEvent) -> FullscreenDialogHelper.this.onDialogKey(dialogButtonListener, closableContainer, dialog, keyCode, keyEvent));
        this.dialog.show();
    }

    private void onCloseRequested(DialogButtonListener dialogButtonListener, ClosableContainer closableContainer) {
        onDialogDismissed(dialogButtonListener, closableContainer);
    }

    private static void onDialogShown(DialogButtonListener dialogButtonListener, ClosableContainer closableContainer, DialogInterface dialogInterface) {
        dialogButtonListener.onShown(closableContainer.getCloseButton());
    }

    private boolean onDialogKey(DialogButtonListener dialogButtonListener, ClosableContainer closableContainer, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // One back press notifies once, on release rather than press.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            onDialogDismissed(dialogButtonListener, closableContainer);
            // Returning false leaves the key to the dialog's default handling.
            return false;
        }
        return false;
    }

    /**
     * Does nothing when no dialog is held, so repeated calls are no-ops.
     */
    final void dismiss() {
        Objects.onNotNull(this.dialog, dialog -> FullscreenDialogHelper.this.dismissDialog(dialog));
    }

    private void dismissDialog(Dialog dialog) {
        dialog.dismiss();
        this.dialog = null;
    }

    private static void onDialogDismissed(DialogButtonListener dialogButtonListener, ClosableContainer closableContainer) {
        dialogButtonListener.onDismissed(closableContainer.getCloseButton());
    }
}

package taltelin.mpress;

import android.app.Dialog;
import android.view.View;

/**
 * Keeps the dialog so the gallery handler can act on it, for example to close it.
 */
public final class AddMeasurePhotoGalleryClickListener implements View.OnClickListener {
   private final AddMeasure measure;
   private final Dialog dialog;

   public AddMeasurePhotoGalleryClickListener(AddMeasure measure, Dialog dialog) {
      this.measure = measure;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.measure.onPhotoGalleryClick(this.dialog, view);
   }
}

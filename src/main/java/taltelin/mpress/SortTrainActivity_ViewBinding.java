/*
 * Fills SortTrainActivity's list and button fields from a view tree and clears them on unbind. The
 * one-argument constructor searches the activity's decor view, and each lookup requires the view
 * to exist with the expected type. Unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taltelin.mpress.helpers.dragd.DynamicListView;

public class SortTrainActivity_ViewBinding implements Unbinder {
  private SortTrainActivity target;

  public SortTrainActivity_ViewBinding(SortTrainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SortTrainActivity_ViewBinding(SortTrainActivity target, View source) {
    this.target = target;

    target.astList = Utils.findRequiredViewAsType(source, R.id.astList, "field 'astList'", DynamicListView.class);
    target.astButton = Utils.findRequiredViewAsType(source, R.id.astButton, "field 'astButton'", Button.class);
  }

  @Override
  public void unbind() {
    SortTrainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.astList = null;
    target.astButton = null;
  }
}

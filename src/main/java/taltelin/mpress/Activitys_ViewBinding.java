/*
 * Looks up the list and the start button of an Activitys fragment under the given root and stores
 * them in its fields; unbind sets them to null again. A second unbind throws, because the target
 * is cleared first.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Activitys_ViewBinding implements Unbinder {
  private Activitys target;

  @UiThread
  public Activitys_ViewBinding(Activitys target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view has the wrong type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.stList, "field 'listView'", ListView.class);
    target.stExer = Utils.findRequiredViewAsType(source, R.id.stExer, "field 'stExer'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activitys target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.stExer = null;
  }
}

/*
 * Fills the view fields of an Achievements screen and clears them again later. The one-argument
 * constructor searches the window's decor view, and the two-argument constructor searches a given
 * root view. That constructor looks up each id, checks the view's type and stores it in the
 * matching field on the target. unbind sets every field back to null and can run once per
 * instance.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Achievements_ViewBinding implements Unbinder {
  /**
   * Holds the screen only until unbind; a null value here marks the binding as already cleared.
   */
  private Achievements target;

  @UiThread
  public Achievements_ViewBinding(Achievements target) {
    // Searches the whole window tree, so the screen's content view must already be set before this
    // constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Achievements_ViewBinding(Achievements target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not the given
    // class; the quoted text names the field in that error.
    target.achL1 = Utils.findRequiredViewAsType(source, R.id.achL1, "field 'achL1'", GridView.class);
    target.achL2 = Utils.findRequiredViewAsType(source, R.id.achL2, "field 'achL2'", GridView.class);
    target.achCat1 = Utils.findRequiredViewAsType(source, R.id.achCat1, "field 'achCat1'", TextView.class);
    target.achCat1N = Utils.findRequiredViewAsType(source, R.id.achCat1N, "field 'achCat1N'", TextView.class);
    target.achCat2N = Utils.findRequiredViewAsType(source, R.id.achCat2N, "field 'achCat2N'", TextView.class);
    target.achCat2 = Utils.findRequiredViewAsType(source, R.id.achCat2, "field 'achCat2'", TextView.class);
    target.achCat3N = Utils.findRequiredViewAsType(source, R.id.achCat3N, "field 'achCat3N'", TextView.class);
    target.achCat3 = Utils.findRequiredViewAsType(source, R.id.achCat3, "field 'achCat3'", TextView.class);
    target.achL3 = Utils.findRequiredViewAsType(source, R.id.achL3, "field 'achL3'", GridView.class);
    target.achCat4N = Utils.findRequiredViewAsType(source, R.id.achCat4N, "field 'achCat4N'", TextView.class);
    target.achCat4 = Utils.findRequiredViewAsType(source, R.id.achCat4, "field 'achCat4'", TextView.class);
    target.achL4 = Utils.findRequiredViewAsType(source, R.id.achL4, "field 'achL4'", GridView.class);
    target.achCat5N = Utils.findRequiredViewAsType(source, R.id.achCat5N, "field 'achCat5N'", TextView.class);
    target.achCat5 = Utils.findRequiredViewAsType(source, R.id.achCat5, "field 'achCat5'", TextView.class);
    target.achL5 = Utils.findRequiredViewAsType(source, R.id.achL5, "field 'achL5'", GridView.class);
    target.achCat6N = Utils.findRequiredViewAsType(source, R.id.achCat6N, "field 'achCat6N'", TextView.class);
    target.achCat6 = Utils.findRequiredViewAsType(source, R.id.achCat6, "field 'achCat6'", TextView.class);
    target.achL6 = Utils.findRequiredViewAsType(source, R.id.achL6, "field 'achL6'", GridView.class);
    target.achCat7N = Utils.findRequiredViewAsType(source, R.id.achCat7N, "field 'achCat7N'", TextView.class);
    target.achCat7 = Utils.findRequiredViewAsType(source, R.id.achCat7, "field 'achCat7'", TextView.class);
    target.achL7 = Utils.findRequiredViewAsType(source, R.id.achL7, "field 'achL7'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Achievements target = this.target;
    // A second unbind on the same instance fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    // Dropping every view reference lets the views be collected after teardown while the screen
    // object itself lives on.
    target.achL1 = null;
    target.achL2 = null;
    target.achCat1 = null;
    target.achCat1N = null;
    target.achCat2N = null;
    target.achCat2 = null;
    target.achCat3N = null;
    target.achCat3 = null;
    target.achL3 = null;
    target.achCat4N = null;
    target.achCat4 = null;
    target.achL4 = null;
    target.achCat5N = null;
    target.achCat5 = null;
    target.achL5 = null;
    target.achCat6N = null;
    target.achCat6 = null;
    target.achL6 = null;
    target.achCat7N = null;
    target.achCat7 = null;
    target.achL7 = null;
  }
}

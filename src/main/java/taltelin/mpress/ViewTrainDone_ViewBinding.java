/*
 * Binds the views of ViewTrainDone: the constructors look up each id in a source view and store
 * the typed view in the activity's package-private fields, and unbind clears them. A missing id or
 * a view of another type makes findRequiredViewAsType fail with a message naming the field. The
 * one-argument form searches the window's decor view, so it works only after the layout has been
 * set.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewTrainDone_ViewBinding implements Unbinder {
  private ViewTrainDone target;

  public ViewTrainDone_ViewBinding(ViewTrainDone target) {
    // Uses the whole window as the search root, which holds every view added by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ViewTrainDone_ViewBinding(ViewTrainDone target, View source) {
    this.target = target;

    target.vtdDate = Utils.findRequiredViewAsType(source, R.id.vtdDate, "field 'vtdDate'", TextView.class);
    target.vtdExer = Utils.findRequiredViewAsType(source, R.id.vtdExer, "field 'vtdExer'", TextView.class);
    target.vtdLen = Utils.findRequiredViewAsType(source, R.id.vtdLen, "field 'vtdLen'", TextView.class);
    target.vtdActsView = Utils.findRequiredViewAsType(source, R.id.vtdActsView, "field 'vtdActsView'", LinearLayout.class);
    target.vtdViewActivitys = Utils.findRequiredViewAsType(source, R.id.vtdViewActivitys, "field 'vtdViewActivitys'", HorizontalScrollView.class);
    target.vtdCompName = Utils.findRequiredViewAsType(source, R.id.vtdCompName, "field 'vtdCompName'", TextView.class);
    target.vtdCalories = Utils.findRequiredViewAsType(source, R.id.vtdCalories, "field 'vtdCalories'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewTrainDone target = this.target;
    // A second unbind throws, since target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once bindings are released.
    target.vtdDate = null;
    target.vtdExer = null;
    target.vtdLen = null;
    target.vtdActsView = null;
    target.vtdViewActivitys = null;
    target.vtdCompName = null;
    target.vtdCalories = null;
  }
}

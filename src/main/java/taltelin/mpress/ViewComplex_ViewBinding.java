/*
 * Connects a ViewComplex activity's layout to its eight view fields and sends clicks on avcNew to
 * target.onViewClicked() through a debouncing listener. unbind() clears the fields and the
 * listener and rejects a second call.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ViewComplex_ViewBinding implements Unbinder {
  private ViewComplex target;

  /**
   * The activity has no field for avcNew, so this reference is the only way unbind() can reach the
   * view to remove its listener.
   */
  private View viewNew;

  public ViewComplex_ViewBinding(ViewComplex target) {
    // Looks views up in the window's decor view, so setContentView must already have run; a
    // missing required id throws during lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ViewComplex_ViewBinding(final ViewComplex target, View source) {
    this.target = target;

    View view;
    target.vcActsView = Utils.findRequiredViewAsType(source, R.id.vcActsView, "field 'vcActsView'", LinearLayout.class);
    target.vcViewActivitys = Utils.findRequiredViewAsType(source, R.id.vcViewActivitys, "field 'vcViewActivitys'", HorizontalScrollView.class);
    target.vcNoTrain = Utils.findRequiredViewAsType(source, R.id.vcNoTrain, "field 'vcNoTrain'", LinearLayout.class);
    target.avcGrid = Utils.findRequiredViewAsType(source, R.id.avcGrid, "field 'avcGrid'", GridView.class);
    target.avcParent = Utils.findRequiredViewAsType(source, R.id.avcParent, "field 'avcParent'", LinearLayout.class);
    target.avcProgress = Utils.findRequiredViewAsType(source, R.id.avcProgress, "field 'avcProgress'", TextView.class);
    target.avcDays = Utils.findRequiredViewAsType(source, R.id.avcDays, "field 'avcDays'", TextView.class);
    target.avcProgressBar = Utils.findRequiredViewAsType(source, R.id.avcProgressBar, "field 'avcProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.avcNew, "method 'onViewClicked'");
    viewNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ViewComplex target = this.target;
    // Because target is nulled before anything else, any later unbind() fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vcActsView = null;
    target.vcViewActivitys = null;
    target.vcNoTrain = null;
    target.avcGrid = null;
    target.avcParent = null;
    target.avcProgress = null;
    target.avcDays = null;
    target.avcProgressBar = null;

    viewNew.setOnClickListener(null);
    viewNew = null;
  }
}

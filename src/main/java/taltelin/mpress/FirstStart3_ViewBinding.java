/*
 * Connects FirstStart3 to its layout by filling the three ImageView fields and routing clicks on
 * fs3L1, fs3L2, fs3L3 and fs3Miss to onViewClicked. The clickable views are held here only so that
 * unbind can detach their listeners. unbind then nulls the target's fields as well as its own, and
 * a second call throws.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirstStart3_ViewBinding implements Unbinder {
  private FirstStart3 target;

  private View fs3L1View;

  private View fs3L2View;

  private View fs3L3View;

  private View fs3MissView;

  public FirstStart3_ViewBinding(final FirstStart3 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not an ImageView. A
    // layout mismatch therefore fails at binding time rather than later in setIcons.
    target.fs3i1 = Utils.findRequiredViewAsType(source, R.id.fs3i1, "field 'fs3i1'", ImageView.class);
    target.fs3i2 = Utils.findRequiredViewAsType(source, R.id.fs3i2, "field 'fs3i2'", ImageView.class);
    target.fs3i3 = Utils.findRequiredViewAsType(source, R.id.fs3i3, "field 'fs3i3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fs3L1, "method 'onViewClicked'");
    fs3L1View = view;
    // DebouncingOnClickListener drops a further click that arrives before it re-enables, so a
    // quick double tap is less likely to save the type and advance the pager twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fs3L2, "method 'onViewClicked'");
    fs3L2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fs3L3, "method 'onViewClicked'");
    fs3L3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fs3Miss, "method 'onViewClicked'");
    fs3MissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local first so that it can be set to null before the target's
    // fields are cleared through the local.
    FirstStart3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fs3i1 = null;
    target.fs3i2 = null;
    target.fs3i3 = null;

    fs3L1View.setOnClickListener(null);
    fs3L1View = null;
    fs3L2View.setOnClickListener(null);
    fs3L2View = null;
    fs3L3View.setOnClickListener(null);
    fs3L3View = null;
    fs3MissView.setOnClickListener(null);
    fs3MissView = null;
  }
}

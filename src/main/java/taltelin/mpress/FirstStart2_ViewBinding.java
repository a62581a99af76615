/*
 * Wires two views in a FirstStart2 layout, fs2U1 and fs2U2, so that a click on either one calls
 * the fragment's onViewClicked with the clicked view. unbind detaches both listeners and drops the
 * references, and a second call to unbind throws.
 */
package taltelin.mpress;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirstStart2_ViewBinding implements Unbinder {
  private FirstStart2 target;

  private View fs2U1View;

  private View fs2U2View;

  public FirstStart2_ViewBinding(final FirstStart2 target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if source has no view with this id, and the error text names
    // the method that needed the view.
    view = Utils.findRequiredView(source, R.id.fs2U1, "method 'onViewClicked'");
    fs2U1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fs2U2, "method 'onViewClicked'");
    fs2U2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fs2U1View.setOnClickListener(null);
    fs2U1View = null;
    fs2U2View.setOnClickListener(null);
    fs2U2View = null;
  }
}

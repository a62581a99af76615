/*
 * Connects Stats0's calendar and six figure text views to their views in the inflated layout and
 * clears them again on unbind.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * A stwXY field is row X, column Y of the statistics: column 1 is total time and column 2 is the
 * workout count.
 */
public class Stats0_ViewBinding implements Unbinder {
  private Stats0 target;

  @UiThread
  public Stats0_ViewBinding(Stats0 target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or has a different type, and names the field in the
    // error.
    target.fsCal = Utils.findRequiredViewAsType(source, R.id.fsCal, "field 'fsCal'", MaterialCalendarView.class);
    target.stw11 = Utils.findRequiredViewAsType(source, R.id.stw11, "field 'stw11'", TextView.class);
    target.stw12 = Utils.findRequiredViewAsType(source, R.id.stw12, "field 'stw12'", TextView.class);
    target.stw21 = Utils.findRequiredViewAsType(source, R.id.stw21, "field 'stw21'", TextView.class);
    target.stw22 = Utils.findRequiredViewAsType(source, R.id.stw22, "field 'stw22'", TextView.class);
    target.stw31 = Utils.findRequiredViewAsType(source, R.id.stw31, "field 'stw31'", TextView.class);
    target.stw32 = Utils.findRequiredViewAsType(source, R.id.stw32, "field 'stw32'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Stats0 target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fsCal = null;
    target.stw11 = null;
    target.stw12 = null;
    target.stw21 = null;
    target.stw22 = null;
    target.stw31 = null;
    target.stw32 = null;
  }
}

/*
 * Connects MainSlider's view fields to views under the given root and clears them on unbind. Each
 * lookup goes by id and checks the view's type, and unbind may run only once.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainSlider_ViewBinding implements Unbinder {
  private MainSlider target;

  /**
   * source is the fragment's inflated view, so lookups stay within that page rather than the whole
   * activity.
   */
  public MainSlider_ViewBinding(MainSlider target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or the view has another type.
    target.ms1Name = Utils.findRequiredViewAsType(source, R.id.ms1Name, "field 'ms1Name'", TextView.class);
    target.ms1Hard = Utils.findRequiredViewAsType(source, R.id.ms1Hard, "field 'ms1Hard'", ImageView.class);
    target.ms1ProgressDays = Utils.findRequiredViewAsType(source, R.id.ms1ProgressDays, "field 'ms1ProgressDays'", TextView.class);
    target.ms1ProgressT = Utils.findRequiredViewAsType(source, R.id.ms1ProgressT, "field 'ms1ProgressT'", TextView.class);
    target.ms1Progress = Utils.findRequiredViewAsType(source, R.id.ms1Progress, "field 'ms1Progress'", ProgressBar.class);
    target.ms1Icon = Utils.findRequiredViewAsType(source, R.id.ms1Icon, "field 'ms1Icon'", ImageView.class);
    target.ms1BG = Utils.findRequiredViewAsType(source, R.id.ms1BG, "field 'ms1BG'", RelativeLayout.class);
    target.ms1Descr = Utils.findRequiredViewAsType(source, R.id.ms1Descr, "field 'ms1Descr'", TextView.class);
    target.ms1View = Utils.findRequiredViewAsType(source, R.id.ms1View, "field 'ms1View'", Button.class);
    target.ms1Start = Utils.findRequiredViewAsType(source, R.id.ms1Start, "field 'ms1Start'", Button.class);
  }

  @Override
  public void unbind() {
    MainSlider target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed view be released while the fragment remains.
    target.ms1Name = null;
    target.ms1Hard = null;
    target.ms1ProgressDays = null;
    target.ms1ProgressT = null;
    target.ms1Progress = null;
    target.ms1Icon = null;
    target.ms1BG = null;
    target.ms1Descr = null;
    target.ms1View = null;
    target.ms1Start = null;
  }
}

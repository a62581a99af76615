/*
 * Connects a MeasureSitups activity to its views: thirteen fields are filled by id, and the
 * greeting OK button, the video card and the finish button each get a debouncing listener passing
 * the clicked view to onViewClicked, which tells them apart by id. The three clickable views are
 * also kept in private fields so unbind can detach their listeners after clearing every bound
 * field. unbind works once per instance.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import taltelin.mpress.helpers.pbar.CircleProgressBarR;

public class MeasureSitups_ViewBinding implements Unbinder {
  private MeasureSitups target;

  private View view7f080025;

  private View view7f080017;

  private View view7f0800e2;

  /**
   * Uses the window's decor view as the root searched for every id, so the content view must
   * already be set.
   */
  public MeasureSitups_ViewBinding(MeasureSitups situps) {
    this(situps, situps.getWindow().getDecorView());
  }

  public MeasureSitups_ViewBinding(final MeasureSitups target, View source) {
    this.target = target;

    View view;
    // A clickable view is found first without a type check so it can take the listener, then cast;
    // the cast throws IllegalStateException naming the field when the type does not match.
    view = Utils.findRequiredView(source, R.id.amsGreetingsOk, "field 'amsGreetingsOk' and method 'onViewClicked'");
    target.amsGreetingsOk = Utils.castView(view, R.id.amsGreetingsOk, "field 'amsGreetingsOk'", Button.class);
    // Kept so unbind can remove this listener.
    view7f080025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can switch on its id; rapid repeat clicks
        // are ignored.
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are found and type-checked in one step; a missing or mistyped view
    // throws IllegalStateException naming the field.
    target.amsGreetings = Utils.findRequiredViewAsType(source, R.id.amsGreetings, "field 'amsGreetings'", LinearLayout.class);
    target.amsVideo = Utils.findRequiredViewAsType(source, R.id.amsVideo, "field 'amsVideo'", PlayerView.class);
    target.amsInfo = Utils.findRequiredViewAsType(source, R.id.amsInfo, "field 'amsInfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.amsVideoL, "field 'amsVideoL' and method 'onViewClicked'");
    target.amsVideoL = Utils.castView(view, R.id.amsVideoL, "field 'amsVideoL'", CardView.class);
    view7f080017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.amsTitle = Utils.findRequiredViewAsType(source, R.id.amsTitle, "field 'amsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.amsFinish, "field 'amsFinish' and method 'onViewClicked'");
    target.amsFinish = Utils.castView(view, R.id.amsFinish, "field 'amsFinish'", ImageView.class);
    view7f0800e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.amsTime = Utils.findRequiredViewAsType(source, R.id.amsTime, "field 'amsTime'", TextView.class);
    target.amsRecord = Utils.findRequiredViewAsType(source, R.id.amsRecord, "field 'amsRecord'", TextView.class);
    target.amsCountProgress = Utils.findRequiredViewAsType(source, R.id.amsCountProgress, "field 'amsCountProgress'", CircleProgressBarR.class);
    target.amsCountDownText = Utils.findRequiredViewAsType(source, R.id.amsCountDownText, "field 'amsCountDownText'", TextView.class);
    target.amsCountDown = Utils.findRequiredViewAsType(source, R.id.amsCountDown, "field 'amsCountDown'", RelativeLayout.class);
    target.amsBottom = Utils.findRequiredViewAsType(source, R.id.amsBottom, "field 'amsBottom'", TableLayout.class);
  }

  @Override
  public void unbind() {
    MeasureSitups target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amsGreetingsOk = null;
    target.amsGreetings = null;
    target.amsVideo = null;
    target.amsInfo = null;
    target.amsVideoL = null;
    target.amsTitle = null;
    target.amsFinish = null;
    target.amsTime = null;
    target.amsRecord = null;
    target.amsCountProgress = null;
    target.amsCountDownText = null;
    target.amsCountDown = null;
    target.amsBottom = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    view7f080025.setOnClickListener(null);
    view7f080025 = null;
    view7f080017.setOnClickListener(null);
    view7f080017 = null;
    view7f0800e2.setOnClickListener(null);
    view7f0800e2 = null;
  }
}

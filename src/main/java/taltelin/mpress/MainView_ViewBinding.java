/*
 * Connects a MainView to its inflated layout: the constructor finds eleven views by id, stores
 * them in the fragment's fields and wires mvFastWorkout to onViewClicked. unbind reverses both
 * steps and works once per instance.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainView_ViewBinding implements Unbinder {
  private MainView target;

  /**
   * Kept only so unbind can detach the click listener from the fast-workout view.
   */
  private View view7f080205;

  public MainView_ViewBinding(final MainView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the view is missing or of
    // another type, so a layout mismatch fails at bind time.
    target.mvGridPlan = Utils.findRequiredViewAsType(source, R.id.mvGridPlan, "field 'mvGridPlan'", GridView.class);
    target.mvPlan = Utils.findRequiredViewAsType(source, R.id.mvPlan, "field 'mvPlan'", CardView.class);
    target.mvGoalWeight = Utils.findRequiredViewAsType(source, R.id.mvGoalWeight, "field 'mvGoalWeight'", TextView.class);
    target.mvGoalWaist = Utils.findRequiredViewAsType(source, R.id.mvGoalWaist, "field 'mvGoalWaist'", TextView.class);
    target.mvGoalHips = Utils.findRequiredViewAsType(source, R.id.mvGoalHips, "field 'mvGoalHips'", TextView.class);
    target.mvWeight = Utils.findRequiredViewAsType(source, R.id.mvWeight, "field 'mvWeight'", TextView.class);
    target.mvWaist = Utils.findRequiredViewAsType(source, R.id.mvWaist, "field 'mvWaist'", TextView.class);
    target.mvHips = Utils.findRequiredViewAsType(source, R.id.mvHips, "field 'mvHips'", TextView.class);
    target.mvStrengthS = Utils.findRequiredViewAsType(source, R.id.mvStrengthS, "field 'mvStrengthS'", TextView.class);
    target.mvStrengthI = Utils.findRequiredViewAsType(source, R.id.mvStrengthI, "field 'mvStrengthI'", ImageView.class);
    target.mainWomen = Utils.findRequiredViewAsType(source, R.id.mainWomen, "field 'mainWomen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mvFastWorkout, "method 'onViewClicked'");
    view7f080205 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainView target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvGridPlan = null;
    target.mvPlan = null;
    target.mvGoalWeight = null;
    target.mvGoalWaist = null;
    target.mvGoalHips = null;
    target.mvWeight = null;
    target.mvWaist = null;
    target.mvHips = null;
    target.mvStrengthS = null;
    target.mvStrengthI = null;
    target.mainWomen = null;

    // Removing the listener drops the view's reference to the fragment held by the anonymous
    // listener.
    view7f080205.setOnClickListener(null);
    view7f080205 = null;
  }
}

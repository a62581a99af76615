/*
 * Connects Stats1's fields to views in the inflated layout. Those fields are five LineChart charts
 * numbered 0 to 4, a LinearLayout named ND for each chart, the ScrollView that holds them, and
 * several text views, and unbind clears all of them.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

/**
 * target holds the fragment only between construction and the first unbind.
 */
public class Stats1_ViewBinding implements Unbinder {
  private Stats1 target;

  @UiThread
  public Stats1_ViewBinding(Stats1 target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or has a different type, and names the field in the
    // error. The order of the lookups does not matter, since each one only assigns its own field.
    target.stChart1 = Utils.findRequiredViewAsType(source, R.id.stChart1, "field 'stChart1'", LineChart.class);
    target.stChart2 = Utils.findRequiredViewAsType(source, R.id.stChart2, "field 'stChart2'", LineChart.class);
    target.stChart3 = Utils.findRequiredViewAsType(source, R.id.stChart3, "field 'stChart3'", LineChart.class);
    target.stChart4 = Utils.findRequiredViewAsType(source, R.id.stChart4, "field 'stChart4'", LineChart.class);
    target.stChart1ND = Utils.findRequiredViewAsType(source, R.id.stChart1ND, "field 'stChart1ND'", LinearLayout.class);
    target.stats1Scroll = Utils.findRequiredViewAsType(source, R.id.stats1Scroll, "field 'stats1Scroll'", ScrollView.class);
    target.stChart2ND = Utils.findRequiredViewAsType(source, R.id.stChart2ND, "field 'stChart2ND'", LinearLayout.class);
    target.stChart3ND = Utils.findRequiredViewAsType(source, R.id.stChart3ND, "field 'stChart3ND'", LinearLayout.class);
    target.stChart4ND = Utils.findRequiredViewAsType(source, R.id.stChart4ND, "field 'stChart4ND'", LinearLayout.class);
    target.fslNDW = Utils.findRequiredViewAsType(source, R.id.fslNDW, "field 'fslNDW'", TextView.class);
    target.fslNDC = Utils.findRequiredViewAsType(source, R.id.fslNDC, "field 'fslNDC'", TextView.class);
    target.fwlNDW = Utils.findRequiredViewAsType(source, R.id.fwlNDW, "field 'fwlNDW'", TextView.class);
    target.fwlNDP = Utils.findRequiredViewAsType(source, R.id.fwlNDP, "field 'fwlNDP'", TextView.class);
    target.stChart0 = Utils.findRequiredViewAsType(source, R.id.stChart0, "field 'stChart0'", LineChart.class);
    target.fsl0NDW = Utils.findRequiredViewAsType(source, R.id.fsl0NDW, "field 'fsl0NDW'", TextView.class);
    target.stChart0ND = Utils.findRequiredViewAsType(source, R.id.stChart0ND, "field 'stChart0ND'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Every field set in the constructor is nulled here so the fragment holds no views after its
    // view is destroyed. A second call throws because target is already cleared.
    Stats1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any field added to the constructor must also be cleared here, or the fragment keeps a
    // reference to a destroyed view.
    target.stChart1 = null;
    target.stChart2 = null;
    target.stChart3 = null;
    target.stChart4 = null;
    target.stChart1ND = null;
    target.stats1Scroll = null;
    target.stChart2ND = null;
    target.stChart3ND = null;
    target.stChart4ND = null;
    target.fslNDW = null;
    target.fslNDC = null;
    target.fwlNDW = null;
    target.fwlNDP = null;
    target.stChart0 = null;
    target.fsl0NDW = null;
    target.stChart0ND = null;
  }
}

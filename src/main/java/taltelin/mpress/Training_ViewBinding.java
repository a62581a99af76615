/*
 * Wires a Training activity's layout into its view fields and its click handling. The constructor
 * looks up each required view by id in the source hierarchy, casts it to the declared type and
 * stores it on the target. Four views (pause, next, exit and the video layout) also get a
 * debouncing listener that passes the clicked View to target.onViewClicked, so that single handler
 * must tell them apart by the view it receives. unbind() reverses all of this once: it nulls every
 * field, detaches the four listeners and drops its reference to the target.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import taltelin.mpress.helpers.pbar.CircleProgressBarR;
import taltelin.mpress.helpers.trainingprogressbar.CircleSegmentBar;

public class Training_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); null afterwards marks the binding as cleared.
   */
  private Training target;

  /**
   * These four view references let unbind() remove the listeners, because the matching target
   * fields are nulled first and tVideoLayout has no target field at all.
   */
  private View viewPause;

  private View viewExit;

  private View viewNext;

  private View viewVideoLayout;

  public Training_ViewBinding(Training target) {
    // Binds against the activity's whole decor view, so the content layout must already be set; a
    // required id that cannot be found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public Training_ViewBinding(final Training target, View source) {
    this.target = target;

    View view;
    target.tTitle = Utils.findRequiredViewAsType(source, R.id.tTitle, "field 'tTitle'", TextView.class);
    target.tStatus = Utils.findRequiredViewAsType(source, R.id.tStatus, "field 'tStatus'", TextView.class);
    // tPause is both a field and a click target, so the view is found once, cast separately for
    // the field, and kept in viewPause for unbind().
    view = Utils.findRequiredView(source, R.id.tPause, "field 'tPause' and method 'onViewClicked'");
    target.tPause = Utils.castView(view, R.id.tPause, "field 'tPause'", ImageView.class);
    viewPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pBarOverallStatus = Utils.findRequiredViewAsType(source, R.id.pBarOverallStatus, "field 'pBarOverallStatus'", CircleSegmentBar.class);
    target.timePassed = Utils.findRequiredViewAsType(source, R.id.timePassed, "field 'timePassed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tNext, "field 'tNext' and method 'onViewClicked'");
    target.tNext = Utils.castView(view, R.id.tNext, "field 'tNext'", ImageView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressShow = Utils.findRequiredViewAsType(source, R.id.progressShow, "field 'progressShow'", LinearLayout.class);
    target.tlStatus = Utils.findRequiredViewAsType(source, R.id.tlStatus, "field 'tlStatus'", RelativeLayout.class);
    target.tTimeElapsed = Utils.findRequiredViewAsType(source, R.id.tTimeElapsed, "field 'tTimeElapsed'", TextView.class);
    target.tTrFrom = Utils.findRequiredViewAsType(source, R.id.tTrFrom, "field 'tTrFrom'", TextView.class);
    target.tCalory = Utils.findRequiredViewAsType(source, R.id.tCalory, "field 'tCalory'", TextView.class);
    target.tTimeOstalos = Utils.findRequiredViewAsType(source, R.id.tTimeOstalos, "field 'tTimeOstalos'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tExit, "field 'tExit' and method 'onViewClicked'");
    target.tExit = Utils.castView(view, R.id.tExit, "field 'tExit'", ImageView.class);
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tVideo = Utils.findRequiredViewAsType(source, R.id.tVideo, "field 'tVideo'", PlayerView.class);
    target.tExerciseInfo = Utils.findRequiredViewAsType(source, R.id.tExerciseInfo, "field 'tExerciseInfo'", ImageView.class);
    target.tData = Utils.findRequiredViewAsType(source, R.id.tData, "field 'tData'", TableLayout.class);
    target.tCountDownText = Utils.findRequiredViewAsType(source, R.id.tCountDownText, "field 'tCountDownText'", TextView.class);
    target.tCountDown = Utils.findRequiredViewAsType(source, R.id.tCountDown, "field 'tCountDown'", RelativeLayout.class);
    target.tCountProgress = Utils.findRequiredViewAsType(source, R.id.tCountProgress, "field 'tCountProgress'", CircleProgressBarR.class);
    target.tVideoPhoto = Utils.findRequiredViewAsType(source, R.id.tVideoPhoto, "field 'tVideoPhoto'", ImageView.class);
    // tVideoLayout is looked up only to attach the click listener, so viewVideoLayout is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tVideoLayout, "method 'onViewClicked'");
    viewVideoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Training target = this.target;
    // A second unbind() call fails here instead of writing to fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tTitle = null;
    target.tStatus = null;
    target.tPause = null;
    target.pBarOverallStatus = null;
    target.timePassed = null;
    target.tNext = null;
    target.progressShow = null;
    target.tlStatus = null;
    target.tTimeElapsed = null;
    target.tTrFrom = null;
    target.tCalory = null;
    target.tTimeOstalos = null;
    target.tExit = null;
    target.tVideo = null;
    target.tExerciseInfo = null;
    target.tData = null;
    target.tCountDownText = null;
    target.tCountDown = null;
    target.tCountProgress = null;
    target.tVideoPhoto = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    viewPause.setOnClickListener(null);
    viewPause = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewVideoLayout.setOnClickListener(null);
    viewVideoLayout = null;
  }
}

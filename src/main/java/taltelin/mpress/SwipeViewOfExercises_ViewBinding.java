/*
 * Binds the pager field of SwipeViewOfExercises to the svPager view, and clears it again on
 * unbind.
 */
package taltelin.mpress;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SwipeViewOfExercises_ViewBinding implements Unbinder {
  private SwipeViewOfExercises target;

  public SwipeViewOfExercises_ViewBinding(SwipeViewOfExercises target) {
    // With no source view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SwipeViewOfExercises_ViewBinding(SwipeViewOfExercises target, View source) {
    this.target = target;

    // Throws if no svPager view exists or it is not a ViewPager.
    target.pager = Utils.findRequiredViewAsType(source, R.id.svPager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SwipeViewOfExercises target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
  }
}

/*
 * Connects SportList's list and empty-state panel to their views in the inflated layout and later
 * clears them. unbind may run only once per binding; a second call throws.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The constructor fails if either view is missing or has a different type.
 */
public class SportList_ViewBinding implements Unbinder {
  private SportList target;

  @UiThread
  public SportList_ViewBinding(SportList target, View source) {
    this.target = target;

    target.fslList = Utils.findRequiredViewAsType(source, R.id.fslList, "field 'fslList'", ListView.class);
    target.fslND = Utils.findRequiredViewAsType(source, R.id.fslND, "field 'fslND'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fslList = null;
    target.fslND = null;
  }
}

/*
 * Binds the question list into a Questions fragment and clears it on unbind. A second unbind
 * throws, because the first one drops the target.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Questions_ViewBinding implements Unbinder {
  private Questions target;

  public Questions_ViewBinding(Questions target, View source) {
    this.target = target;

    // Throws if the layout lacks fQuestions or if that view is not a ListView.
    target.fQuestions = Utils.findRequiredViewAsType(source, R.id.fQuestions, "field 'fQuestions'", ListView.class);
  }

  @Override
  public void unbind() {
    Questions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fQuestions = null;
  }
}

/*
 * Fills the pager and pageIndicatorView fields of Greetings from a view tree and clears them again
 * on unbind. Calling unbind a second time throws.
 */
package taltelin.mpress;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

public class Greetings_ViewBinding implements Unbinder {
  private Greetings target;

  @UiThread
  public Greetings_ViewBinding(Greetings target) {
    // Without a source view the window's decor view is searched, so binding works only after
    // setContentView has put the layout in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Greetings_ViewBinding(Greetings target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Greetings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.pageIndicatorView = null;
  }
}

/*
 * Looks up SplashFragment's two image views and its text view in a view tree and assigns them to
 * its fields, then clears them on unbind. With only the activity given, the decor view is
 * searched, and each lookup requires the view to exist with the expected type. Unbind nulls target
 * first, so a second call throws IllegalStateException.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  public SplashFragment_ViewBinding(SplashFragment target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    target.splashButt = Utils.findRequiredViewAsType(source, R.id.splash_butt, "field 'splashButt'", ImageView.class);
    target.splashText = Utils.findRequiredViewAsType(source, R.id.splashText, "field 'splashText'", TextView.class);
    target.splashIcon = Utils.findRequiredViewAsType(source, R.id.splashIcon, "field 'splashIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashButt = null;
    target.splashText = null;
    target.splashIcon = null;
  }
}

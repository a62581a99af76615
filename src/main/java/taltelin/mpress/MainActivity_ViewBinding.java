/*
 * Connects MainActivity's view fields to the views of its window and clears them again. Each field
 * is found by id and cast to its declared type; unbind empties all of them and may run only once.
 */
package taltelin.mpress;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set, as in onCreate
   * after setContentView.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, naming the
    // quoted field in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainPokTabs = Utils.findRequiredViewAsType(source, R.id.mainPokTabs, "field 'mainPokTabs'", TabLayout.class);
    target.mainPokVP = Utils.findRequiredViewAsType(source, R.id.mainPokVP, "field 'mainPokVP'", ViewPager.class);
    target.mainPokLL = Utils.findRequiredViewAsType(source, R.id.mainPokLL, "field 'mainPokLL'", LinearLayout.class);
    target.mainLL = Utils.findRequiredViewAsType(source, R.id.mainLL, "field 'mainLL'", FrameLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.mainFrame, "field 'mainFrame'", FrameLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.mainSlider = Utils.findRequiredViewAsType(source, R.id.mainSlider, "field 'mainSlider'", ViewPager.class);
    target.mainFrameView = Utils.findRequiredViewAsType(source, R.id.mainFrameView, "field 'mainFrameView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be released with the window.
    target.toolbar = null;
    target.mainPokTabs = null;
    target.mainPokVP = null;
    target.mainPokLL = null;
    target.mainLL = null;
    target.mainFrame = null;
    target.navigationView = null;
    target.drawer = null;
    target.mainSlider = null;
    target.mainFrameView = null;
  }
}

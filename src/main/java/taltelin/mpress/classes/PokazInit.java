/*
 * Switches the screen between a two-tab pager inside mainLL and a separate frame called other. The
 * constructor shows the pager at once. The adapter is made and bound to the TabLayout only on the
 * first show, so later show and hide calls only change visibility. update rebuilds the pages on
 * demand.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import taltelin.mpress.R;
import taltelin.mpress.SportList;
import taltelin.mpress.WeightList;

public class PokazInit {
    private final Activity activity;
    private final TabLayout tabLayout;
    private final ViewPager viewPager;
    private final FrameLayout other;
    private LinearLayout mainLL;
    private Tabs tabs = null;

    private FragmentManager fragmentManager;

    public PokazInit(Activity activity, LinearLayout mainLL, TabLayout tabLayout, ViewPager viewPager, FrameLayout other, FragmentManager fragmentManager) {
        this.activity = activity;
        this.mainLL = mainLL;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.other = other;
        this.fragmentManager = fragmentManager;
        show();
    }

    public void update() {
        if (tabs != null) tabs.notifyDataSetChanged();
        this.viewPager.invalidate();
    }

    public void show() {
        other.setVisibility(View.GONE);
        mainLL.setVisibility(View.VISIBLE);
        // The adapter and tab binding are made only once; repeated show calls reuse them instead
        // of building a new adapter.
        if (tabs == null) {
            tabs = new Tabs(fragmentManager);
            viewPager.setAdapter(tabs);
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    public void hide() {
        other.setVisibility(View.VISIBLE);
        mainLL.setVisibility(View.GONE);
    }

    public class Tabs extends FragmentStatePagerAdapter {

        Tabs(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gives WeightList, and getCount limits positions to 0 and
            // 1.
            if (position == 0) return SportList.init();
            else return WeightList.init();
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop both pages on every notifyDataSetChanged from
            // update and ask getItem for fresh fragments.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) return activity.getString(R.string.menu_pok);
            else return activity.getString(R.string.pokaz_tab2);
        }

    }


}

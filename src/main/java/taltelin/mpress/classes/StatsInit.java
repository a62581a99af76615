/*
 * Switches a screen between a statistics view, which is a two-tab ViewPager inside mainLL, and the
 * container named other. The constructor stores the views, links page changes to
 * MainActivity.updateMenu, and calls show right away. show creates the Tabs adapter only on its
 * first call and binds the TabLayout to the pager. hide swaps the visibility back and restores the
 * app title. update asks the adapter to rebuild its pages.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import taltelin.mpress.MainActivity;
import taltelin.mpress.R;
import taltelin.mpress.Stats0;
import taltelin.mpress.Stats1;

public class StatsInit {
    private final Activity activity;
    private final FrameLayout other;
    private final TabLayout tabLayout;
    private final ViewPager viewPager;
    private Tabs tabs = null;
    private LinearLayout mainLL;
    private FragmentManager fragmentManager;

    public StatsInit(Activity activity,
                     LinearLayout mainLL,
                     TabLayout tabLayout,
                     ViewPager viewPager,
                     FrameLayout other,
                     FragmentManager fragmentManager) {
        this.activity = activity;
        this.mainLL = mainLL;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.other = other;
        this.fragmentManager = fragmentManager;

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Casting here means the activity passed in must be a MainActivity. updateMenu gets
            // true only when the second tab, position 1, is selected.
            @Override
            public void onPageSelected(int position) {
                ((MainActivity)activity).updateMenu(position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        show();

    }

    /**
     * Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the pager drop and
     * recreate both fragments, so they rebuild from current data.
     */
    public void update() {
        if (tabs != null) tabs.notifyDataSetChanged();
        viewPager.invalidate();
    }

    public void show() {
        other.setVisibility(View.GONE);
        mainLL.setVisibility(View.VISIBLE);

        // The adapter is built once. Later calls only toggle visibility and the title, so the
        // pager keeps its selected page between shows.
        if (tabs == null) {
            tabs = new Tabs(fragmentManager);
            viewPager.setAdapter(tabs);
            tabLayout.setupWithViewPager(viewPager);
        }
        activity.setTitle(R.string.menustat);
    }

    public void hide() {
        other.setVisibility(View.VISIBLE);
        mainLL.setVisibility(View.GONE);
        activity.setTitle(R.string.app_name);
    }


    /**
     * Position 0 gives Stats0 and every other position gives Stats1. getCount fixes the pager at
     * two pages.
     */
    public class Tabs extends FragmentStatePagerAdapter {
        Tabs(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) return Stats0.init();
            return Stats1.init();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) return activity.getString(R.string.statTab1);
            return activity.getString(R.string.statTab2);
        }

        /**
         * Returning POSITION_NONE for every fragment makes each notifyDataSetChanged recreate all
         * pages instead of reusing existing ones.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

}

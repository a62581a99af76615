/*
 * Loads the ids of programs from tcomplex into a list of Complex objects and feeds that list to a
 * FragmentStatePagerAdapter on the given ViewPager. The outer class and the inner adapter share
 * one list, which load() refills in place. show() builds the adapter; until it runs, update() has
 * no adapter to refresh and only reloads the list and sets the page.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import taltelin.mpress.MainSlider;
import taltelin.mpress.db.PDBHelper;

/**
 * The main screen's program slider: one MainSlider page per program that is not deleted, opened on
 * the active one.
 */
public class MainSliderClass {
    private final ViewPager slider;
    private final Activity activity;
    private final FrameLayout mainLL;
    private final FragmentManager fragmentManager;
    private Pages pages = null;
    /**
     * Read directly by Pages, so load() clears and refills it and never replaces it.
     */
    private final ArrayList<Complex> complexes = new ArrayList<>();

    public MainSliderClass(ViewPager slider, Activity a, FrameLayout mainLL, FragmentManager fm) {
        this.slider = slider;
        this.activity = a;
        this.mainLL = mainLL;
        this.fragmentManager = fm;
    }

    public void show() {
        mainLL.setVisibility(View.VISIBLE);
        slider.setVisibility(View.VISIBLE);
        // The list is filled before the adapter is set, so the adapter's first count and pages
        // come from the current programs.
        load();
        pages = new Pages(fragmentManager);
        slider.setAdapter(pages);
        // Each cid is compared with the active id, and a match opens that page; with no match the
        // pager stays on page 0.
        int active = Complex.getActiveComplex(activity);
        for (int i = 0; i < complexes.size(); i++)
            if (complexes.get(i).cid == active) slider.setCurrentItem(i);
    }

    public void hide() {
        slider.setVisibility(View.GONE);
    }

    public void update() {
        // The page index is kept, not the program: if a program before it was deleted, the same
        // index now shows the next program.
        int page = slider.getCurrentItem();
        load();
        // Because getItemPosition returns POSITION_NONE, this rebuilds every page from the
        // reloaded list.
        if (pages != null) pages.notifyDataSetChanged();
        slider.setCurrentItem(page);
    }

    private void load() {
        complexes.clear();
        PDBHelper helper = new PDBHelper(activity);
        SQLiteDatabase db = helper.getReadableDatabase();
        // A NULL deleted counts as 0, so such a program is shown. Ordering by cid fixes the page
        // order.
        Cursor c = db.rawQuery("select cid from tcomplex where ifnull(deleted,0) = 0 order by cid", null);
        ArrayList<Integer> ids = new ArrayList<>();
        while (c.moveToNext()) ids.add(c.getInt(0));
        // All ids are collected, and the cursor, database and helper closed, before any Complex is
        // built from them.
        c.close();
        db.close();
        helper.close();
        for (Integer id : ids) complexes.add(new Complex(activity, id));
    }

    private class Pages extends FragmentStatePagerAdapter {
        Pages(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reports every page as changed, so notifyDataSetChanged drops and recreates all
            // fragments instead of keeping ones built from old data.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Complex complex = complexes.get(position);
            // Each page gets a new MainSlider fragment with the program's cid, trainCntDone,
            // trainCnt and name as of the last load.
            return MainSlider.init(complex.cid, complex.trainCntDone, complex.trainCnt, complex.name);
        }

        @Override
        public int getCount() {
            return complexes.size();
        }
    }
}

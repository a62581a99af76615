/*
 * Shows a list of exercises as swipeable pages, one ExerciseViewer fragment per exercise id. Start
 * packs a list string, a starting position and a title into the intent, and onCreate reads them
 * back with the same keys. onCreate parses the list with Utils.getListFromString, sizes the pager
 * from it and jumps to the starting page. The Tabs adapter reads the activity's numSliders and
 * exercisesList, so both are set before the adapter is attached. Leaving by the up arrow or back
 * goes through finish, which calls the banner before closing and plays the slide-out animation.
 */
package taltelin.mpress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import taltelin.mpress.classes.Ads;
import taltelin.mpress.classes.LocaleHelper;
import taltelin.mpress.helpers.Utils;

//Панель со слайдами упражнений (swipe)
public class SwipeViewOfExercises extends AppCompatActivity {
    Ads ads;
    @BindView(R.id.svPager)ViewPager pager;
    /**
     * Placeholder count; onCreate replaces it with the parsed list's size before the adapter is
     * attached.
     */
    int numSliders = 40;
    int activeSlider = 0;
    ArrayList<Integer> exercisesList;
    private static final String EXERCISES_LIST = "el0009";
    private static final String EXERCISE_SELECTION = "el00091";
    private static final String TITLE = "el0009111";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_swipe_view_of_exercises);
        ButterKnife.bind(this);
        ads = new Ads(this);
        this.setTitle(getIntent().getExtras().getString(TITLE));
        exercisesList = Utils.getListFromString(getIntent().getExtras().getString(EXERCISES_LIST));
        // finish() only schedules closing, so the rest of onCreate still runs and the pager gets
        // zero pages.
        if (exercisesList.size() == 0) {
            this.finish();
        }
        numSliders = exercisesList.size();
        activeSlider = getIntent().getExtras().getInt(EXERCISE_SELECTION);
        pager.setClipToPadding(false);
        pager.setPageMargin(4);
        pager.setAdapter(new Tabs(getSupportFragmentManager()));
        // Page 0 is already the default, and out-of-range values are ignored: with 3 exercises, a
        // selection of 5 leaves the pager on page 0.
        if (activeSlider > 0 && activeSlider <= numSliders - 1) pager.setCurrentItem(activeSlider);
    }

    public class Tabs extends FragmentStatePagerAdapter {
        Tabs(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {
            return ExerciseViewer.init(getCurrentExerciseIdByPosition(position));
        }

        @Override
        public int getCount() {
            return numSliders;
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes the pager rebuild every page whenever the adapter is notified of a change,
            // instead of keeping existing fragments.
            return POSITION_NONE;
        }

        @Override
        public float getPageWidth(int position) {
            // Each page takes 97% of the pager width, so the edge of the next page stays visible.
            return 0.97f;
        }
    }
    private int getCurrentExerciseIdByPosition(int position){
        if(position>=0&&position<exercisesList.size()){
            return exercisesList.get(position);
        }else{
            // Positions outside the list fall back to exercise id 1 rather than throwing.
            return 1;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void finish() {
        ads.showBigBannerAlways(4);
        super.finish();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }
    @Override
    public void onBackPressed() {
        // The default handling ends in finish() above, which shows the banner and animates.
        super.onBackPressed();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    public static void Start(final Activity context, String exercisesListID, int exerciseSelectedPosition, String title){
        Intent intent = new Intent(context, SwipeViewOfExercises.class);
        intent.putExtra(EXERCISES_LIST, exercisesListID);
        intent.putExtra(EXERCISE_SELECTION, exerciseSelectedPosition);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
        // This enter animation mirrors the exit pair played in finish().
        context.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }
}

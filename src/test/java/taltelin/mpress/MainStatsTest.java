/*
 * Robolectric tests for the screens reached from the navigation drawer: the stats pages with
 * totals, calendar and charts, the workout and weight history lists, and the FAQ. Each test writes
 * its rows straight into the app database through the helpers shared from MainScreenTest, opens a
 * drawer item with section, then finds the fragment that has a view with shown. It checks texts,
 * visibilities, chart point counts, and the intents or dialogs that taps produce. Rows go in
 * before the section opens, so they are present when the screens load.
 */
package taltelin.mpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static taltelin.mpress.MainScreenTest.dialogWith;
import static taltelin.mpress.MainScreenTest.exec;
import static taltelin.mpress.MainScreenTest.idle;
import static taltelin.mpress.MainScreenTest.main;
import static taltelin.mpress.MainScreenTest.num;
import static taltelin.mpress.MainScreenTest.started;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import taltelin.mpress.helpers.Utils;

/** Stats, history and the FAQ, each reached through the drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainStatsTest {

    /**
     * Formats the date that lies the given number of days before now, using Utils.getDateLine with
     * its "--" argument; daysAgo(0) gives the current date.
     */
    static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -days);
        return Utils.getDateLine(c, "--");
    }

    /**
     * Stores one finished workout lasting the given seconds, with c_id -1, 40 calories and
     * activities '1,2,3'; workout(600, 0) is a ten-minute workout today, which the totals show as
     * 00:10:00.
     */
    static void workout(int seconds, int daysAgo) {
        exec("insert into tdcomplex (ldoing, c_id, lcalory, mdate, actids) values (?, -1, 40, ?, '1,2,3')", seconds, daysAgo(daysAgo));
    }

    static MainActivity section(int navId) {
        MainActivity a = main();
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navId, 0);
        // Runs the fragment work the menu action posted to the main looper, so the new section's
        // views exist when the caller looks them up.
        idle();
        return a;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(MainActivity a, Class<T> cls) {
        // Fragments without a view are skipped, so one that exists but is not on screen is not
        // returned; the unchecked cast holds because isInstance was checked first, and null means
        // no such fragment is showing.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f) && f.getView() != null) return (T) f;
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int points(LineChart chart) {
        // Counts the entries of the chart's first data set; a chart with no data would throw here.
        return ((LineDataSet) chart.getData().getDataSets().get(0)).getEntries().size();
    }

    /** The on-screen day cell of the calendar showing this day of the month. */
    static View dayCell(View v, String day) {
        // Searches depth-first; the cell must be shown and have a visible rectangle, so hidden or
        // off-screen cells with the same number are passed over.
        if (v instanceof CheckedTextView && v.isShown() && v.getGlobalVisibleRect(new Rect())
                && ((TextView) v).getText().toString().equals(day)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = dayCell(((ViewGroup) v).getChildAt(i), day);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void statsTotalsAndCalendarOpenTheWorkoutOfAMarkedDay() {
        workout(600, 0);
        workout(300, 10);
        workout(1200, 40);
        // The ten-minute workout from today, which the calendar tap below must open.
        int newest = num("select max(_id) from tdcomplex where ldoing = 600");
        MainActivity a = section(R.id.nav_stat);
        View stats = shown(a, Stats0.class).getView();
        // With 600 s today, 300 s ten days ago and 1200 s forty days ago, the first row counts
        // only today (600 s, one workout), the second adds the ten-day-old one (900 s, two) and
        // the third all three (2100 s, 00:35:00).
        assertEquals("00:10:00", text(stats, R.id.stw11));
        assertEquals("1", text(stats, R.id.stw12));
        assertEquals("00:15:00", text(stats, R.id.stw21));
        assertEquals("2", text(stats, R.id.stw22));
        assertEquals("00:35:00", text(stats, R.id.stw31));
        assertEquals("3", text(stats, R.id.stw32));

        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Tapping today's cell, which holds a workout, starts that day's workout screen; if no
        // cell matched, this call would throw.
        dayCell(stats.findViewById(R.id.fsCal), today).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewTrainDone.class.getName(), open.getComponent().getClassName());
        assertEquals(newest, open.getIntExtra(ViewTrainDone.TRAIN_ID, 0));
    }

    @Test
    public void chartsFollowThePeriodDialogAndEmptyChartsOfferTheirAction() {
        workout(600, 0);
        workout(300, 10);
        workout(1200, 40);
        // A weight-only measurement today; its waist, hips and chest are empty strings.
        exec("insert into tmeasures (weight, talia, bedra, gryd, mdate) values ('72.6', '', '', '', ?)", daysAgo(0));
        MainActivity a = section(R.id.nav_stat);
        ((ViewPager) a.findViewById(R.id.mainPokVP)).setCurrentItem(1);
        // Lets page 1 of the pager, which holds the Stats1 charts, attach before shown looks for
        // it.
        idle();
        Stats1 charts = shown(a, Stats1.class);
        // The starting period reaches only today's workout, so both workout charts hold one point.
        assertEquals(1, points(charts.stChart1));
        assertEquals(1, points(charts.stChart2));
        // The weight label keeps its decimal.
        assertEquals("72.6", charts.stChart3.getData().getValueFormatter().getFormattedValue(72.6f));
        assertEquals("72.6", charts.stChart3.getAxisLeft().getValueFormatter().getAxisLabel(72.6f, null));

        shadowOf(a).clickMenuItem(R.id.main_calendar);
        // The months choice widens the period to take in the ten-day-old workout but not the
        // forty-day-old one, giving two points; the all choice below gives all three.
        dialogWith(R.id.dcdMonths).findViewById(R.id.dcdMonths).performClick();
        assertEquals(2, points(charts.stChart1));
        shadowOf(a).clickMenuItem(R.id.main_calendar);
        dialogWith(R.id.dcdAll).findViewById(R.id.dcdAll).performClick();
        assertEquals(3, points(charts.stChart1));

        // No sit-up record and no body measures: the empty panels lead to the test and to a measure.
        assertEquals(View.VISIBLE, charts.stChart0ND.getVisibility());
        assertEquals(a.getString(R.string.fs1NDRecords), charts.fsl0NDW.getText().toString());
        // The sit-up chart's empty panel opens the sit-up test dialog, found by its dmssStart
        // view.
        charts.stChart0ND.performClick();
        assertNotNull(dialogWith(R.id.dmssStart));
        // The weight row above has empty waist, hips and chest, and the fourth chart still shows
        // its empty panel, whose tap starts AddMeasure.
        assertEquals(View.VISIBLE, charts.stChart4ND.getVisibility());
        assertEquals(a.getString(R.string.fwlND), charts.fwlNDP.getText().toString());
        charts.stChart4ND.performClick();
        assertEquals(AddMeasure.class.getName(), started(a));
    }

    @Test
    public void emptyWorkoutChartsOfferAWorkout() {
        MainActivity a = section(R.id.nav_stat);
        ((ViewPager) a.findViewById(R.id.mainPokVP)).setCurrentItem(1);
        idle();
        Stats1 charts = shown(a, Stats1.class);
        assertEquals(a.getString(R.string.fslND), charts.fslNDW.getText().toString());
        charts.stChart1ND.performClick();
        // The empty workout chart's panel opens the dialog holding stdBOK.
        assertNotNull(dialogWith(R.id.stdBOK));
    }

    @Test
    public void historyRowsOpenTheWorkoutAndTheMeasurement() {
        workout(300, 3);
        workout(600, 1);
        exec("insert into tmeasures (weight, talia, bedra, gryd, mdate) values ('70.0', '', '', '', ?)", daysAgo(2));
        // The workout from one day ago; the list puts it first, ahead of the one from three days
        // ago.
        int newest = num("select _id from tdcomplex where ldoing = 600");
        int measure = num("select max(_id) from tmeasures");
        MainActivity a = section(R.id.nav_pok);

        ListView workouts = shown(a, SportList.class).getView().findViewById(R.id.fslList);
        assertEquals(2, workouts.getAdapter().getCount());
        // Position 0 is the most recent workout, and its tap starts ViewTrainDone with that row's
        // id.
        workouts.performItemClick(workouts.getChildAt(0), 0, workouts.getItemIdAtPosition(0));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewTrainDone.class.getName(), open.getComponent().getClassName());
        assertEquals(newest, open.getIntExtra(ViewTrainDone.TRAIN_ID, 0));

        ((ViewPager) a.findViewById(R.id.mainPokVP)).setCurrentItem(1);
        // Lets the WeightList on page 1 attach before its list is looked up.
        idle();
        ListView weights = shown(a, WeightList.class).getView().findViewById(R.id.fwlList);
        assertEquals(1, weights.getAdapter().getCount());
        weights.performItemClick(weights.getChildAt(0), 0, weights.getItemIdAtPosition(0));
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddMeasure.class.getName(), edit.getComponent().getClassName());
        // The measurement is handed to AddMeasure by its _id under the "id" extra, so the screen
        // opens that row.
        assertEquals(measure, edit.getIntExtra("id", 0));
    }

    @Test
    public void emptyWorkoutHistoryOffersAWorkout() {
        MainActivity a = section(R.id.nav_pok);
        View list = shown(a, SportList.class).getView();
        // With no workouts the list shows its empty block, whose start button opens the workout
        // dialog.
        assertEquals(View.VISIBLE, list.findViewById(R.id.fslND).getVisibility());
        list.findViewById(R.id.fslNDStart).performClick();
        assertNotNull(dialogWith(R.id.stdBOK));
    }

    @Test
    public void faqTitleOpensItsAnswerAndTheLastOneOpensContact() {
        MainActivity a = section(R.id.nav_quest);
        assertEquals(a.getString(R.string.qquestions), a.getTitle().toString());
        ListView list = shown(a, Questions.class).getView().findViewById(R.id.fQuestions);
        View first = list.getChildAt(0);
        // Answers start hidden; tapping a title shows the first entry of the questionText array.
        assertEquals(View.GONE, first.findViewById(R.id.listQuestionText).getVisibility());
        list.performItemClick(first, 0, list.getItemIdAtPosition(0));
        assertEquals(View.VISIBLE, first.findViewById(R.id.listQuestionText).getVisibility());
        assertEquals(a.getResources().getStringArray(R.array.questionText)[0], text(first, R.id.listQuestionText));

        int last = list.getAdapter().getCount() - 1;
        // Scrolls to the last entry and idles so the list can lay it out before the click.
        list.setSelection(last);
        idle();
        list.performItemClick(null, last, list.getItemIdAtPosition(last));
        // The last entry opens a contact dialog titled with questTitle.
        assertEquals(a.getString(R.string.questTitle), text(dialogWith(R.id.dr3Title).getWindow().getDecorView(), R.id.dr3Title));
    }
}

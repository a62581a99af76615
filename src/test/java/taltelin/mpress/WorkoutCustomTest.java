/*
 * These Robolectric tests cover workouts picked from the exercise list. One test sets the times in
 * the start dialog, runs the Training activity with the looper clock moved on by idleFor, and
 * checks the row saved to tdcomplex and the summary dialog. Another opens an exercise page and
 * pages to the next one. A third shows that sort and warm-up need pro, then, with billing faked as
 * paid, runs the sort screen into Training. The @After method resets the fake paid flag so the
 * next test starts unpaid.
 */
package taltelin.mpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import billing.BillingService;
import taltelin.mpress.classes.Money;
import taltelin.mpress.classes.mAData;
import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.dragd.DragItem;

/**
 * Workouts picked from the exercise list. Training times its steps with System.currentTimeMillis,
 * so its classes are instrumented to read Robolectric's clock, which idleFor moves on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"taltelin.mpress.Training", "taltelin.mpress.classes.PauseActivity"})
public class WorkoutCustomTest {

    static void idle(long ms) {
        // idleFor moves the main looper's clock forward by ms and runs every task due in that
        // time. This is what drives Training's timed steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks a view of the dialog and lets its number animations end. */
    static void click(Dialog d, int id, int times) {
        for (int i = 0; i < times; i++) {
            d.findViewById(id).performClick();
            // Waiting 600 ms after each press lets the number animation finish, so the next press
            // and text reads see settled values.
            idle(600);
        }
    }

    static MainActivity exerciseList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer's exercise-list item is fired through the activity's navigationView field.
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_act, 0);
        idle(100);
        return main;
    }

    static View row(ListView list, int position) {
        // A ListView has no child views until it is measured and laid out, and 720 by 2000 pixels
        // leaves room for the first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        // Children are indexed from the first visible row, so the position is shifted by
        // getFirstVisiblePosition.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Ticks the rows of the exercise list and presses start. */
    static Dialog setTrain(MainActivity main, int... positions) {
        ListView list = main.findViewById(R.id.stList);
        // Ticking each row's checkbox marks the exercise for the workout.
        for (int p : positions) row(list, p).findViewById(R.id.loaChb).performClick();
        idle(500);
        main.findViewById(R.id.stExer).performClick();
        // Pressing start opens the set-train dialog, which is then the latest dialog.
        return ShadowDialog.getLatestDialog();
    }

    @After
    public void unpay() {
        BillingService.setPaidForTest(false);
    }

    @Test
    public void customWorkoutRunsItsStepsAndIsSaved() {
        MainActivity main = exerciseList();
        Dialog d = setTrain(main, 0, 1);
        // Exercises 1 and 2 at 30 s work, 10 s ready, 10 s rest, one round.
        assertEquals("01:40", text(d.getWindow().getDecorView(), R.id.dseLength));
        assertEquals("11", text(d.getWindow().getDecorView(), R.id.dseCalories));
        click(d, R.id.dstdom, 5);     // 30 -> 10, floor 10
        click(d, R.id.dstreadym, 3);  // 10 -> 0, floor 0
        click(d, R.id.dstreadyp, 1);  // 5
        click(d, R.id.dstrm, 1);      // rest 5
        click(d, R.id.dstCirclesM, 1); // floor 1
        click(d, R.id.dstCirclesP, 1);
        assertEquals("2", text(d.getWindow().getDecorView(), R.id.dstCircles));
        // 2 rounds × 2 exercises × (5 + 10 + 5) = 80 s, shown as 01:20.
        assertEquals("01:20", text(d.getWindow().getDecorView(), R.id.dseLength));
        click(d, R.id.dstCirclesM, 1);
        View v = d.getWindow().getDecorView();
        // With one round the length halves to 00:40, and the calories drop with the shorter work
        // time.
        assertEquals(Arrays.asList("10", "5", "5", "1", "00:40", "3.6"), Arrays.asList(text(v, R.id.stdTime), text(v, R.id.stdReady),
                text(v, R.id.stdRest), text(v, R.id.dstCircles), text(v, R.id.dseLength), text(v, R.id.dseCalories)));
        d.findViewById(R.id.stdBOK).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // OK starts Training, which is then built from that intent.
        assertEquals(Training.class.getName(), intent.getComponent().getClassName());

        Training t = Robolectric.buildActivity(Training.class, intent).setup().get();
        // Countdown until 6 s; then per exercise 5 s ready, 10 s work, 5 s rest, each step ending
        // one second after its length.
        idle(9000);
        assertEquals(View.GONE, t.tCountDown.getVisibility());
        assertEquals("1/2 " + t.getString(R.string.t_getready), t.tTrFrom.getText() + " " + t.tStatus.getText());
        idle(8000);
        assertEquals(t.getString(R.string.t_doactivity), t.tStatus.getText().toString());
        idle(9000);
        assertEquals(t.getString(R.string.t_rest), t.tStatus.getText().toString());
        idle(6000);
        assertEquals("2/2 " + t.getString(R.string.t_getready), t.tTrFrom.getText() + " " + t.tStatus.getText());
        // Exercise 2 works from 35 to 46 s and rests from 46 to 52 s, so the clock at 55 s is past
        // the end.
        idle(23000);

        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        Cursor c = new PDBHelper(t).getReadableDatabase().rawQuery("select ldoing, lcalory, c_id, actids from tdcomplex", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(46, c.getInt(0));   // 2 x (6 + 11 + 6) s after the countdown
        // c_id is -1 for a custom workout, and actids lists exercises 1 and 2.
        assertEquals("-1 1 2", c.getInt(2) + " " + c.getString(3));
        View dv = done.getWindow().getDecorView();
        assertEquals(Arrays.asList("2", "46", String.format(Locale.US, "%.1f", t.train.getConsumedCalories()), t.getString(R.string.customProgram)),
                Arrays.asList(text(dv, R.id.dtdYpr), text(dv, R.id.dtdTime), text(dv, R.id.dtdCalories), text(dv, R.id.dtdProgram)));
        // The stored calories are the consumed value truncated to an int.
        assertEquals((int) t.train.getConsumedCalories(), c.getInt(1));
        assertTrue(t.train.getConsumedCalories() > 3.5f);   // 22 working seconds
        c.close();
        done.findViewById(R.id.dtdNext).performClick();
        // dtdNext closes the summary dialog and finishes Training.
        assertTrue(t.isFinishing());
    }

    @Test
    public void exerciseRowOpensItsPageAndPagingShowsTheNext() {
        MainActivity main = exerciseList();
        ListView list = main.findViewById(R.id.stList);
        // Tapping row 2 opens the swipe pager at item 2, which shows exercise 3. Pages show
        // exercise id position + 1.
        list.performItemClick(row(list, 2), 2, 2);
        SwipeViewOfExercises s = Robolectric.buildActivity(SwipeViewOfExercises.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle(100);
        assertEquals(2, s.pager.getCurrentItem());
        assertPage(s, 3);
        s.pager.setCurrentItem(3);
        idle(100);
        assertPage(s, 4);
    }

    private static void assertPage(SwipeViewOfExercises s, int id) {
        // instantiateItem returns the fragment for the current page.
        Fragment f = (Fragment) s.pager.getAdapter().instantiateItem(s.pager, s.pager.getCurrentItem());
        View v = f.getView();
        assertEquals(mAData.getName(s, id), text(v, R.id.evName));
        boolean video = mAData.getMVideoOrIMG(s, id) == mAData.VideoType.video;
        // Each page shows either the video view or the photo view, chosen by the exercise's media
        // type.
        assertEquals(video, v.findViewById(R.id.evVideo).getVisibility() == View.VISIBLE);
        assertEquals(!video, v.findViewById(R.id.evPhoto).getVisibility() == View.VISIBLE);
        // The sides view is visible only for exercises of type 2.
        assertEquals(mAData.getMType(s, id) == 2, v.findViewById(R.id.evSides).getVisibility() == View.VISIBLE);
    }

    @Test
    public void sortAndWarmUpArePro() {
        MainActivity main = exerciseList();
        Dialog d = setTrain(main, 0, 1, 2);
        // Without pro, sort opens an appcompat AlertDialog and the option is left unselected.
        d.findViewById(R.id.dstSortMe).performClick();
        Dialog pro = ShadowDialog.getLatestDialog();
        assertTrue(pro instanceof androidx.appcompat.app.AlertDialog && pro.isShowing());
        assertFalse(d.findViewById(R.id.dstSortMe).isSelected());
        pro.dismiss();

        BillingService.setPaidForTest(true);
        Money2 m2 = Robolectric.buildActivity(Money2.class).setup().get();
        // With billing faked as paid, the buy button turns pro on.
        m2.findViewById(R.id.m2Buy).performClick();
        assertTrue(Money.isProEnabled(main));

        // Both pro options are turned on, so OK opens SortTrainActivity instead of Training.
        d.findViewById(R.id.dstSortMeL).performClick();
        d.findViewById(R.id.dstRazminka).performClick();
        d.findViewById(R.id.stdBOK).performClick();
        Intent sort = shadowOf(main).getNextStartedActivity();
        assertEquals(SortTrainActivity.class.getName(), sort.getComponent().getClassName());
        assertTrue(sort.hasExtra(SortTrainActivity.SET_WORKOUT));

        SortTrainActivity st = Robolectric.buildActivity(SortTrainActivity.class, sort).setup().get();
        // Drop exercise 1 and drag exercise 3 above exercise 2.
        row(st.astList, 0).findViewById(R.id.loaChb).performClick();
        Collections.swap(st.astList.mCheeseList, 1, 2);
        st.astButton.performClick();
        Intent training = shadowOf(st).getNextStartedActivity();
        // The "lact" extra lists the kept exercises in their new order.
        assertEquals("3 2", training.getStringExtra("lact"));

        Training t = Robolectric.buildActivity(Training.class, training).setup().get();
        assertEquals(7, t.train.lAct.size());
        for (int i = 0; i < 5; i++) {
            int id = t.train.lAct.get(i);
            // The first five entries are ids from 41 to 55. indexOf equal to i means no id repeats
            // an earlier one.
            assertTrue(id >= 41 && id <= 55 && t.train.lAct.indexOf(id) == i);
        }
        // The sorted exercises follow the five leading entries, giving seven in all.
        assertEquals("3 2", t.train.lAct.get(5) + " " + t.train.lAct.get(6));
        // Only exercise 1 ends up unselected in the sort list.
        for (DragItem item : st.astList.mCheeseList) assertEquals(item.id != 1, item.selected);
    }
}

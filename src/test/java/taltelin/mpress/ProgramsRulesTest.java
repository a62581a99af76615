/*
 * Checks the programs rules directly against Complex, MData, DialogViewProgram and ViewComplex on
 * a plain host activity, with PDBHelper.update run before each test. Pro is turned on the way a
 * user gets it, by clicking buy on Money2 while billing answers paid. Billing is then switched
 * back, so later checks see only what the purchase stored. Rows are added with raw SQL through the
 * ProgramsTest helpers. Inserted programs take cid 4, the id a new program gets after the three
 * seeded ones.
 */
package taltelin.mpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taltelin.mpress.ProgramsTest.dialogWith;
import static taltelin.mpress.ProgramsTest.exec;
import static taltelin.mpress.ProgramsTest.longClick;
import static taltelin.mpress.ProgramsTest.num;
import static taltelin.mpress.ProgramsTest.proDialogShown;
import static taltelin.mpress.ProgramsTest.str;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import billing.BillingService;
import taltelin.mpress.classes.Complex;
import taltelin.mpress.classes.DialogViewProgram;
import taltelin.mpress.classes.MData;
import taltelin.mpress.db.PDBHelper;

/** The rules the programs jobs rest on: defaults, gates, progress and reset. */
@RunWith(RobolectricTestRunner.class)
public class ProgramsRulesTest {
    /**
     * Host activity used as the Context for every call; it is rebuilt before each test.
     */
    Activity a;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs before any query, and the seeded programs and days the assertions count on are read
        // after it.
        PDBHelper.update(a);
    }

    /** Pro as the app records it: a purchase the billing stand-in answers paid. */
    void setPro() {
        BillingService.setPaidForTest(true);
        // Paid is switched off right after this click, so any later Pro check must come from what
        // the purchase recorded.
        Robolectric.buildActivity(Money2.class).setup().get().findViewById(R.id.m2Buy).performClick();
        BillingService.setPaidForTest(false);
    }

    boolean allCompleted() {
        // Defaults to false, so true means something wrote the flag.
        return a.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("setAllWorkoutsCompleted", false);
    }

    @Test
    public void activeProgramDefaultsToTheOnboardingChoice() {
        // With no onboarding choice yet, program 1 is active.
        assertEquals(1, Complex.getActiveComplex(a));
        MData.setType(a, 2);
        assertEquals(2, Complex.getActiveComplex(a));
        // Program 3 is paid: a free user starts on program 1.
        MData.setType(a, 3);
        assertEquals(1, Complex.getActiveComplex(a));
        setPro();
        // After Pro, the stored choice of 3 takes effect without calling setType again.
        assertEquals(3, Complex.getActiveComplex(a));
        // A chosen program that was deleted hands over to the top one.
        exec("insert into tcomplex (cid, name, hard, activetrain, payed, deleted) values (4, 'Gone', 0, -1, 0, 1)");
        Complex.setActiveComplex(a, 4);
        assertEquals(1, Complex.getActiveComplex(a));
        // Picking again at onboarding replaces the program made active since.
        MData.setType(a, 2);
        assertEquals(2, Complex.getActiveComplex(a));
    }

    @Test
    public void programLoadsResolvesItsActiveDayAndPaidFlag() {
        Complex c = new Complex(a, 3);
        // The name comes from the cname array at index cid - 1, which is index 2 for program 3.
        assertEquals(a.getResources().getStringArray(R.array.cname)[2], c.name);
        // payed 1 marks program 3 as locked for a free user.
        assertEquals(1, c.payed);
        assertEquals(21, c.trainCnt);
        // Seeds hold activetrain -1: the first day is active.
        int first = num("select _id from tcomplextrain where ccid = 3 and level = 1 and cday = 1");
        // The resolved active day is the row id of level 1, day 1, and activeDay is its day
        // number, 1.
        assertEquals(first, c.activeTrain);
        assertEquals(1, c.activeDay);
        assertEquals(first, Complex.GetActiveTrain(a, 3));
        setPro();
        // With Pro, the same program loads as unlocked.
        assertEquals(0, new Complex(a, 3).payed);

        // No program 9 exists, so cid keeps -1.
        assertEquals(-1, new Complex(a, 9).cid);
        exec("insert into tcomplex (cid, name, hard, activetrain, payed, deleted) values (4, 'Empty', 0, -1, 0, 0)");
        // A program with no days has no active day, -1, and reports no trains.
        assertEquals(-1, Complex.GetActiveTrain(a, 4));
        assertFalse(Complex.checkComplexHasTrains(a, 4));
        Complex empty = new Complex(a, 4);
        // getTrainTime fills avgTime; with no days it stays 0.
        empty.getTrainTime();
        assertEquals(0, empty.avgTime);
        // For arguments 2 and 3, getFinalDay is expected to give 10.
        assertEquals(10, Complex.getFinalDay(2, 3));
    }

    @Test
    public void programSummaryOffersProForAPaidProgramAndIgnoresTheActiveOne() {
        boolean[] started = {false};
        // The one-element array lets the lambda record whether the start callback ran.
        DialogViewProgram.show(a, () -> started[0] = true, 3, 1);
        Dialog d = dialogWith(R.id.dvcActive);
        assertEquals(a.getString(R.string.ac_getcomplex), ((Button) d.findViewById(R.id.dvcActive)).getText().toString());
        // For paid program 3, the button labelled with the get-program text opens the Pro prompt
        // and does not run the callback.
        d.findViewById(R.id.dvcActive).performClick();
        assertTrue(proDialogShown(a));
        assertFalse(started[0]);

        DialogViewProgram.show(a, () -> started[0] = true, 1, 1);
        d = dialogWith(R.id.dvcActive);
        assertEquals(a.getString(R.string.dvpIsActive), ((Button) d.findViewById(R.id.dvcActive)).getText().toString());
        // Program 1 is already active, so its button does nothing and the dialog stays open.
        d.findViewById(R.id.dvcActive).performClick();
        assertTrue(d.isShowing());
        assertFalse(started[0]);

        // The read-only summary (from the program screen) shows only OK.
        DialogViewProgram.show(a, () -> started[0] = true, 2, -1);
        d = dialogWith(R.id.dvcActive);
        // With -1 as the last argument, the activate button is gone.
        assertEquals(View.GONE, d.findViewById(R.id.dvcActive).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.dvcOk).getVisibility());
    }

    @Test
    public void dayEditingGates() {
        // Built-in days are edited only with Pro.
        ViewComplex vc = Robolectric.buildActivity(ViewComplex.class, new Intent(a, ViewComplex.class).putExtra("CID", 1)).setup().get();
        GridView grid = vc.findViewById(R.id.avcGrid);
        // Long-press on the first day of built-in program 1.
        longClick(grid, 0);
        assertTrue(proDialogShown(vc));
        // No editor starts.
        assertNull(shadowOf(vc).getNextStartedActivity());

        // A free user's program holds five days; the add tile then leads to the purchase screen.
        exec("insert into tcomplex (cid, name, hard, activetrain, payed, deleted) values (4, 'Mine', 0, -1, 0, 0)");
        for (int i = 1; i <= 5; i++) {
            // Each row is a free (payed 0) level 1 day holding exercises 1 and 2.
            exec("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet, hard, payed) values (4, 1, " + i + ", '1 2', 10, 10, 30, 0, 1, 0)");
        }
        vc = Robolectric.buildActivity(ViewComplex.class, new Intent(a, ViewComplex.class).putExtra("CID", 4)).setup().get();
        grid = vc.findViewById(R.id.avcGrid);
        // Five days plus the add tile at position 5.
        assertEquals(6, grid.getCount());
        grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, grid.getItemIdAtPosition(5));
        assertEquals(Money2.class.getName(), shadowOf(vc).getNextStartedActivity().getComponent().getClassName());
        // Position 1 is cday 2; its long-press opens SortTrainActivity with that day's _id in
        // COMPLEX_ID.
        longClick(grid, 1);
        Intent edit = shadowOf(vc).getNextStartedActivity();
        assertEquals(SortTrainActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(num("select _id from tcomplextrain where ccid = 4 and cday = 2"), edit.getIntExtra("COMPLEX_ID", -1));
        setPro();
        grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, grid.getItemIdAtPosition(5));
        // With Pro, the add tile opens the editor with COMPLEX_ID -1 rather than a day id.
        assertEquals(-1, shadowOf(vc).getNextStartedActivity().getIntExtra("COMPLEX_ID", 0));
    }

    @Test
    public void finishingWithProOpensPaidDaysAndTheLastDaySetsAllCompleted() {
        setPro();
        // Day 4 of level 1 in program 2. Its next row id, d4 + 1, is the paid day 5, which Pro
        // opens; without Pro, ProgramsTest shows activetrain staying on day 4.
        int d4 = num("select _id from tcomplextrain where ccid = 2 and level = 1 and cday = 4");
        Complex.setCTrainDone(a, d4);
        assertEquals(d4 + 1, num("select activetrain from tcomplex where cid = 2"));
        assertFalse(allCompleted());
        int last = num("select _id from tcomplextrain where ccid = 2 and level = 2 and cday = 7");
        Complex.setCTrainDone(a, last);
        // The last day of level 2 is finished twice. cdonet counts both finishes, 2, and
        // activetrain stays at d4 + 1, so the last day does not move the program.
        Complex.setCTrainDone(a, last);
        assertEquals(2, num("select cdonet from tcomplextrain where _id = ?", String.valueOf(last)));
        assertEquals(d4 + 1, num("select activetrain from tcomplex where cid = 2"));
        assertTrue(allCompleted());
        // Only the first finish of a built-in program's last day completes the free workouts.
        a.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("setAllWorkoutsCompleted", false).commit();
        Complex.setCTrainDone(a, last);
        exec("insert into tcomplex (cid, name, hard, activetrain, payed, deleted) values (4, 'Mine', 0, -1, 0, 0)");
        exec("insert into tcomplextrain (ccid, level, cday, act_ids, trest, tready, tdo, cdonet, hard, payed) values (4, 1, 1, '1 2', 10, 5, 30, 0, 0, 0)");
        // The only day of user program 4 is finished. Neither this nor the repeat above sets the
        // flag.
        Complex.setCTrainDone(a, num("select _id from tcomplextrain where ccid = 4"));
        assertFalse(allCompleted());
    }
}

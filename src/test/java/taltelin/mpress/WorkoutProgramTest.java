/*
 * These Robolectric tests drive MainActivity, Training and ViewTrainDone against the app's real
 * database and shared preferences, then check both the screens and the rows the app leaves behind.
 * The first test runs program day 1 from the main screen's start button, through the set-up
 * dialog, to the end-of-workout dialog. The next two save a half-run workout and take the main
 * screen's offer to resume it or to drop it. The last seeds a finished-workout row and opens it,
 * views it and deletes it. The assertions on counts assume that each test begins with an empty
 * history, which holds because Robolectric gives each test a fresh application.
 */
package taltelin.mpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taltelin.mpress.WorkoutCustomTest.idle;
import static taltelin.mpress.WorkoutCustomTest.text;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import taltelin.mpress.classes.Complex;
import taltelin.mpress.classes.ComplexInfo;
import taltelin.mpress.classes.ComplexTrain;
import taltelin.mpress.classes.MTrain;
import taltelin.mpress.classes.State;
import taltelin.mpress.db.PDBHelper;

/** A program day's workout, resuming a workout left half way, and a past workout. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"taltelin.mpress.Training", "taltelin.mpress.classes.PauseActivity"})
public class WorkoutProgramTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    // Joins every column of every row with single spaces and trims the end, so a one-cell result
    // compares as a plain string and several rows run together, e.g. "1 18 2 …"; no rows gives "".
    private String query(String sql) {
        PDBHelper h = new PDBHelper(ctx);
        Cursor c = h.getReadableDatabase().rawQuery(sql, null);
        StringBuilder s = new StringBuilder();
        while (c.moveToNext()) for (int i = 0; i < c.getColumnCount(); i++) s.append(c.getString(i)).append(' ');
        c.close();
        h.close();
        return s.toString().trim();
    }

    @Test
    public void programDayWorkoutMarksTheDayDone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        main.findViewById(R.id.ms1Start).performClick();
        // The click opens the set-up dialog, so the latest dialog's decor view holds the program
        // figures the assertion reads.
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Program 1, level 1, day 1: 9 exercises, 30 s work, 5 s ready, 15 s rest.
        assertEquals(Arrays.asList(new ComplexTrain(ctx, 1).getSetTrainName(), "9", "30", "5", "15"), Arrays.asList(text(d, R.id.dseProgram),
                text(d, R.id.dstActNum), text(d, R.id.stdTime), text(d, R.id.stdReady), text(d, R.id.stdRest)));
        // Pressing OK must start Training with the chosen program day's id in the "complexid"
        // extra.
        d.findViewById(R.id.stdBOK).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("complexid", 0));

        Training t = Robolectric.buildActivity(Training.class, intent).setup().get();
        // 6.5 s is more than the 6 s opening countdown that the resume test notes.
        idle(6500);
        // Skip through every step with the next button.
        for (int i = 0; i < 60 && t.doneDialog == null; i++) {
            t.tNext.performClick();
            idle(100);
        }
        assertTrue(t.doneDialog.isShowing());
        assertEquals(new ComplexTrain(ctx, 1).getName(), text(t.doneDialog.getWindow().getDecorView(), R.id.dtdProgram));
        // A finished day is marked with cdonet = 1 and gets a date in mdate.
        assertEquals("1", query("select cdonet from tcomplextrain where _id = 1"));
        assertFalse(query("select mdate from tcomplextrain where _id = 1").isEmpty());
        // The first value is c_id, the program day 1; the nine ids after it are the actids, one
        // for each of the 9 exercises in the dialog.
        assertEquals("1 18 2 17 4 24 38 21 12 26", query("select c_id, actids from tdcomplex"));
        // The program's active day moves on from 1 to 2.
        assertEquals(2, new Complex(ctx, 1).activeTrain);
    }

    @Test
    public void workoutLeftHalfWayIsOfferedAgainAndResumes() {
        Intent intent = new MTrain(ctx, Arrays.asList(1, 2), 5, 10, 5, 1, false, false).stTrain();
        ActivityController<Training> left = Robolectric.buildActivity(Training.class, intent).setup();
        // 6 + 23 = 29 s brings the run to the second exercise, and the extra 2 s keep it in that
        // exercise's ready phase.
        idle(31000);   // countdown 6 s, first exercise 23 s: the second one is getting ready
        assertEquals("2/2", left.get().tTrFrom.getText().toString());
        // While the screen shows "2/2", State.currentAct is 1, so the saved position counts from
        // zero.
        left.pause().stop();
        assertEquals(1, new State(ctx).currentAct);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A saved state makes the main screen open this offer as soon as it starts.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(ctx.getString(R.string.st_sum), shadowOf(offer).getMessage().toString());
        // In this offer the negative button resumes and the positive one drops the saved workout
        // (see the next test).
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        Intent resume = shadowOf(main).getNextStartedActivity();
        assertTrue(resume.hasExtra("restoreMe"));

        Training t = Robolectric.buildActivity(Training.class, resume).setup().get();
        idle(6500);
        // The resumed run is back at the second exercise and in its ready phase, not back at the
        // first.
        assertEquals("2/2 " + t.getString(R.string.t_getready), t.tTrFrom.getText() + " " + t.tStatus.getText());
        assertEquals(Arrays.asList(1, 2), t.train.lAct);
        // The resumed workout keeps the time already spent instead of starting again from 0.
        assertTrue(t.train.restoredTime >= 24);
    }

    @Test
    public void declinedResumeDropsTheSavedWorkout() {
        // saveState alone is enough for the main screen to make its offer; no Training screen is
        // needed.
        new MTrain(ctx, Arrays.asList(1, 2), 5, 10, 5, 1, false, false).saveState();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The positive button declines the resume.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // The default here is true, so the test passes only if "hasstate" is stored as false, not
        // merely if the key is missing.
        assertFalse(ctx.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("hasstate", true));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pastWorkoutShowsItsFiguresAndIsDeletedAfterConfirmation() {
        PDBHelper h = new PDBHelper(ctx);
        SQLiteDatabase db = h.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // 125 s should show as "02:05", lcalory 20 as "20", and the three actids as 3 exercises
        // and 3 tiles.
        cv.put("ldoing", 125);
        cv.put("lcalory", 20);
        cv.put("c_id", 1);
        cv.put("actids", "1 2 3");
        cv.put("mdate", "2026-12-10 08:30");
        int id = (int) db.insert("tdcomplex", null, cv);
        h.close();

        ViewTrainDone v = Robolectric.buildActivity(ViewTrainDone.class, new Intent(ctx, ViewTrainDone.class).putExtra(ViewTrainDone.TRAIN_ID, id)).setup().get();
        idle(600);
        assertEquals(Arrays.asList(ComplexInfo.getName(ctx, 1) + ", " + ctx.getString(R.string.main_day2) + " 1.", "3", "02:05", "20", "3"),
                Arrays.asList(v.vtdCompName.getText().toString(), v.vtdExer.getText().toString(), v.vtdLen.getText().toString(),
                        v.vtdCalories.getText().toString(), String.valueOf(v.vtdActsView.getChildCount())));
        // Each tile's sspL view opens SwipeViewOfExercises.
        v.vtdActsView.getChildAt(1).findViewById(R.id.sspL).performClick();
        Intent tile = shadowOf(v).getNextStartedActivity();
        assertEquals(SwipeViewOfExercises.class.getName(), tile.getComponent().getClassName());

        shadowOf(v).clickMenuItem(R.id.menu_vtd_delete);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The row must still be there while the confirmation is open; deleting waits for the
        // positive button.
        assertEquals("1", query("select count(*) from tdcomplex"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("0", query("select count(*) from tdcomplex"));
        assertTrue(v.isFinishing());
    }
}

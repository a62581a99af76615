/*
 * These tests check the figures the workout screens compute: length and calories in
 * DialogSetTrain, MTrain's total time, time left and hardness grade, and the duration and program
 * name of a TrainDone. Exercises are picked by side count, so the tests do not rely on particular
 * ids. The TrainDone tests write rows straight into tdcomplex, tcomplex and tcomplextrain and read
 * them back through the app's own classes.
 */
package taltelin.mpress;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import taltelin.mpress.classes.ComplexInfo;
import taltelin.mpress.classes.DialogSetTrain;
import taltelin.mpress.classes.MTrain;
import taltelin.mpress.classes.TrainDone;
import taltelin.mpress.classes.mAData;
import taltelin.mpress.db.PDBHelper;

/** The sums and grades the workout screens show. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutRulesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** The first exercise id with the given number of sides (eSides). */
    private int exerciseWithSides(int sides) {
        // Scans ids 1 to EXERCISES_COUNT in order and returns the first whose getMType equals
        // sides; if there is none, the AssertionError fails the test with a clear message.
        for (int id = 1; id <= mAData.EXERCISES_COUNT; id++) if (mAData.getMType(ctx, id) == sides) return id;
        throw new AssertionError("no exercise with " + sides + " sides");
    }

    /**
     * A bare Activity is enough to host DialogSetTrain; the figures are read from the dialog the
     * constructor shows.
     */
    private String[] setTrainFigures(int id) {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        new DialogSetTrain(a, new ArrayList<>(Collections.singletonList(id)));
        Dialog d = ShadowDialog.getLatestDialog();
        return new String[]{((TextView) d.findViewById(R.id.dseLength)).getText().toString(),
                ((TextView) d.findViewById(R.id.dseCalories)).getText().toString()};
    }

    @Test
    public void twoSidedExercisesCountWorkTwiceInTimeCaloriesAndTimeLeft() {
        // Defaults: 30 s work, 10 s ready, 10 s rest, one round; 0.18055555 kcal per working second.
        assertEquals(Arrays.asList("00:50", "5"), Arrays.asList(setTrainFigures(exerciseWithSides(1))));
        assertEquals(Arrays.asList("01:20", "11"), Arrays.asList(setTrainFigures(exerciseWithSides(2))));
        String both = exerciseWithSides(1) + " " + exerciseWithSides(2);
        // Each exercise adds 10 + 5 = 15 s of pauses, work counts 30 s for one side and 60 s for
        // two, and 2 rounds double the result: 2 × (90 + 30) = 240.
        assertEquals(2 * (30 + 60 + 2 * 15), MTrain.getTrainTime(ctx, both, 30, 10, 5, 2));
        MTrain train = new MTrain(ctx, Arrays.asList(exerciseWithSides(1), exerciseWithSides(2)), 10, 30, 5, 1, false, false);
        // With 7 passed in, the expected 82 = 60 + 15 + 7, where 60 is the two-sided exercise's
        // doubled 30 s of work.
        assertEquals(60 + 15 + 7, train.getSecondsLeft(7));
    }

    @Test
    public void hardnessGradesTheTimeOfOneRoundTheListSizeAndPauses() {
        ArrayList<Integer> ten = new ArrayList<>();
        for (int i = 0; i < 10; i++) ten.add(exerciseWithSides(1));
        // Two exercises of 30 + 10 + 10 s make 100 s, which grades 1.
        assertEquals(1, (int) new MTrain(ctx, ten.subList(0, 2), 10, 30, 10, 1, false, false).getHard());
        // 10 x (30 + 10 + 10) = 500 s: between 420 and 900.
        assertEquals(2, (int) new MTrain(ctx, ten, 10, 30, 10, 1, false, false).getHard());
        // Twenty exercises make 1000 s, above 900, so the grade becomes 3.
        ten.addAll(new ArrayList<>(ten));
        assertEquals(3, (int) new MTrain(ctx, ten, 10, 30, 10, 1, false, false).getHard());
        // One 30 s exercise with both pauses at 0 still grades 3.
        assertEquals(3, (int) new MTrain(ctx, ten.subList(0, 1), 0, 30, 0, 1, false, false).getHard());
        // Short pauses are not easy even when short overall.
        assertEquals(2, (int) new MTrain(ctx, ten.subList(0, 2), 5, 30, 5, 1, false, false).getHard());
    }

    /**
     * Adds a finished-workout row with the given length, program-day row id (c_id) and exercise
     * ids, and returns its new row id.
     */
    private int insertDone(int ldoing, int cId, String actIds) {
        PDBHelper h = new PDBHelper(ctx);
        SQLiteDatabase db = h.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("ldoing", ldoing);
        cv.put("lcalory", 7);
        cv.put("c_id", cId);
        cv.put("actids", actIds);
        cv.put("mdate", "2026-12-01 10:00");
        int id = (int) db.insert("tdcomplex", null, cv);
        h.close();
        return id;
    }

    @Test
    public void pastWorkoutEstimatesAMissingDurationAndNamesItsProgram() {
        String ids = exerciseWithSides(1) + " " + exerciseWithSides(2);
        // An ldoing of 0 is treated as unknown, so the length is estimated with getTrainTime using
        // 30, 10, 10 and one round; a non-zero length (95) is kept as it is.
        assertEquals(MTrain.getTrainTime(ctx, ids, 30, 10, 10, 1), new TrainDone(ctx, insertDone(0, -1, ids)).ldoing);
        assertEquals(95, new TrainDone(ctx, insertDone(95, -1, ids)).ldoing);

        PDBHelper h = new PDBHelper(ctx);
        SQLiteDatabase db = h.getWritableDatabase();
        // A user program (cid 4, "Mine") with a day row at level 1, cday 2; the workout's c_id is
        // that tcomplextrain row id, so the name comes out as program name, day word and cday.
        db.execSQL("insert into tcomplex (cid, name, hard, deleted, activetrain, payed) values (4, ?, 0, 0, -1, 0)", new Object[]{"Mine"});
        ContentValues day = new ContentValues();
        day.put("act_ids", ids);
        day.put("ccid", 4);
        day.put("level", 1);
        day.put("cday", 2);
        long myDay = db.insert("tcomplextrain", null, day);
        String dayWord = ctx.getString(R.string.main_day2);
        assertEquals("Mine, " + dayWord + " 2.", new TrainDone(ctx, insertDone(60, (int) myDay, "")).getComplexName());
        // Day 1 of built-in program 3.
        Cursor cur = db.rawQuery("select _id from tcomplextrain where ccid = 3 order by level, cday limit 1", null);
        cur.moveToFirst();
        assertEquals(ComplexInfo.getName(ctx, 3) + ", " + dayWord + " 1.", new TrainDone(ctx, insertDone(60, cur.getInt(0), "")).getComplexName());
        cur.close();
        h.close();
    }
}

/*
 * Represents one workout run: an ordered list of exercise ids with work, rest and ready times, a
 * current position and elapsed counters. The constructor stamps a start time that later becomes
 * the saved row's date. stTrain packs the setup into an Intent, saveState and RestoreState carry
 * progress through State, and saveTraining records achievements, inserts a tdcomplex row and
 * stores a next-workout date two days ahead. Static helpers estimate time, calories and average
 * difficulty for any id list, using mAData's per-exercise type, where type 2 adds one extra work
 * period.
 */
package taltelin.mpress.classes;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import taltelin.mpress.SortTrainActivity;
import taltelin.mpress.Training;
import taltelin.mpress.classes.ach.AchVerifier;
import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.Utils;

public class MTrain {
    /**
     * Calories per second of work; for example, 720 work seconds give 720 × 0.18055555 ≈ 130.
     */
    static final float caloryBasis = 0.18055555f;
    private String startTimeForFB;
    public int ComplexID = -1, restoredTime = 0, circles,
            restTime, periodDo, getRearyTime;
    public boolean trainFinished = false, nullState = false;
    public ArrayList<Integer> lAct;
    public int currentAct = 0;
    public long startTime = 0;

    public int seconds = 0;
    public float workSeconds = 0;
    Context cont;
    private boolean mySort;
    public boolean razm; //If the Razminka exercises are included


    /**
     * The id list is copied, so later changes to lat do not affect this run.
     */
    public MTrain(Context context, List<Integer> lat, Integer rTime, Integer doTime, Integer readyTime, int circls, boolean sort, boolean r) {
        circles = circls;
        cont = context;
        lAct = new ArrayList<>(lat);
        restTime = rTime;
        periodDo = doTime;
        getRearyTime = readyTime;
        mySort = sort;
        razm = r;
        startTimeForFB = Utils.getNowToDb();
    }

    /**
     * Rebuilds a run from State with one circle, sort off and razm false, and resets currentAct to
     * 0 if it falls outside the list; State.nullState is called only after every value has been
     * copied.
     */
    public static MTrain RestoreState(Context c) {
        State s = new State(c);
        MTrain tr = new MTrain(c, Utils.getListFromString(s.listID), s.restT, s.doT, s.readyT, 1, false, false);
        tr.ComplexID = s.complexID;
        tr.restoredTime = s.totalTime;
        tr.currentAct = s.currentAct;
        if (tr.currentAct >= tr.lAct.size()) tr.currentAct = 0;
        tr.workSeconds = s.workSeconds;

        State.nullState(c);
        return tr;
    }


    public boolean hasNextActivity(){
        return currentAct + 1 < lAct.size();
    }
    /**
     * For each exercise after the current one, adds its mAData type times periodDo and one rest
     * plus ready time, then adds fromCurrent. With five ids, currentAct 2, all type 1, periodDo
     * 30, rest 10 and ready 10, that is 2×30 + 2×20 = 100 plus fromCurrent.
     */
    public int getSecondsLeft(int fromCurrent){
        int secondsLeft = 0;
        int iNext = currentAct + 1, iCount = lAct.size() - currentAct - 1;
        for (int i = iNext; i < lAct.size(); i++) secondsLeft+=mAData.getMType(cont, lAct.get(i))*periodDo;
        return secondsLeft + (iCount*(restTime+getRearyTime)) + fromCurrent;
    }

    public float getConsumedCalories() {
        return workSeconds * caloryBasis;
    }

    /**
     * Puts the ids returned by the sampler ahead of the existing list and keeps the old order
     * after them; currentAct is not moved, and each call prepends again.
     */
    public void razminka() {
        razm = true;
        ArrayList<Integer> irazm = new ArrayList<>(lAct);
        lAct.clear();
        lAct.addAll(Arrays.asList(Utils.sampleRandomNumbersWithoutRepetition(1, 15, 5)));
        lAct.addAll(irazm);
    }

    public Integer getHard() {
        // One round of the list, so the time limits below count along with the list size and the
        // zero-pause rule.
        int fullTime = getTrainTime(cont, lAct, periodDo, restTime, getRearyTime, 1);
        // For example, ten type-1 exercises with do 30, rest 10 and ready 10 give 10×30 + 10×20 =
        // 500, which is neither over 900 nor within 420, so the result is 2.
        if (fullTime > 900
                || lAct.size() > 38
                || (restTime == 0 && getRearyTime == 0)) { //Hard
            return 3;
        } else { //Easy
            // The easy level needs all three conditions: at most 420 seconds, at most 35
            // exercises, and at least one pause over 5 seconds.
            if (fullTime <= 420 && lAct.size() <= 35 && (restTime > 5 || getRearyTime > 5))
                return 1;
            else return 2;
        }
    }
    public String actToStr(){
        return Utils.getStringFromList(lAct, " ");
    }

    /**
     * Training is the target unless sorting was requested, in which case SortTrainActivity gets
     * the same extras plus SET_WORKOUT; the caller still has to start the Intent.
     */
    public Intent stTrain() {
        Intent i = new Intent(cont, Training.class);
        if (mySort) {
            i = new Intent(cont, SortTrainActivity.class);
            i.putExtra("SET_WORKOUT", true);
        }
        i.putExtra("lact", Utils.getStringFromList(lAct, " "));
        i.putExtra("resttime", restTime);
        i.putExtra("perioddo", periodDo);
        i.putExtra("autonext", true);
        i.putExtra("getrtime", getRearyTime);
        i.putExtra("complexid", ComplexID); //-1 if train not from the complex
        i.putExtra("trainCircles", circles);
        if (razm) i.putExtra("razminkaok", 1);
        return i;
    }
    /**
     * Takes ids 0 through currentAct inclusive, so the current exercise counts as done; currentAct
     * must be below the list size.
     */
    private String getExercisesDoneInFact(){
        ArrayList<Integer> iOfDone = new ArrayList<>();
        for(int i = 0; i<= currentAct; i++) iOfDone.add(lAct.get(i));
        return Utils.getStringFromList(iOfDone, " ");
    }
    /**
     * Achievements are checked first, then the run is flagged finished, the complex is marked done
     * when ComplexID is set, and finally the row is inserted and the next date stored.
     */
    public void saveTraining() {
        // Ach
        AchVerifier.AchHapenned(cont, 2);
        AchVerifier.setCheckAch9_13(cont, startTimeForFB);
        if (restTime == 0) AchVerifier.AchHapenned(cont, 22);
        if (seconds >= 960)
            AchVerifier.AchHapenned(cont, 23);
        if (seconds >= 1200)
            AchVerifier.AchHapenned(cont, 24);

        String actInFact = getExercisesDoneInFact();
        AchVerifier.setCheckAch15_18(cont, actInFact);
        int exDone = Utils.getListFromString(actInFact).size();
        if(exDone >= 15) AchVerifier.AchHapenned(cont, 25);
        if(exDone >= 19) AchVerifier.AchHapenned(cont, 26);

        nullState = true;
        trainFinished = true;
        if (ComplexID != -1) {
            Complex.setCTrainDone(cont, ComplexID);
        }
        PDBHelper pdb = new PDBHelper(cont);
        SQLiteDatabase db = pdb.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("ldoing", seconds);
        // Calories are truncated to a whole number for the table.
        cv.put("lcalory", (int) getConsumedCalories());
        cv.put("c_id", ComplexID);
        cv.put("actids", actInFact);
        cv.put("mdate", startTimeForFB);
        db.insert("tdcomplex", null, cv);
        db.close();
        pdb.close();
        setNextWDate();
    }

    /**
     * Stores the date two days after the calendar from Utils.getCalendar under nextwk, using "-"
     * separators; getWdate returns it, or an empty string if none was saved.
     */
    private void setNextWDate(){
        Calendar c = Utils.getCalendar("");
        c.add(Calendar.DATE, 2);
        cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("nextwk", Utils.getDateLine(c, "-")).apply();
    }
    public void saveState() {
        State s = new State(cont);
        s.complexID = ComplexID;
        s.listID = Utils.getStringFromList(lAct, " ");
        s.restT = restTime;
        s.doT = periodDo;
        s.readyT = getRearyTime;
        // workSeconds is truncated to an int, so a restored run loses the fraction.
        s.workSeconds = (int) workSeconds;
        s.totalTime = seconds;
        s.currentAct = currentAct;
        s.saveState();
    }

    /**
     * multiple counts each exercise once, plus once more for each exercise of type 2; ready and
     * rest are added per exercise, and the sum is scaled by rduration rounds. Three ids with one
     * of type 2, do 30, ready 10, rest 10 and two rounds give 2 × (4×30 + 3×20) = 360.
     */
    static int getTrainTime(Context c, ArrayList<Integer> lAct, int doTime, int restTIme, int readyTime, int rduration){
        if(lAct == null || lAct.size() == 0) return 0;
        int multiple = lAct.size();
        for (int i = 0; i < lAct.size(); i++)
            if (mAData.getMType(c, lAct.get(i)) == 2) multiple++;
        return rduration * ((doTime * multiple) + (lAct.size() * (readyTime + restTIme)));
    }

    /**
     * Uses the same multiple as getTrainTime but counts work time only; with the example there,
     * 2×4×30 = 240 seconds × caloryBasis ≈ 43.3.
     */
    static float getTrainCalories(Context c, ArrayList<Integer> lAct, int doTime, int rduration) {
        if (lAct == null || lAct.size() == 0) return 0;
        int multiple = lAct.size();
        for (int i = 0; i < lAct.size(); i++)
            if (mAData.getMType(c, lAct.get(i)) == 2) multiple++;
        int activitiesWithDuration = rduration * multiple;
        return activitiesWithDuration * doTime * caloryBasis;
    }
    /**
     * Integer division truncates, so difficulties 1, 2 and 2 average to 1.
     */
    static int getAvgHard(Context c, ArrayList<Integer> lAct){
        if(lAct == null || lAct.size() == 0) return 0;
        int sum = 0, i = 0;
        while (i < lAct.size()) sum += mAData.getMHard(c, lAct.get(i++));
        return sum/lAct.size();
    }
    public static int getTrainTime(Context c, String strID, int doTime, int restTIme, int readyTime, int rduration){
        return getTrainTime(c, Utils.getListFromString(strID), doTime, restTIme, readyTime, rduration);
    }
    public static String getWdate(Context c){
        return c.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("nextwk", "");
    }
}

/*
 * Decides which achievements have just been earned and records them in the tach table. Static
 * setters raise preference flags or merge exercise ids into the shared "myprefs" store. A verifier
 * instance first gathers counters from the database and preferences, then tests each achievement
 * whose tach row still has no date against them. verifyGet runs the whole cycle on its own
 * connection: gather, check, stamp today's date, close. The public constructor only gathers
 * counters on a caller's database, so getAchComment can show progress such as "12/30".
 */
package taltelin.mpress.classes.ach;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import taltelin.mpress.classes.MData;
import taltelin.mpress.classes.SitupsMaster;
import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.Utils;

public class AchVerifier {
    private Activity activity;
    private PDBHelper helper;
    private SQLiteDatabase sqlDB;
    private Cursor cursor;

    /**
     * Ids found earned in this run, listed in the HashMap iteration order used by initCheck rather
     * than in numeric order; null until initCheck runs.
     */
    private ArrayList<Integer> justCompleted;
    /**
     * Longest run of consecutive training days, see getDaysAfterMaxCount; ids 5 to 8 compare it
     * with 3, 7, 14 and 30.
     */
    private int helperDaysAfterMaxCount = 0;
    /**
     * Number of distinct ids saved by setCheckAch15_18; ids 15 to 18 need 10, 20, 30 and 40.
     */
    private int exercisesDoneInFact = 0;
    private int[] complexesResults = new int[]{0, 0, 0};//19, 20, 21
    /**
     * Required completed-day counts per complex. An achievement is earned only when the count
     * equals its target exactly, so 20 of 21 does not count.
     */
    private int[] complexesTotal = new int[]{21, 14, 21};
    /**
     * Ids 27 to 31 need 50, 100, 250, 500 and 700 minutes.
     */
    private int totalMinutes = 0;
    /**
     * Best single-set result from SitupsMaster; ids 33 to 39 need more than 0, then 15, 30, 50,
     * 75, 100 and 150.
     */
    private int maxProgress = 0;

    /**
     * Works on a database owned by the caller, so only the last cursor left open by prepareData is
     * closed here, not the connection; helper stays null.
     */
    public AchVerifier(Activity a, SQLiteDatabase db){
        activity = a;
        sqlDB = db;
        prepareData();
        if (cursor != null) cursor.close();
    }

    /**
     * Each helper reuses the single cursor field and closes the one before, so only the last
     * cursor is still open when this returns.
     */
    private void prepareData() {
        // Runs first because it opens the cursor without closing an earlier one; the later helpers
        // close the field before reusing it.
        helperDaysAfterMaxCount = getDaysAfterMaxCount();
        // Counts the distinct ids that setCheckAch15_18 has saved.
        exercisesDoneInFact = Utils.getListFromString(activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("setCheckAch15_18", "")).size();
        setComplexDoneCount();
        totalMinutes = getTotalMinutes();
        maxProgress = SitupsMaster.getMaxSitupsAtTime(activity);
    }

    /**
     * Opens its own helper and writable database, which clearData must close after the checks.
     */
    private AchVerifier(Activity a){
        activity = a;
        helper = new PDBHelper(a);
        sqlDB = helper.getWritableDatabase();
        prepareData();
    }
    private void clearData(){
        if (cursor != null) cursor.close();
        sqlDB.close();
        helper.close();
    }

    /**
     * Order matters: the constructor fills the counters and initCheck builds justCompleted from
     * them. setCompleted then writes dates for that list through the still-open database, and only
     * after that is the connection closed.
     */
    public static ArrayList<Integer> verifyGet(Activity a){
        AchVerifier verifier = new AchVerifier(a);
        verifier.initCheck();
        verifier.setCompleted();
        verifier.clearData();
        return verifier.justCompleted;
    }
    /**
     * Sets a lasting flag for the id in myprefs that nothing in this class clears; checkAch only
     * reads it back the next time that id is checked.
     */
    public static void AchHapenned(Context context, int id){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("AchHapenned" + id, true).apply();
    }
    /**
     * Picks one time-of-day achievement from the hour of the given time: 4–7 gives 9, 8–11 gives
     * 10, 12–17 gives 11 and 18–23 gives 12. Hours 0–3 fall to the else branch and give 13, so
     * 02:30 sets id 13.
     */
    public static void setCheckAch9_13(Context context, String stime){
        Calendar calendar = Utils.getCalendarTime(stime);
        int viewHour = calendar.get(Calendar.HOUR_OF_DAY);
        if (viewHour >= 4 && viewHour < 8) {
            AchHapenned(context, 9);
        } else if (viewHour >= 8 && viewHour < 12) {
            AchHapenned(context, 10);
        } else if (viewHour >= 12 && viewHour < 18) {
            AchHapenned(context, 11);
        } else if (viewHour >= 18) {
            AchHapenned(context, 12);
        } else {
            AchHapenned(context, 13);
        }
    }
    /**
     * Merges the given ids into the stored list, appending only ids not already present, and saves
     * it joined by spaces. A stored list of 1 and 2 merged with 2 and 3 leaves three ids, which
     * raises exercisesDoneInFact to 3.
     */
    public static void setCheckAch15_18(Context context, String ids){
        ArrayList<Integer> list = Utils.getListFromString(context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("setCheckAch15_18", ""));
        ArrayList<Integer> uIDs = Utils.getListFromString(ids);
        for (Integer i : uIDs) if (!list.contains(i)) list.add(i);
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("setCheckAch15_18", Utils.getStringFromList(list, " ")).apply();
    }

    private void initCheck(){
        justCompleted = new ArrayList<>();
        // The map keeps one entry per aid, so a duplicated aid row is checked once, using the last
        // row's state.
        Map<Integer, Boolean> preChecks = new HashMap<>();
        if (cursor != null) cursor.close();
        cursor = sqlDB.rawQuery("select * from tach", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int id = cursor.getInt(cursor.getColumnIndex("aid"));
                // A NULL or empty mdate means not yet earned; only these ids are checked, so an
                // earned achievement is never added again.
                boolean completed = (cursor.getString(cursor.getColumnIndex("mdate")) != null) && !cursor.getString(cursor.getColumnIndex("mdate")).equals("");
                preChecks.put(id, completed);
                cursor.moveToNext();
            }
        }
        for (Map.Entry<Integer, Boolean> pair : preChecks.entrySet()) {
            boolean completed = pair.getValue();
            if (!completed) {
                int id = pair.getKey();
                checkAch(id);
            }
        }
    }

    private boolean isAchHapenned(int id){
        return activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("AchHapenned" + id, false);
    }
    /**
     * Stamps each id in justCompleted with the same current date, formatted with "-" separators;
     * rows are matched on the _id column.
     */
    private void setCompleted(){
        ContentValues cv = new ContentValues();
        String currentDate = Utils.getDateLine(Utils.getCalendar(""), "-");
        for (int i = 0; i < justCompleted.size(); i++){
            cv.put("mdate", currentDate);
            sqlDB.update("tach", cv, "_id = " + String.valueOf(justCompleted.get(i)), null);
        }
    }

    private void checkAch1(){
        MData data = new MData(activity);
        if (data.wishWeight > 0) justCompleted.add(1);
    }
    /**
     * Ids with no case add nothing. Several ids share one counter with rising thresholds, so a
     * single run can add both 5 and 6 when the streak is 7 or more.
     */
    private void checkAch(int id){
        switch (id){
            case 1:checkAch1();
                break;
            case 2:
                if (isAchHapenned(2)) justCompleted.add(2);
                break;
            case 3:
                if (isAchHapenned(3)) justCompleted.add(3);
                break;
            case 4:
                if (isAchHapenned(4)) justCompleted.add(4);
                break;
            case 5:
                if (helperDaysAfterMaxCount >= 3) justCompleted.add(5);
                break;
            case 6:
                if (helperDaysAfterMaxCount >= 7) justCompleted.add(6);
                break;
            case 7:
                if (helperDaysAfterMaxCount >= 14) justCompleted.add(7);
                break;
            case 8:
                if (helperDaysAfterMaxCount >= 30) justCompleted.add(8);
                break;
            case 9:
                if (isAchHapenned(9)) justCompleted.add(9);
                break;
            case 10:
                if (isAchHapenned(10)) justCompleted.add(10);
                break;
            case 11:
                if (isAchHapenned(11)) justCompleted.add(11);
                break;
            case 12:
                if (isAchHapenned(12)) justCompleted.add(12);
                break;
            case 13:
                if (isAchHapenned(13)) justCompleted.add(13);
                break;
            case 14:
                // Needs all five time-of-day flags set by setCheckAch9_13, in any order and on any
                // days.
                if (isAchHapenned(9) &&
                        isAchHapenned(10) &&
                        isAchHapenned(11) &&
                        isAchHapenned(12) &&
                        isAchHapenned(13))
                    justCompleted.add(14);
                break;
            case 15:
                if (exercisesDoneInFact >= 10) justCompleted.add(15);
                break;
            case 16:
                if (exercisesDoneInFact >= 20) justCompleted.add(16);
                break;
            case 17:
                if (exercisesDoneInFact >= 30) justCompleted.add(17);
                break;
            case 18:
                if (exercisesDoneInFact >= 40) justCompleted.add(18);
                break;
            case 19:
                if (complexesResults[0] == complexesTotal[0]) justCompleted.add(19);
                break;
            case 20:
                if (complexesResults[1] == complexesTotal[1]) justCompleted.add(20);
                break;
            case 21:
                if (complexesResults[2] == complexesTotal[2]) justCompleted.add(21);
                break;
            case 22:
                if (isAchHapenned(22)) justCompleted.add(22);
                break;
            case 23:
                if (isAchHapenned(23)) justCompleted.add(23);
                break;
            case 24:
                if (isAchHapenned(24)) justCompleted.add(24);
                break;
            case 25:
                if (isAchHapenned(25)) justCompleted.add(25);
                break;
            case 26:
                if (isAchHapenned(26)) justCompleted.add(26);
                break;
            case 27:
                if (totalMinutes >= 50) justCompleted.add(27);
                break;
            case 28:
                if (totalMinutes >= 100) justCompleted.add(28);
                break;
            case 29:
                if (totalMinutes >= 250) justCompleted.add(29);
                break;
            case 30:
                if (totalMinutes >= 500) justCompleted.add(30);
                break;
            case 31:
                if (totalMinutes >= 700) justCompleted.add(31);
                break;
            case 32:
                if (isAchHapenned(32)) justCompleted.add(32);
                break;
            case 33:
                if (maxProgress > 0) justCompleted.add(33);
                break;
            case 34:
                if (maxProgress >= 15) justCompleted.add(34);
                break;
            case 35:
                if (maxProgress >= 30) justCompleted.add(35);
                break;
            case 36:
                if (maxProgress >= 50) justCompleted.add(36);
                break;
            case 37:
                if (maxProgress >= 75) justCompleted.add(37);
                break;
            case 38:
                if (maxProgress >= 100) justCompleted.add(38);
                break;
            case 39:
                if (maxProgress >= 150) justCompleted.add(39);
                break;
        }
    }

    /**
     * Builds a current/target progress line for ids with a counted goal and returns "" for
     * flag-based ids and for 33. The count is not capped, so 120 minutes for id 28 shows
     * "120/100".
     */
    public String getAchComment(int id){
        switch (id){
            case 5:
                return String.format(Locale.US, "%d/3", helperDaysAfterMaxCount);
            case 6:
                return String.format(Locale.US, "%d/7", helperDaysAfterMaxCount);
            case 7:
                return String.format(Locale.US, "%d/14", helperDaysAfterMaxCount);
            case 8:
                return String.format(Locale.US, "%d/30", helperDaysAfterMaxCount);
            case 15:
                    return String.format(Locale.US, "%d/10", exercisesDoneInFact);
            case 16:
                return String.format(Locale.US, "%d/20", exercisesDoneInFact);
            case 17:
                return String.format(Locale.US, "%d/30", exercisesDoneInFact);
            case 18:
                return String.format(Locale.US, "%d/40", exercisesDoneInFact);
            case 19:
                return String.format(Locale.US, "%d/%d", complexesResults[0], complexesTotal[0]);
            case 20:
                return String.format(Locale.US, "%d/%d", complexesResults[1], complexesTotal[1]);
            case 21:
                return String.format(Locale.US, "%d/%d", complexesResults[2], complexesTotal[2]);
            case 27:
                return String.format(Locale.US,"%d/50",  totalMinutes);
            case 28:
                return String.format(Locale.US,"%d/100",  totalMinutes);
            case 29:
                return String.format(Locale.US,"%d/250",  totalMinutes);
            case 30:
                return String.format(Locale.US,"%d/500",  totalMinutes);
            case 31:
                return String.format(Locale.US,"%d/700",  totalMinutes);
            case 34: // 15 единиц за один подход
                return String.format(Locale.US,"%d/15", maxProgress);
            case 35: // 30 единиц
                return String.format(Locale.US,"%d/30", maxProgress);
            case 36: // 50 единиц
                return String.format(Locale.US,"%d/50", maxProgress);
            case 37:
                return String.format(Locale.US,"%d/75", maxProgress);
            case 38:
                return String.format(Locale.US,"%d/100", maxProgress);
            case 39:
                return String.format(Locale.US,"%d/150", maxProgress);
        }
        return "";
    }
    /**
     * Returns the length of the longest run of consecutive calendar days among the distinct mdate
     * values, or 0 when there are fewer than three distinct dates. Each step adds one day to the
     * previous date and compares; a match extends the current run and a gap ends it. The +1 turns
     * a count of links into days: dates 1, 2, 3 and 5 of a month give links 1→2 and 2→3, so
     * maxCount is 2 and the result is 3.
     */
    private int getDaysAfterMaxCount() {
            cursor = sqlDB.rawQuery("select DISTINCT mdate from tdcomplex order by mdate", null);
            if (cursor != null && cursor.getCount() > 2) {
                    int helperCount = 0;//итератор дням
                int maxCount = 0;//записываю наибольшое знчение дней
                cursor.moveToFirst();
                Calendar c1 = Utils.getCalendar(cursor.getString(cursor.getColumnIndex("mdate")));
                cursor.moveToNext();
                while (!cursor.isAfterLast()) {
                    Calendar c2 = Utils.getCalendar(cursor.getString(cursor.getColumnIndex("mdate")));
                    // Calendar.add rolls over month and year, so 31 January followed by 1 February
                    // still counts as consecutive.
                    c1.add(Calendar.DATE, 1);
                    if (c2.equals(c1)) helperCount++;//перешли к новому дню, записываем
                    else {
                        if (helperCount > maxCount) maxCount = helperCount;
                        helperCount = 0;
                    }
                    c1 = (Calendar) c2.clone();
                    cursor.moveToNext();
                }
                // Closes the final run, which no gap ended inside the loop.
                if (helperCount > maxCount) maxCount = helperCount;
                return maxCount + 1;
            } else return 0;
    }//getDaysAfterMaxCount
    private void setComplexDoneCount(){
        if (cursor != null) cursor.close();
        // Counts, for each of complexes 1 to 3, the rows whose cdonet is positive; a complex with
        // no rows keeps its 0.
        cursor = sqlDB.rawQuery("select ccid, sum(case when cdonet > 0 then 1 else 0 end) as totalDaysCompleted from tcomplextrain " +
                " where ccid <= 3 group by ccid", null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                // The ccid column picks the slot of complexesResults that receives the count; ccid
                // 2 fills index 1.
                switch (cursor.getInt(cursor.getColumnIndex("ccid"))){
                    case 1:
                        complexesResults[0] = cursor.getInt(cursor.getColumnIndex("totalDaysCompleted"));
                        break;
                    case 2:
                        complexesResults[1] = cursor.getInt(cursor.getColumnIndex("totalDaysCompleted"));
                        break;
                    case 3:
                        complexesResults[2] = cursor.getInt(cursor.getColumnIndex("totalDaysCompleted"));
                        break;
                }
                cursor.moveToNext();
            }
        }
    }//setComplexDoneCount
    private int getTotalMinutes(){
        if (cursor != null) cursor.close();
        cursor = sqlDB.rawQuery("select sum(ldoing) as stime from tdcomplex", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Integer division drops the remainder, so a total of 3599 gives 59.
            return cursor.getInt(cursor.getColumnIndex("stime"))/60;
        }else return 0;
    }//getTotalMinutes
}

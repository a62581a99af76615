package taltelin.mpress.classes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.Utils;

/**
 * Two weeks from this week's Monday. Past days show the workouts done; from today on the active
 * program's remaining days are planned every second day, starting no earlier than the next workout
 * date MTrain stores, and rest follows the last day.
 */
public class MainViewPlan {
    public boolean todayCompleted = false;
    private final MainViewPlanData[] days = new MainViewPlanData[14];

    public MainViewPlan(Context context) {
        Calendar today = Utils.getCalendar("");
        Calendar day = Utils.getCalendar("");
        // Monday of this week, whatever the locale's first day is.
        day.add(Calendar.DATE, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        Calendar last = (Calendar) day.clone();
        // Thirteen more days give the last of the 14 cells, which is next week's Sunday.
        last.add(Calendar.DATE, 13);

        // Workouts done in these two weeks, by date; a later workout on the same date wins.
        HashMap<String, Integer> done = new HashMap<>();
        ArrayList<Integer> planned = new ArrayList<>();
        Complex complex = new Complex(context, Complex.getActiveComplex(context));
        PDBHelper helper = new PDBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c = db.rawQuery("select strftime('%Y-%m-%d', t1.mdate) as m_date, t2.level as level, t2.cday as cday from tdcomplex t1 " +
                        "left join tcomplextrain t2 on t1.c_id = t2._id where t1.ldoing > 0 and strftime('%Y-%m-%d', t1.mdate) >= ? " +
                        "and strftime('%Y-%m-%d', t1.mdate) <= ? order by t1.mdate",
                new String[]{Utils.getDateLine(day, "-"), Utils.getDateLine(last, "-")});
        while (c.moveToNext()) {
            // A date with no matching tcomplextrain row has a null level. It is stored as 0, the
            // custom-workout day.
            done.put(c.getString(0), c.isNull(1) ? 0 : Complex.getFinalDay(c.getInt(1), c.getInt(2)));
        }
        c.close();
        // The active day and the days after it, in program order.
        c = db.rawQuery("select _id, level, cday from tcomplextrain where ccid = ? order by level, cday", new String[]{String.valueOf(complex.cid)});
        boolean fromActive = false;
        while (c.moveToNext()) {
            // If the active train id is not in this program, nothing is planned.
            if (c.getInt(0) == complex.activeTrain) fromActive = true;
            if (fromActive) planned.add(Complex.getFinalDay(c.getInt(1), c.getInt(2)));
        }
        c.close();
        db.close();
        helper.close();

        String todayLine = Utils.getDateLine(today, "-");
        todayCompleted = done.containsKey(todayLine);
        // An empty date reads as today; a past one also means today.
        Calendar start = Utils.getCalendar(MTrain.getWdate(context));
        if (start.before(today)) start = (Calendar) today.clone();
        // A workout already done today moves a start of today to the day after tomorrow, keeping
        // one rest day between them.
        if (todayCompleted && !start.after(today)) start.add(Calendar.DATE, 2);
        int next = 0;
        for (int i = 0; i < 14; i++) {
            MainViewPlanData data = new MainViewPlanData();
            String line = Utils.getDateLine(day, "-");
            data.dateDay = Utils.getDotDateNoYear(day);
            data.isToday = line.equals(todayLine);
            data.beforeToday = day.before(today);
            // Past days, and today once a workout is logged, show history rather than the plan.
            if (data.beforeToday || (data.isToday && todayCompleted)) {
                data.hasWorkout = done.containsKey(line);
                data.dayOfProgram = data.hasWorkout ? done.get(line) : -1;
            } else {
                // Rounding keeps a day shortened or lengthened by a daylight-saving change from
                // shifting the count. For example, 47 hours still counts as 2 days.
                long fromStart = Math.round((day.getTimeInMillis() - start.getTimeInMillis()) / (24.0 * 60 * 60 * 1000));
                // Workouts fall on start, start+2, start+4 and so on. Once the planned days run
                // out, the remaining cells are -1.
                boolean workoutDay = !day.before(start) && fromStart % 2 == 0;
                data.dayOfProgram = workoutDay && next < planned.size() ? planned.get(next++) : -1;
            }
            days[i] = data;
            day.add(Calendar.DATE, 1);
        }
    }

    public MainViewPlanData getData(int position) {
        return days[position];
    }
}

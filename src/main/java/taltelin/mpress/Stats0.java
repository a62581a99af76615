/*
 * Shows workout statistics: total time and workout count for three periods, and a calendar marking
 * each day with a workout. onViewCreated fills the calendar first, then the figures, after storing
 * the context both steps use. Each step opens and closes its own database connection. Tapping a
 * marked day opens the workout recorded on that day through EventDecorator's map from day to
 * workout id.
 */
package taltelin.mpress;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.Utils;

public class Stats0 extends Fragment {
    /**
     * Set in onViewCreated; both setCalendar and setStatistics depend on it, so they must run
     * after it is assigned.
     */
    Context cont;
    @BindView(R.id.stw11)
    TextView stw11;
    @BindView(R.id.stw12)
    TextView stw12;
    @BindView(R.id.stw21)
    TextView stw21;
    @BindView(R.id.stw22)
    TextView stw22;
    @BindView(R.id.stw31)
    TextView stw31;
    @BindView(R.id.stw32)
    TextView stw32;
    @BindView(R.id.fsCal)
    MaterialCalendarView fsCal;

    Unbinder unbinder;

    public Stats0() {
        // Required empty public constructor
    }

    public static Stats0 init() {
        return new Stats0();
    }

    /**
     * Totals ldoing in seconds and counts the workouts longer than 1 second dated on or after
     * fromm. Returns {"hh:mm:ss", count}; both entries stay empty if the cursor has no row.
     */
    public static String[] getLengthTime(Context cont, String fromm) {
        String res[] = {"", ""};
        PDBHelper helper = new PDBHelper(cont);
        SQLiteDatabase sqlDB = helper.getReadableDatabase();
        Cursor cursor = sqlDB.rawQuery("select sum(ldoing) as ssm,sum(case when ldoing>1 then 1 else 0 end) as cnt from tdcomplex where mdate >= ?", new String[]{String.valueOf(fromm)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int time = cursor.getInt(cursor.getColumnIndex("ssm"));
            // Hours are not capped: 3725 seconds gives "01:02:05".
            res[0] = String.format(Locale.US, "%02d:%02d:%02d", time / 60 / 60, (time / 60) % 60, time % 60);
            res[1] = String.format(Locale.US, "%d", cursor.getInt(cursor.getColumnIndex("cnt")));
        }
        if (cursor != null) cursor.close();
        helper.close();
        sqlDB.close();
        return res;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stats0, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cont = getContext();
        setCalendar();
        setStatistics();
    }

    private void setStatistics() {
        // The third row of fields gets the totals from a fixed start date, the second row the last
        // month, and the first row the last week.
        String month[] = getLengthTime(cont, "2016-01-01");
        stw31.setText(month[0]);
        stw32.setText(month[1]);
        month = getLengthTime(cont, Utils.getDateMinus("month"));
        stw21.setText(month[0]);
        stw22.setText(month[1]);
        month = getLengthTime(cont, Utils.getDateMinus("week"));
        stw11.setText(month[0]);
        stw12.setText(month[1]);
    }

    /**
     * Only workouts longer than 1 second are marked. When a day has several of them, the map keeps
     * the id of the one read last, so a tap opens that one.
     */
    private void setCalendar() {
        HashSet<CalendarDay> dates = new HashSet<>();
        HashMap<CalendarDay, Integer> calm = new HashMap<>();
        PDBHelper helper = new PDBHelper(cont);
        SQLiteDatabase sqlDB = helper.getReadableDatabase();
        Cursor cursor = sqlDB.rawQuery("select _id, mdate, ldoing, actids, case when c_id is null then -1 else c_id end as ctid from tdcomplex where ldoing > 1", null);
        Calendar calendar;
        CalendarDay cday;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                calendar = Utils.getCalendar(cursor.getString(cursor.getColumnIndex("mdate")));
                cday = CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dates.add(cday);
                calm.put(cday, cursor.getInt(cursor.getColumnIndex("_id")));
                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();
        sqlDB.close();
        helper.close();

        // The decorator works on its own copy of the day set, so later changes to dates do not
        // affect it.
        final EventDecorator eventDecorator = new EventDecorator(dates, calm);
        fsCal.setDateTextAppearance(R.style.CalendarText);
        fsCal.setHeaderTextAppearance(R.style.CalendarHeader);
        fsCal.setWeekDayTextAppearance(R.style.CalendarWeekday);
        fsCal.addDecorator(eventDecorator);
        fsCal.setOnDateChangedListener(new Stats0CalendarDateSelectedListener(this, eventDecorator));
    }

    void onCalendarDateSelected(EventDecorator eventDecorator, MaterialCalendarView widget, CalendarDay date, boolean selected) {
            // Days with no workout are ignored; a marked day always has an entry in mhash, since
            // both were filled in the same loop.
            if (eventDecorator.dates.contains(date)) {
                ViewTrainDone.Start(getActivity(), eventDecorator.mhash.get(date));
            }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Marks each day that has a workout with a background drawable and white text.
     */
    class EventDecorator implements DayViewDecorator {
        final HashSet<CalendarDay> dates;
        final HashMap<CalendarDay, Integer> mhash;

        EventDecorator(HashSet<CalendarDay> dates, HashMap<CalendarDay, Integer> mhash) {
            this.dates = new HashSet<>(dates);
            this.mhash = mhash;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            // The context is null once the fragment is detached; then only the white text is
            // applied.
            if (Stats0.this.getContext() != null && ContextCompat.getDrawable(Stats0.this.getContext(), R.drawable.calendar_day) != null)
                view.setBackgroundDrawable(ContextCompat.getDrawable(Stats0.this.getContext(), R.drawable.calendar_day));
            view.addSpan(new ForegroundColorSpan(Color.WHITE));
        }
    }
}

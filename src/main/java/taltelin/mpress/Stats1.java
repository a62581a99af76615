/*
 * Shows five line charts built from a local SQLite database: sit-up scores from tsitups, per-day
 * workout time and calories from tdcomplex, and weight and the talia, bedra and gryd values from
 * tmeasures. A toolbar calendar item opens a bottom dialog that picks the last week, the last
 * month or the whole history. The chart methods then redraw from that start date. All queries
 * share one cursor field, and each query closes the previous cursor before opening its own.
 * setChart must set the has-any flags before the chart methods run, because those flags choose the
 * text shown when a chart has nothing to draw. The database is opened in onViewCreated and closed
 * in onDestroy.
 */
package taltelin.mpress;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Locale;

import taltelin.mpress.classes.MParameters;
import taltelin.mpress.classes.SitupsMaster;
import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.Converter;
import taltelin.mpress.helpers.Utils;

public class Stats1 extends Fragment {
    /**
     * Context taken in onViewCreated; prepareChart, prepareLine and every chart method read
     * colours and strings through it, so none of them may run before the view exists.
     */
    Context cont;
    PDBHelper helper;
    SQLiteDatabase sqlDB;
    /**
     * The single cursor shared by every query here; it stays open after a method returns and is
     * closed only by the next query or by onDestroy.
     */
    Cursor c;
    /**
     * Set when views are bound and released in onDestroyView, which sets the bound fields to null
     * again.
     */
    Unbinder unbinder;
    @BindView(R.id.stats1Scroll)
    ScrollView stats1Scroll;
    /**
     * stChart0 shows sit-up scores, stChart1 workout time, stChart2 calories, stChart3 weight and
     * stChart4 the talia, bedra and gryd series.
     */
    @BindView(R.id.stChart0) LineChart stChart0;
    @BindView(R.id.stChart1) LineChart stChart1;
    @BindView(R.id.stChart2) LineChart stChart2;
    @BindView(R.id.stChart3) LineChart stChart3;
    @BindView(R.id.stChart4) LineChart stChart4;
    /**
     * Each layout takes the place of the chart with the same number when that chart has nothing to
     * draw; a chart and its layout are always toggled together, so only one of the pair is
     * visible.
     */
    @BindView(R.id.stChart0ND) LinearLayout stChart0ND;
    @BindView(R.id.stChart1ND) LinearLayout stChart1ND;
    @BindView(R.id.stChart2ND) LinearLayout stChart2ND;
    @BindView(R.id.stChart3ND) LinearLayout stChart3ND;
    @BindView(R.id.stChart4ND) LinearLayout stChart4ND;
    /**
     * Message views inside the no-data layouts: fsl0NDW belongs to chart 0, fslNDW to chart 1,
     * fslNDC to chart 2, fwlNDW to chart 3 and fwlNDP to chart 4.
     */
    @BindView(R.id.fsl0NDW) TextView fsl0NDW;
    @BindView(R.id.fslNDW) TextView fslNDW;
    @BindView(R.id.fslNDC) TextView fslNDC;
    @BindView(R.id.fwlNDW) TextView fwlNDW;
    @BindView(R.id.fwlNDP) TextView fwlNDP;
    /**
     * setChart resets these flags and fills them on every call, before any chart is drawn; each
     * chart method uses one flag to choose between its two no-data strings.
     */
    private boolean hasAnyWorkouts = false;
    private boolean hasAnyWeight = false;
    private boolean hasAnyParameters = false;
    private boolean hasRecords = false;

    public Stats1() {
    }
    /**
     * Factory that returns a new fragment with no arguments, because nothing is read from a
     * Bundle.
     */
    public static Stats1 init() {
        return new Stats1();
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_stats1, container, false);
        // The @BindView fields are null until this bind call runs.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onOptionsItemSelected would not receive the calendar item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Adds no items of its own.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Only the calendar item is handled; any other item returns false so other handlers can
        // process it.
        if (id == R.id.main_calendar){
            dateDialog();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cont = getContext();
        // A view made again for the same fragment first releases the database of the last one.
        if (helper != null) helper.close();
        // The readable database stays open for the life of the fragment, and every chart query
        // uses it.
        helper = new PDBHelper(cont);
        sqlDB = helper.getReadableDatabase();
        // Styling is applied once per view, and clearChart later keeps the same style; setChart(0)
        // makes the week view the default each time the view is created.
        prepareChart(stChart0);
        prepareChart(stChart1);
        prepareChart(stChart2);
        prepareChart(stChart3);
        prepareChart(stChart4);
        setChart(0);
    }

@Override
public void onDestroy() {
    super.onDestroy();
    // Closes the cursor, then the database, then the helper; any exception is swallowed so that
    // the rest of destruction still finishes.
    try {
        if (c != null) c.close();
        if (sqlDB != null) sqlDB.close();
        if (helper != null) helper.close();
    } catch (Exception ignored) {
    }
}
    /**
     * Both axes start at 0 and the right axis is hidden but styled like the left. The x values are
     * list indexes, so a granularity of 1 keeps the axis labels on whole indexes, which the label
     * formatters map to dates.
     */
    private void prepareChart(LineChart lineChart){
        YAxis yleft = lineChart.getAxisLeft();
        yleft.setTextColor(ContextCompat.getColor(cont, R.color.Body2));
        YAxis yright = lineChart.getAxisRight();
        yright.setAxisMinimum(0);
        yleft.setAxisMinimum(0);
        yleft.setXOffset(14f);
        yright.setEnabled(false);
        yleft.setDrawGridLines(true);
        yright.setDrawGridLines(true);
        yleft.enableGridDashedLine(4f, 4f, 4f);
        yright.enableGridDashedLine(4f, 4f, 4f);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.enableGridDashedLine(2f, 3f, 2f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(cont, R.color.Body2));
        lineChart.setDescription(null);
        lineChart.getLegend().setEnabled(true);
        lineChart.getXAxis().setGranularity(1f);
        lineChart.getLegend().setTextColor(ContextCompat.getColor(cont, R.color.Subhead));

    }
    /**
     * Removes the data and restores the axis range to start at 0 with an automatic maximum.
     * chartWeight3 and chartParameters4 may have narrowed the left axis for an earlier period, and
     * without this reset a new period would keep that old range.
     */
    private void clearChart(LineChart lineChart){
        lineChart.clear();
        lineChart.getAxisLeft().setAxisMinimum(0f);
        lineChart.getAxisRight().setAxisMinimum(0f);
        lineChart.getAxisLeft().resetAxisMaximum();
        lineChart.getAxisRight().resetAxisMaximum();
        lineChart.invalidate();
    }

    // type: 0 - last week, 1 - last month, 2 - whole history of each chart
    void setChart(int type){
        // A fixed start that is kept for any type outside 0–2, and in case 2 while no table has
        // yet supplied an earlier date.
        String fromDate = "2016-01-01";
        // The flags are cleared so that a value from the previous period cannot decide this
        // period's no-data text.
        hasAnyParameters = false; hasAnyWeight = false;hasAnyWorkouts = false;hasRecords = false;
        clearChart(stChart0);
        clearChart(stChart1);
        clearChart(stChart2);
        clearChart(stChart3);
        clearChart(stChart4);
        // Cases 0 and 1 probe whole tables for the flags, with no date limit, and then fall
        // through to the shared chart calls below with one start date. Case 2 gives each chart the
        // earliest date of its own table and returns early.
        switch (type){
            case 0:
                fromDate = Utils.getDateMinus("week");
                hasAnyWorkouts = checkHasAnyWorkouts();
                hasAnyParameters = checkHasAnyParameters();
                hasAnyWeight = checkHasAnyWeights();
                hasRecords = checkHasAnyRecords();
                break;
            case 1:
                fromDate = Utils.getDateMinus("month");
                hasAnyWorkouts = checkHasAnyWorkouts();
                hasAnyParameters = checkHasAnyParameters();
                hasAnyWeight = checkHasAnyWeights();
                hasRecords = checkHasAnyRecords();
                break;
            case 2:
                if (c != null) c.close();
                // strftime cuts mdate to yyyy-mm-dd so that it compares as text with the dates
                // passed to the chart queries.
                c = sqlDB.rawQuery("select strftime(\'%Y-%m-%d\',mdate) as mdate from tdcomplex order by mdate asc limit 1", null);
                if (c != null && c.getCount() > 0) {
                    c.moveToFirst();
                    hasAnyWorkouts = true;
                    fromDate = c.getString(c.getColumnIndex("mdate"));
                }
                // Both tdcomplex charts start from the earliest tdcomplex date.
                chartWorkouts1(fromDate);
                chartCalories2(fromDate);
                if (c != null) c.close();
                // fromDate is not reset between these queries, so if no weight row qualifies, the
                // weight chart starts from the date left by the tdcomplex query, or from the fixed
                // default.
                c = sqlDB.rawQuery("select strftime(\'%Y-%m-%d\',mdate) as mdate from tmeasures where weight!=\'\' and weight !=\'-1.0\' order by mdate asc limit 1", null);
                if (c != null && c.getCount() > 0) {
                    hasAnyWeight = true;
                    c.moveToFirst();
                    fromDate = c.getString(c.getColumnIndex("mdate"));
                }
                chartWeight3(fromDate);
                if (c != null) c.close();
                // In SQL, AND binds tighter than OR, so each column is tested as its own non-empty
                // and not '-1.0' pair, and a row qualifies if any one of the three columns passes.
                c = sqlDB.rawQuery("select strftime(\'%Y-%m-%d\',mdate) as mdate from tmeasures where talia!=\'\' and talia!='-1.0' or bedra!=\'\' and bedra!='-1.0' or gryd!=\'\' and gryd!='-1.0' order by mdate asc limit 1", null);
                if (c != null && c.getCount() > 0) {
                    c.moveToFirst();
                    hasAnyParameters = true;
                    fromDate = c.getString(c.getColumnIndex("mdate"));
                }
                chartParameters4(fromDate);
                if (c != null) c.close();
                // In this case hasRecords depends on whether tsitups has any row at all, while in
                // cases 0 and 1 it comes from checkHasAnyRecords.
                c = sqlDB.rawQuery("select strftime(\'%Y-%m-%d\',mdate) as mdate from tsitups order by mdate asc limit 1", null);
                if (c != null && c.getCount() > 0) {
                    c.moveToFirst();
                    hasRecords = true;
                    fromDate = c.getString(c.getColumnIndex("mdate"));
                }
                chartRecords(fromDate);
                return;
        }
        // For types 0 and 1, all five charts share one start date and the flags are already set.
        chartRecords(fromDate);
        chartWorkouts1(fromDate);
        chartCalories2(fromDate);
        chartWeight3(fromDate);
        chartParameters4(fromDate);
    }

    private boolean checkHasAnyRecords() {
        // A record counts as present when SitupsMaster reports a maximum above 0.
        return SitupsMaster.getMaxSitupsAtTime(cont) > 0;
    }

    private boolean checkHasAnyWorkouts() {
        if (c != null) c.close();
        // The probe cursor is left open in c, and the next chart query closes it.
        c = sqlDB.rawQuery("select _id from tdcomplex limit 1", null);
        return (c != null && c.getCount() > 0);
    }
    private boolean checkHasAnyWeights() {
        if (c != null) c.close();
        // An empty string, '-1.0' and '-1' are all treated as no weight.
        c = sqlDB.rawQuery("select _id from tmeasures where weight!=\'\' and weight!=\'-1.0\' and weight!=\'-1\' limit 1", null);
                return (c != null && c.getCount() > 0);
    }
    private boolean checkHasAnyParameters() {
        if (c != null) c.close();
        // Each column passes only when it is not empty, not '-1.0' and not '-1'; the AND groups
        // bind before OR, so one passing column is enough for the row to count.
        c = sqlDB.rawQuery("select _id, talia, bedra, gryd from tmeasures where talia!=\'\' and talia!=\'-1.0\' and talia!=\'-1\' or bedra!=\'\' and bedra!=\'-1.0\' and bedra!=\'-1\' or gryd!=\'\' and gryd!=\'-1.0\' and gryd!=\'-1\' limit 1", null);
        return (c != null && c.getCount() > 0);
    }

    /**
     * Plots one point per tsitups row, not per day. The x value is the row's position and the y
     * value is its score; for example, three rows give x = 0, 1 and 2 with three matching entries
     * in labeldate.
     */
    public void chartRecords(String fromDate){
        if (c != null) c.close();
        // mdate is compared as text with fromDate, which is passed as a bound argument.
        c = sqlDB.rawQuery("select mdate, score from tsitups where mdate >= ? order by mdate asc", new String[]{fromDate});
        final ArrayList<Entry> doingE = new ArrayList<>();
        final ArrayList<String> labeldate  = new ArrayList<>();
        int index = 0;
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                doingE.add(new Entry(index, c.getInt(c.getColumnIndex("score"))));
                labeldate.add(Utils.getDotDateNoYear(Utils.getCalendar(c.getString(c.getColumnIndex("mdate")))));
                c.moveToNext();
                index++;
            }
            stChart0.setVisibility(View.VISIBLE);
            stChart0ND.setVisibility(View.GONE);
            LineDataSet set = new LineDataSet(doingE, getString(R.string.fs1_leg_situps));
            prepareLine(set, R.color.colorAccent);
            LineData lineData = new LineData(set);
            lineData.setValueTextColor(ContextCompat.getColor(cont, R.color.Headline));
            // Both the point values and the axis ticks drop the fraction, so a value of 12.0 shows
            // as 12.
            lineData.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.valueOf((int) value);
                }
            });
            stChart0.getAxisLeft().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.valueOf((int) value);
                }
            });
            // Looks up the date label by index and returns an empty string for any axis value
            // outside the list; the chart can ask for positions before 0 or past the last point.
            stChart0.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    int i = (int) value;
                    if (i>=0 && i < labeldate.size())
                        return labeldate.get(i);
                    else
                        return "";
                }
            });
            stChart0.setData(lineData);
        } else {
            stChart0.setVisibility(View.GONE);
            stChart0ND.setVisibility(View.VISIBLE);
            // hasRecords picks between two texts, one for no records in this period and one for no
            // records at all.
            fsl0NDW.setText(getString(hasRecords ? R.string.fslNDRecords : R.string.fs1NDRecords));
            stChart0ND.setOnClickListener(new Stats1RecordsNoDataClickListener(this));
        }
    }
    void onRecordsNoDataClick(View v) {
                // The null check skips the action when the fragment is detached; the cast assumes
                // the host activity is MainActivity.
                if (getActivity() != null)
                    ((MainActivity)getActivity()).addSitUpsRecord();
    }
    /**
     * Sums ldoing per calendar day, counting null as 0 and keeping only rows with ldoing above 0,
     * so there is one point per day. For example, entries of 90 and 150 on the same day give one
     * point of 240, shown as 04:00.
     */
    public void chartWorkouts1(String fromDate){
        if (c != null) c.close();
        c = sqlDB.rawQuery("select max(_id) as _id, strftime('%Y-%m-%d',mdate) as m_date, sum(case when ldoing is null then 0 else ldoing end) as last from tdcomplex where ldoing>0  and m_date>= ? group by strftime('%Y-%m-%d',mdate) order by mdate asc", new String[]{fromDate});
        final ArrayList<Entry> doingE = new ArrayList<>();
        final ArrayList<String> labeldate  = new ArrayList<>();
        int index = 0;
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                doingE.add(new Entry(index, c.getInt(c.getColumnIndex("last"))));
                labeldate.add(Utils.getDotDateNoYear(Utils.getCalendar(c.getString(c.getColumnIndex("m_date")))));
                c.moveToNext();
                index++;
            }
            stChart1.setVisibility(View.VISIBLE);
            stChart1ND.setVisibility(View.GONE);
            LineDataSet set = new LineDataSet(doingE, cont.getString(R.string.st_sport_leg));
            prepareLine(set, R.color.colorAccent);
            LineData lineData = new LineData(set);
            lineData.setValueTextColor(ContextCompat.getColor(cont, R.color.Headline));
            // seconds shown as mm:ss
            lineData.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Splits the value into minutes and seconds: 125 gives min = 2 and sec = 125 −
                    // 120 = 5, which prints as "02:05".
                    int sec = (int) value;
                    int min = sec/60;
                    sec = sec - min*60;
                    return String.format(Locale.US, "%02d:%02d", min, sec);
                }
            });
            // The axis ticks use the same mm:ss form, so they read on the same scale as the
            // points.
            stChart1.getAxisLeft().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    int sec = (int) value;
                    int min = sec/60;
                    sec = sec - min*60;
                    return String.format(Locale.US, "%02d:%02d", min, sec);
                }
            });
            stChart1.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    int i = (int) value;
                    if (i>=0 && i < labeldate.size())
                        return labeldate.get(i);
                    else
                        return "";
                }
            });
            stChart1.setData(lineData);
        } else {
            stChart1.setVisibility(View.GONE);
            stChart1ND.setVisibility(View.VISIBLE);
            // The no-workout text depends on whether tdcomplex has any row at all.
            fslNDW.setText(getString(hasAnyWorkouts ? R.string.fslNDPeriod : R.string.fslND));
            stChart1ND.setOnClickListener(new Stats1WorkoutsNoDataClickListener(this));
        }
    }
    void onWorkoutsNoDataClick(View v) {
                if (getActivity() != null)
                    ((MainActivity)getActivity()).startWorkout();
    }

    /**
     * Sums lcalory per day over every tdcomplex row in the period, without the ldoing filter, so
     * this chart can show days that the workout chart leaves out.
     */
    public void chartCalories2(String fromDate){
        if (c != null) c.close();
        c = sqlDB.rawQuery("select max(_id) as _id, strftime('%Y-%m-%d',mdate) as m_date, sum(CASE WHEN lcalory IS NULL THEN 0 ELSE lcalory END) as last from tdcomplex where strftime('%Y-%m-%d',mdate) >= ? group by strftime('%Y-%m-%d',mdate) order by mdate asc", new String[]{fromDate});
        final ArrayList<Entry> caloriesE = new ArrayList<>();
        final ArrayList<String> labeldate  = new ArrayList<>();
        int index = 0;
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                labeldate.add(Utils.getDotDateNoYear(Utils.getCalendar(c.getString(c.getColumnIndex("m_date")))));
                caloriesE.add(new Entry(index, c.getInt(c.getColumnIndex("last"))));
                c.moveToNext();
                index++;
            }
            stChart2.setVisibility(View.VISIBLE);
            stChart2ND.setVisibility(View.GONE);
            LineDataSet set = new LineDataSet(caloriesE, cont.getString(R.string.d_calory));
            prepareLine(set, R.color.colorAccent);
            LineData lineData = new LineData(set);
            lineData.setValueTextColor(ContextCompat.getColor(cont, R.color.Headline));
            lineData.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                   // Calories are shown as whole numbers, with the fraction truncated.
                   return ""+(int)value;
                }
            });
            stChart2.getAxisLeft().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return "" + (int) value;
                }
            });
            stChart2.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    int i = (int) value;
                    if (i >= 0 && i < labeldate.size())
                        return labeldate.get(i);
                    else
                        return "";
                }
            });
            stChart2.setData(lineData);
        } else {
            stChart2.setVisibility(View.GONE);
            stChart2ND.setVisibility(View.VISIBLE);
            // Uses the same flag as the workout chart, because both charts read tdcomplex.
            fslNDC.setText(getString(hasAnyWorkouts ? R.string.fslNDPeriod : R.string.fslND));
            stChart2ND.setOnClickListener(new Stats1CaloriesNoDataClickListener(this));
        }
    }
    void onCaloriesNoDataClick(View v) {
                if (getActivity() != null)
                    ((MainActivity)getActivity()).startWorkout();
    }
    /**
     * Parses each weight with Utils.getDoubleData and keeps only values above 0. The index
     * advances only for kept values, so the x positions stay contiguous and match labeldate one to
     * one. The lowest and highest kept weights are tracked, starting from 1000 and 0.
     */
    void chartWeight3(String fromDate){
        MParameters mParameters = new MParameters(cont);
        if (c != null) c.close();
        c = sqlDB.rawQuery("select _id, strftime(\'%Y-%m-%d\',mdate) as m_date, weight from tmeasures where strftime(\'%Y-%m-%d\',mdate) >= ? and weight!=\'\' and weight !=\'-1.0\' order by mdate asc", new String[]{fromDate});
        final ArrayList<Entry> weights = new ArrayList<>();
        final ArrayList<String> labeldate  = new ArrayList<>();
        // The Converter gets the unit setting from MParameters and formats both the point labels
        // and the axis ticks.
        Converter converter = new Converter(cont, mParameters.unit);
        int index =0;
        float minWe =1000;
        float maxWe = 0;
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                float val = Utils.getDoubleData(c.getString(c.getColumnIndex("weight")));
                if (val>0) {
                    weights.add(new Entry(index++, val));
                    labeldate.add(Utils.getDotDateNoYear(Utils.getCalendar(c.getString(c.getColumnIndex("m_date")))));
                    if (val < minWe) minWe = val;
                    if (val > maxWe) maxWe = val;
                }
                c.moveToNext();
            }
            stChart3.setVisibility(View.VISIBLE);
            stChart3ND.setVisibility(View.GONE);
            // Rows can exist in the period while none of them parses above 0; that case falls to
            // the no-values branch below.
            if (weights.size() != 0) {
                // narrow the axis around the data when there is room
                float down = minWe-10;
                float upp = maxWe+10;
                // Example: weights from 70 to 85 give an axis of 60 to 95. A lowest weight of 8
                // gives down = −2, which fails the test, so the axis keeps the 0 minimum set by
                // clearChart.
                if (down > 0 && down < upp){
                    stChart3.getAxisLeft().setAxisMinimum(down);
                    stChart3.getAxisLeft().setAxisMaximum(upp);
                }
                // The legend adds kg or lb according to the unit setting.
                LineDataSet set = new LineDataSet(weights, String.format("%s, %s", cont.getString(R.string.am_weight), cont.getString(mParameters.unit ? R.string.txt_kg : R.string.txt_lb)));
                prepareLine(set, R.color.colorAccent);
                LineData lineData = new LineData(set);
                lineData.setValueTextColor(ContextCompat.getColor(cont, R.color.Headline));
                lineData.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return converter.getValWe(value, false);
                    }
                });
                stChart3.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return converter.getValWe(value, false);
                    }
                });
                stChart3.getXAxis().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getAxisLabel(float value, AxisBase axis) {
                        int i = (int) value;
                        if (i >= 0 && i < labeldate.size())
                            return labeldate.get(i);
                        else
                            return "";
                    }
                });
                stChart3.setData(lineData);
            } else {
                // Hides the chart again after it was just made visible above, because all the rows
                // in the period had non-positive values.
                stChart3.setVisibility(View.GONE);
                stChart3ND.setVisibility(View.VISIBLE);
                fwlNDW.setText(getString(R.string.fwlNDWeightPeriod));
                stChart3ND.setOnClickListener(new Stats1WeightNoValuesClickListener(this));
            }
        } else {
            stChart3.setVisibility(View.GONE);
            stChart3ND.setVisibility(View.VISIBLE);
            // No rows in the period; hasAnyWeight decides whether the text reports an empty period
            // or no weight at all.
            fwlNDW.setText(getString(hasAnyWeight ? R.string.fwlNDWeightPeriod : R.string.fwlND));
            stChart3ND.setOnClickListener(new Stats1WeightNoRowsClickListener(this));
        }
    }
    void onWeightNoValuesClick(View v) {
                    // Guards against a detached fragment before asking MainActivity to add a
                    // measure.
                    if (getActivity() != null)
                        ((MainActivity)getActivity()).addMeasure();
    }
    void onWeightNoRowsClick(View v) {
                if (getActivity() != null)
                ((MainActivity)getActivity()).addMeasure();
    }

    /**
     * Reads all tmeasures rows from the start date and parses talia, bedra and gryd as ints.
     * Values from the same row share one x index, so they line up vertically. The index advances
     * only when a row has at least one value above 0; for example, a row with talia 80, bedra 0
     * and gryd 95 adds (0,80) and (0,95), and a row of all zeros is skipped.
     */
    void chartParameters4(String fromDate){
        if (c != null) c.close();
        c = sqlDB.rawQuery("select _id, strftime(\'%Y-%m-%d\',mdate) as m_date, talia, bedra,  gryd from tmeasures where strftime(\'%Y-%m-%d\',mdate) >= ? order by mdate asc", new String[]{fromDate});
        final ArrayList<Entry> talias = new ArrayList<>();
        final ArrayList<Entry> bedras = new ArrayList<>();
        final ArrayList<Entry> grydes = new ArrayList<>();
        final ArrayList<String> labeldate  = new ArrayList<>();
        int index =0;
        float minVal =1000;
        float maxVal = 0;
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                int tal = Utils.getIntData(c.getString(c.getColumnIndex("talia")));
                int bed = Utils.getIntData(c.getString(c.getColumnIndex("bedra")));
                int gry = Utils.getIntData(c.getString(c.getColumnIndex("gryd")));
                if (tal > 0) {
                    talias.add(new Entry(index, tal));
                    if (tal < minVal) minVal = tal;
                    if (tal > maxVal) maxVal = tal;
                }
                if (bed > 0) {
                    bedras.add(new Entry(index, bed));
                    if (bed < minVal) minVal = bed;
                    if (bed > maxVal) maxVal = bed;
                }
                if (gry > 0) {
                    grydes.add(new Entry(index, gry));
                    if (gry < minVal) minVal = gry;
                    if (gry > maxVal) maxVal = gry;
                }
                // labeldate.size() equals index after this step, so the label for x = n is the
                // date of the n-th kept row.
                if (tal>0 || bed>0|| gry>0) {
                    index++;
                    labeldate.add(Utils.getDotDateNoYear(Utils.getCalendar(c.getString(c.getColumnIndex("m_date")))));
                }
                c.moveToNext();
            }
            stChart4.setVisibility(View.VISIBLE);
            stChart4ND.setVisibility(View.GONE);
            // Only series with points are added, in the order gryd, talia, bedra, with graph
            // colours 3, 1 and 2; the legend shows centimetres or feet and inches according to the
            // unit setting.
            if (grydes.size() + talias.size() +bedras.size() != 0) {
                MParameters mParameters = new MParameters(cont);
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                if (grydes.size() > 0) {
                    LineDataSet set1 = new LineDataSet(grydes, String.format("%s, %s", cont.getString(R.string.grydHint), cont.getString(mParameters.unit ? R.string.txt_sm : R.string.txt_ftin)));
                    prepareLine(set1, R.color.graphColor3);
                    dataSets.add(set1);
                }
                if (talias.size() > 0) {
                    LineDataSet set = new LineDataSet(talias, String.format("%s, %s", cont.getString(R.string.am_talia), cont.getString(mParameters.unit ? R.string.txt_sm : R.string.txt_ftin)));
                    prepareLine(set, R.color.graphColor1);
                    dataSets.add(set);
                }
                if (bedras.size() > 0) {
                    LineDataSet set = new LineDataSet(bedras, String.format("%s, %s", cont.getString(R.string.am_bedra), cont.getString(mParameters.unit ? R.string.txt_sm : R.string.txt_ftin)));
                    prepareLine(set, R.color.graphColor2);
                    dataSets.add(set);
                }
                // One range covers all three series: minVal and maxVal span every kept value, and
                // the same ±10 rule as for weight applies.
                float down = minVal-10;
                float upp = maxVal+10;
                if (down > 0 && down < upp){
                    stChart4.getAxisLeft().setAxisMinimum(down);
                    stChart4.getAxisLeft().setAxisMaximum(upp);
                }
                LineData lineData = new LineData(dataSets);
                lineData.setValueTextColor(ContextCompat.getColor(cont, R.color.Headline));
                // Lengths are cast to int before formatting, so both the labels and the ticks show
                // whole units through the Converter.
                Converter converter = new Converter(cont, mParameters.unit);
                lineData.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return converter.getValLen((int)value, false);
                    }
                });
                stChart4.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return converter.getValLen((int)value, false);
                    }
                });
                stChart4.getXAxis().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getAxisLabel(float value, AxisBase axis) {
                        int i = (int) value;
                        if (i >= 0 && i < labeldate.size())
                            return labeldate.get(i);
                        else
                            return "";
                    }
                });
                stChart4.setData(lineData);
            }
            else {
                // Rows exist in the period, but none has a positive value in any of the three
                // columns.
                stChart4.setVisibility(View.GONE);
                stChart4ND.setVisibility(View.VISIBLE);
                fwlNDP.setText(getString(hasAnyParameters ? R.string.fwlNDParametersPeriod : R.string.fwlND));
                stChart4ND.setOnClickListener(new Stats1ParametersNoValuesClickListener(this));
            }
        } else {
            // No tmeasures rows fall in the period at all.
            stChart4.setVisibility(View.GONE);
            stChart4ND.setVisibility(View.VISIBLE);
            fwlNDP.setText(getString(hasAnyParameters ? R.string.fwlNDParametersPeriod : R.string.fwlND));
            stChart4ND.setOnClickListener(new Stats1ParametersNoRowsClickListener(this));
        }
    }
    void onParametersNoValuesClick(View v) {
                    // Same null guard and MainActivity cast as the other no-data actions.
                    if (getActivity() != null)
                    ((MainActivity)getActivity()).addMeasure();
    }
    void onParametersNoRowsClick(View v) {
                if (getActivity() != null)
                ((MainActivity)getActivity()).addMeasure();
    }
    /**
     * The line and its circles use the given colour, while the fill under the line always uses
     * colorPrimaryLight.
     */
    private void prepareLine(LineDataSet set, int color){
        set.setColor(ContextCompat.getColor(cont, color));
        set.setLineWidth(2.5f);
        set.setCircleRadius(4.5f);
        set.setCircleColor(ContextCompat.getColor(cont, color));
        set.setDrawFilled(true);
        set.setValueTextSize(11f);
        set.setFillColor(ContextCompat.getColor(cont, R.color.colorPrimaryLight));
    }
    /**
     * Builds a dialog without a title that has cancel, week, month and all buttons. The listener
     * of each period button gets both this fragment and the dialog, so it can redraw the charts
     * and then close the dialog. The window changes are applied only when a window exists; they
     * make the dialog full width and anchored at the bottom, with a slide animation.
     */
    private void dateDialog(){
        Dialog dialog = new Dialog(cont);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_chart_date);
        dialog.findViewById(R.id.dcdCancel).setOnClickListener(new Stats1PeriodCancelClickListener(dialog));
        dialog.findViewById(R.id.dcdWeek).setOnClickListener(new Stats1PeriodWeekClickListener(this, dialog));
        dialog.findViewById(R.id.dcdMonths).setOnClickListener(new Stats1PeriodMonthClickListener(this, dialog));
        dialog.findViewById(R.id.dcdAll).setOnClickListener(new Stats1PeriodAllClickListener(this, dialog));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogSlideBottom;
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
    /**
     * Static because it only closes the dialog and needs no fragment state.
     */
    static void onPeriodCancelClick(Dialog dialog, View v) {
        dialog.dismiss();
    }
    void onPeriodWeekClick(Dialog dialog, View v) {
            // The charts are redrawn before the dialog closes.
            setChart(0);
            dialog.dismiss();
    }
    void onPeriodMonthClick(Dialog dialog, View v) {
            setChart(1);
            dialog.dismiss();
    }
    void onPeriodAllClick(Dialog dialog, View v) {
            setChart(2);
            dialog.dismiss();
    }

}

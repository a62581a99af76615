/*
 * Static helpers with no fields of their own. They parse numbers, convert between Calendar and the
 * app's date strings (yyyy-MM-dd or dd.MM.yyyy, optionally followed by " HH:mm"), split a weight
 * into whole and tenths parts, convert kilograms and pounds, size dialogs and grids, animate
 * TextView values and show toasts. getCalendar relies on getDBDate to normalise its input, and
 * getDateMinus chains getCalendar into getDateLine. Most parsers fall back to -1, 0, an empty
 * result or the current date instead of throwing.
 */
package taltelin.mpress.helpers;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import taltelin.mpress.R;

public class Utils {

    /**
     * Returns -1 for null, empty or unparsable text, so "abc" and "-1" both yield -1; the boxed
     * result is never null.
     */
    public static Integer getIntData(String s) {
        int n = -1;
        if (s != null && !s.equals("")) {
            try {
                n = Integer.parseInt(s);
                return n;
            } catch (Exception e) {
            }
        }
        return n;
    }

    /**
     * Returns -1 for null, empty or unparsable text; "3.5" gives 3.5, while "3,5" gives -1 because
     * Float.parseFloat reads only a dot.
     */
    public static float getDoubleData(String s) {
        float n = -1;
        if (s != null && !s.equals("")) {
            try {
                return Float.parseFloat(s);
            } catch (Exception e) {
                return -1;
            }
        }
        return n;
    }

    /**
     * Strips each y or Y from the locale's short pattern together with one neighbouring character
     * on each side, so "M/d/yy" becomes "M/d" and "dd.MM.yyyy" becomes "dd.MM".
     */
    public static String getDotDateNoYear(Calendar calendar) {
        DateFormat systemDateFormat = SimpleDateFormat.getDateInstance(DateFormat.SHORT);
        String userDateFormat = ((SimpleDateFormat) systemDateFormat).toLocalizedPattern();
        String showDates = userDateFormat.replaceAll(".?[Yy].?", "");
        return new SimpleDateFormat(showDates).format(calendar.getTime());
    }

    /**
     * Returns the whole part after rounding to one place as getGOnly does, e.g. 72.96 formats as
     * "73.0" and yields 73.
     */
    public static Integer getKGOnly(float val) {
        return (int) Float.parseFloat(String.format(Locale.US, "%.1f", val));
    }

    /**
     * Yields the tenths digit after rounding to one decimal: 72.34 formats as "72.3" and gives 3,
     * while 72.96 rounds to "73.0" and gives 0. Locale.US keeps the separator a dot for the split,
     * and zero or negative input gives 0.
     */
    public static Integer getGOnly(float vf) {
        int result = 0;
        if (vf <= 0) {
            return result;
        }
        String v = String.format(Locale.US, "%.1f", vf);
        if (v.contains(".")) {
            try {
                result = Integer.parseInt(v.split("\\.")[1]);
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * Normalises the input through getDBDate and parses it as yyyy-MM-dd, falling back to today on
     * failure. The time is then zeroed, so "05.03.2021 14:30" gives 5 March 2021 at 00:00 and ""
     * gives today's midnight.
     */
    public static Calendar getCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            calendar.setTime(format.parse(getDBDate(date)));
        } catch (Exception e) {
            calendar.setTime(new Date());
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        return calendar;
    }

    /**
     * Checks dotted forms before dashed ones, and forms with a space before those without, so
     * "05.03.2021 14:30" uses dd.MM.yyyy HH:mm. Empty, null (its NullPointerException is caught),
     * unparsable or unmatched text leaves the current time; minutes are kept.
     */
    public static Calendar getCalendarTime(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            if (date.equals("")) {
                calendar.setTime(new Date());
            } else if (date.contains(" ") && date.contains(".")) {
                SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
                calendar.setTime(format.parse(date));
            } else if (date.contains(".")) {
                SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
                calendar.setTime(format.parse(date));

            } else if (date.contains(" ") && date.contains("-")) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                calendar.setTime(format.parse(date));
            } else if (date.contains("-")) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                calendar.setTime(format.parse(date));

            }
        } catch (Exception e) {
            calendar.setTime(new Date());
        }
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        return calendar;
    }

    /**
     * Drops any text after a space and returns a dashed date unchanged. "05.03.2021" becomes
     * "2021-03-05", while null, empty, or fewer than three dot-separated parts give today.
     */
    private static String getDBDate(String line) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (line != null && !line.equals("")) {
            if (line.contains(" ")) line = line.split(" ")[0];
            if (line.contains("-"))
                return line;
            try {
                String[] m = line.split("\\.");
                return m[2] + "-" + m[1] + "-" + m[0];
            } catch (Exception e) {
                return format.format(new Date());
            }
        } else {
            return format.format(new Date());
        }
    }

    public static void toast(Context context, String msg) {
        if (msg != null && !msg.equals("")) {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            // getView() on a toast built by makeText supplies the default layout that is restyled
            // below; where text toasts carry no view, the toast shows as the system draws it.
            View view = toast.getView();
            if (view != null) {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.toast_background));
                TextView text = view.findViewById(android.R.id.message);
                text.setTextColor(ContextCompat.getColor(context, R.color.white));
                text.setGravity(Gravity.CENTER);
                text.setPadding(32, 0, 32, 0);
                text.setCompoundDrawablePadding(16);
                toast.setView(view);
            }
            toast.show();
        }
    }

    /**
     * Type codes: "-" gives 2021-03-05, "." gives 05.03.2021, ".." gives 05.03.2021 14:30, "t"
     * gives 14:30 and "--" gives 2021-03-05 14:30. Null arguments or an empty or unknown code
     * return "". MONTH counts from zero, hence the +1.
     */
    public static String getDateLine(Calendar d, String type) {
        String date = "";
        if (d == null || type == null || type.equals("")) return date;
        switch (type) {
            case "-":
                date = String.format(Locale.US, "%d-%02d-%02d", d.get(Calendar.YEAR), d.get(Calendar.MONTH) + 1, d.get(Calendar.DAY_OF_MONTH));
                break;
            case ".":
                date = String.format(Locale.US, "%02d.%02d.%d", d.get(Calendar.DAY_OF_MONTH), d.get(Calendar.MONTH) + 1, d.get(Calendar.YEAR));
                break;
            case "..":
                date = String.format(Locale.US, "%02d.%02d.%d %02d:%02d",
                        d.get(Calendar.DAY_OF_MONTH), d.get(Calendar.MONTH) + 1, d.get(Calendar.YEAR),
                        d.get(Calendar.HOUR_OF_DAY), d.get(Calendar.MINUTE));
                break;
            case "t":
                date = String.format(Locale.US, "%02d:%02d",
                        d.get(Calendar.HOUR_OF_DAY), d.get(Calendar.MINUTE));
                break;
            case "--":
                date = String.format(Locale.US, "%d-%02d-%02d %02d:%02d",
                        d.get(Calendar.YEAR), d.get(Calendar.MONTH) + 1, d.get(Calendar.DAY_OF_MONTH),
                        d.get(Calendar.HOUR_OF_DAY), d.get(Calendar.MINUTE));

        }
        return date;
    }

    /**
     * A null calendar makes getTime throw, and today is formatted instead.
     */
    public static String getDotDate(Calendar calendar) {
        try {
            Date date = calendar.getTime();
            return DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(date);
        } catch (Exception e) {
            return DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(new Date());
        }
    }

    /**
     * Returns 86% of the display width, truncated; a 1080-pixel width gives 928.
     */
    public static int getDialogWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return (int) (size.x * 0.86);
    }

    /**
     * Unparsable tokens are dropped, so "1 x 3" gives [1, 3], and the empty token between doubled
     * spaces is skipped; null or empty input gives an empty list.
     */
    public static ArrayList<Integer> getListFromString(String s) {
        ArrayList<Integer> result = new ArrayList<>();
        if (s == null || s.equals("")) return result;
        if (!s.contains(" ")) {
            try {
                result.add(Integer.parseInt(s));
            } catch (Exception ignore) {

            }
            return result;
        }
        for (String ss : s.split(" ")) {
            try {
                result.add(Integer.parseInt(ss));
            } catch (Exception ignore) {

            }
        }
        return result;

    }

    /**
     * A delimiter is added only once the builder holds text, so leading elements that print as
     * empty add no delimiter.
     */
    public static <T> String getStringFromList(ArrayList<T> lst, String delim) {
        if (lst == null || lst.size() == 0) return "";
        StringBuilder v = new StringBuilder();
        for (T t : lst) {
            if (!v.toString().equals("")) v.append(delim);
            v.append(t);
        }
        return v.toString();
    }

    /**
     * 50 percent of a 1080-pixel width gives 540; the float division keeps fractional percentages.
     */
    public static int getDialogWidth(Activity activity, float percents) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return (int) (size.x * (percents / 100));
    }

    /**
     * Reverses the getKGOnly and getGOnly split: 72 and 5 give 72.5, and a remains value of 10 or
     * more carries into the whole part, so 72 and 12 give 73.2.
     */
    public static float getDoubleFrom2Int(int digits, int remains) {
        return digits + (float) remains / 10;
    }

    /**
     * Uses 2.20462 pounds per kilogram; 100 lb gives about 45.36 kg.
     */
    public static float getKG(float lb) {
        return lb / 2.20462f;
    }

    public static float getLB(float kg) {
        return kg * 2.20462f;
    }

    /**
     * Produces the dashed, spaced form that getCalendarTime parses with yyyy-MM-dd HH:mm.
     */
    public static String getNowToDb() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }

    public static String getTodayToDb() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Runs for 500 ms; String.format without a locale uses the default one, so the decimal
     * separator may be a comma.
     */
    public static void animateNumber(TextView tv, float v1, float v2) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(v1, v2);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> tv.setText(String.format("%.1f", (float) animation.getAnimatedValue())));
        valueAnimator.start();
    }

    public static void animateNumber(TextView tv, int v1, int v2) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(v1, v2);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> tv.setText(String.format("%d", (int) animation.getAnimatedValue())));
        valueAnimator.start();
    }

    /**
     * Treats the value as minutes, so 135 shows as 02:15.
     */
    public static void animateTime(TextView tv, int v1, int v2) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(v1, v2);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> tv.setText(String.format("%02d:%02d",
                ((int) animation.getAnimatedValue()) / 60,
                ((int) animation.getAnimatedValue()) % 60
        )));
        valueAnimator.start();
    }

    // Selection sampling: picks up to count distinct values from [start, end), each stored offset by 40
    public static Integer[] sampleRandomNumbersWithoutRepetition(int start, int end, int count) {
        Random rng = new Random();
        Integer[] result = new Integer[count];
        int cur = 0;
        int remaining = end - start;
        for (int i = start; i < end && count > 0; i++) {
            double probability = rng.nextDouble();
            // The chance count / remaining reaches 1 once the slots left equal the values still
            // needed. That picks exactly count values, ascending, whenever count is at most end -
            // start; otherwise the extra slots stay null.
            if (probability < ((double) count) / (double) remaining) {
                count--;
                result[cur++] = i + 40;
            }
            remaining--;
        }
        return result;
    }

    /**
     * Counts back from today's midnight: week is 7 days, month 30, month3 90 and month6 180, and
     * year is one calendar year. Any other type leaves today, and a null type throws in the
     * switch.
     */
    public static String getDateMinus(String type) {
        Calendar cal = Utils.getCalendar("");

        switch (type) {
            case "week":
                cal.add(Calendar.DAY_OF_MONTH, -7);
                break;
            case "month":
                cal.add(Calendar.DAY_OF_MONTH, -30);
                break;
            case "month3":
                cal.add(Calendar.DAY_OF_MONTH, -90);
                break;
            case "month6":
                cal.add(Calendar.DAY_OF_MONTH, -180);
                break;
            case "year":
                cal.add(Calendar.YEAR, -1);
        }
        return Utils.getDateLine(cal, "-");
    }

    public static void showSnack(Activity a, String msg) {
        toast(a, msg);
    }

    public static void setGridViewHeightBasedOnChildren(GridView gridView, int columns) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int rows;
        int totalHeight = 0;
        int items = listAdapter.getCount();

        // Assumes every cell is as tall as the first one; an empty adapter gives a height of 0.
        if (items > 0) {
            View listItem = listAdapter.getView(0, null, gridView);
            // Both specs are 0, meaning UNSPECIFIED, so the cell reports its natural height.
            listItem.measure(0, 0);
            totalHeight = listItem.getMeasuredHeight();
        }

        // Rows are rounded up, so 7 items in 3 columns give 3 rows, while items not above columns
        // keep a single row's height. Columns must be above zero whenever items exceed it, or the
        // division throws.
        if (items > columns) {
            rows = items / columns;
            if (items % columns != 0) {
                rows++;
            }
            totalHeight *= rows;
        }

        ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
        layoutParams.height = totalHeight;
        gridView.setLayoutParams(layoutParams);
    }

    public static String daysRetranslator(Context c) {
        return c.getString(R.string.avcDays);
    }

    /**
     * 1 January 2018 was a Monday, so the seven short names in the default locale run Monday to
     * Sunday whatever the locale's first weekday.
     */
    public static ArrayList<String> getWeekDays() {
        Calendar cal = getCalendar("");
        cal.set(Calendar.YEAR, 2018);
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        ArrayList<String> w = new ArrayList<>();
        for (int i = 0; i <= 6; i++) {
            w.add(cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return w;
    }
}

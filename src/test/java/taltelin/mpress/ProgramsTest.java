/*
 * Exercises the programs jobs end to end in Robolectric: the programs list in MainActivity, the
 * program summary dialog, the ViewComplex day grid and the SortTrainActivity day editor. Results
 * are checked against the database and against what each screen shows. The static helpers are
 * shared with ProgramsRulesTest and ProTest. str, num and exec open a new PDBHelper on the
 * application for every query and close it. dialogWith and proDialogShown search the dialogs
 * Robolectric recorded, and idle flushes the main looper after clicks that post work. Tests that
 * insert rows use cid 4, the id a new program gets after the three built-in ones.
 */
package taltelin.mpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import taltelin.mpress.classes.Complex;
import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.dragd.DynamicListView;

/** The programs jobs, each through the screens that offer it. */
@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {

    static void idle() {
        // Runs every task queued on the main looper, so posted UI updates, dismissals and list
        // refreshes happen before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first column of the first row as text, or null when there is no row. args bind
     * in order to ? placeholders.
     */
    static String str(String sql, String... args) {
        Context c = RuntimeEnvironment.getApplication();
        PDBHelper h = new PDBHelper(c);
        Cursor cur = h.getReadableDatabase().rawQuery(sql, args);
        String r = cur.moveToFirst() ? cur.getString(0) : null;
        // The cursor and the helper are both closed before returning, so no connection stays open
        // between calls.
        cur.close();
        h.close();
        return r;
    }

    /**
     * Runs one statement with no bound arguments, so values must be written into the SQL text.
     */
    static void exec(String sql) {
        PDBHelper h = new PDBHelper(RuntimeEnvironment.getApplication());
        h.getWritableDatabase().execSQL(sql);
        h.close();
    }

    static int num(String sql, String... args) {
        // With no row, str gives null and parseInt throws NumberFormatException.
        return Integer.parseInt(str(sql, args));
    }

    /** The newest showing dialog holding a view with this id. */
    static Dialog dialogWith(int id) {
        // Walks from the newest dialog back, so a later dialog holding the same id wins; dismissed
        // dialogs are skipped.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    static boolean hasText(View v, String text) {
        // Depth-first search of the view tree for a TextView whose text equals the string exactly.
        // contentEquals compares against any CharSequence, including styled text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static boolean proDialogShown(Activity a) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is examined, so the Pro prompt must be the last dialog shown and
        // still visible.
        return d != null && d.isShowing() && hasText(d.getWindow().getDecorView(), a.getString(R.string.pro_message));
    }

    static ListView openPrograms(MainActivity a) {
        NavigationView nav = a.findViewById(R.id.nav_view);
        // Opens the programs screen through the drawer's menu item, and idling lets the list be
        // laid out before it is returned.
        nav.getMenu().performIdentifierAction(R.id.nav_complexes, 0);
        idle();
        return a.findViewById(R.id.aclList);
    }

    static View row(ListView list, int position) {
        // ListView children are only the visible rows, so the adapter position is shifted by the
        // first visible position. A row that is not laid out gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static boolean longClick(android.widget.AdapterView<?> list, int position) {
        // Builds a fresh view for the position and calls the long-click listener directly, so the
        // row need not be on screen. The result is whether the listener consumed the press; a list
        // without a listener throws NullPointerException.
        View v = list.getAdapter().getView(position, null, list);
        return list.getOnItemLongClickListener().onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
    }

    static void typeAndOk(Dialog d, String text) {
        ((EditText) d.findViewById(R.id.dapet1)).setText(text);
        // OK is pressed after the text is set, and idling lets the toast or the dismissal land
        // before the caller checks.
        d.findViewById(R.id.dapeok).performClick();
        idle();
    }

    @Test
    public void programsListShowsProgressAndTheDialogMakesAProgramActive() {
        // Row _id 1 is finished before MainActivity starts, so the first program shows 1/21.
        Complex.setCTrainDone(RuntimeEnvironment.getApplication(), 1);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openPrograms(a);
        assertEquals(3, list.getAdapter().getCount());
        String[] names = a.getResources().getStringArray(R.array.cname);
        for (int i = 0; i < 3; i++) {
            View r = row(list, i);
            assertEquals(names[i], ((TextView) r.findViewById(R.id.aclName)).getText().toString());
            // Program 1 is active by default, and program 3, the paid one, shows the lock.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, r.findViewById(R.id.aclActive).getVisibility());
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, r.findViewById(R.id.aclLocked).getVisibility());
        }
        assertTrue(((TextView) row(list, 0).findViewById(R.id.aclDays)).getText().toString().endsWith(" 1/21"));
        assertTrue(((TextView) row(list, 1).findViewById(R.id.aclDays)).getText().toString().endsWith(" 0/14"));

        list.performItemClick(row(list, 1), 1, list.getItemIdAtPosition(1));
        Dialog d = dialogWith(R.id.dvcActive);
        assertEquals(names[1], ((TextView) d.findViewById(R.id.dvcName)).getText().toString());
        assertEquals("14", ((TextView) d.findViewById(R.id.dvcTotal)).getText().toString());
        // Making program 2 active closes the dialog and moves the active mark in the list from row
        // 0 to row 1.
        d.findViewById(R.id.dvcActive).performClick();
        idle();
        assertFalse(d.isShowing());
        assertEquals(2, Complex.getActiveComplex(a));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.aclActive).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.aclActive).getVisibility());
    }

    @Test
    public void createRenameAndDeleteAProgramWithTheFreeLimit() {
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = ctl.get();
        ListView list = openPrograms(a);

        a.findViewById(R.id.aclAdd).performClick();
        Dialog d = dialogWith(R.id.dapet1);
        // An empty name shows a toast and keeps the dialog open.
        typeAndOk(d, "");
        assertEquals(a.getString(R.string.dnNameNoToast), ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        // A valid name creates program 4 and opens its day grid with CID 4.
        typeAndOk(d, "Morning");
        assertFalse(d.isShowing());
        assertEquals("Morning", str("select name from tcomplex where cid = 4"));
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewComplex.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("CID", -1));

        // After a stop and a resume, the list counts the new program.
        ctl.pause().stop().start().resume();
        idle();
        assertEquals(4, list.getAdapter().getCount());
        // Four programs are more than a free user may keep.
        a.findViewById(R.id.aclAdd).performClick();
        idle();
        assertTrue(proDialogShown(a));
        // No program row past cid 4 is written.
        assertEquals(0, num("select count(*) from tcomplex where cid > 4"));

        // Built-in programs are not renamed from the list.
        assertFalse(longClick(list, 0));
        // The user program at position 3 opens the name dialog with its delete button, prefilled
        // with its name.
        longClick(list, 3);
        d = dialogWith(R.id.dapeDelete);
        assertEquals("Morning", ((EditText) d.findViewById(R.id.dapet1)).getText().toString());
        typeAndOk(d, "Evening");
        assertEquals("Evening", ((TextView) row(list, 3).findViewById(R.id.aclName)).getText().toString());

        // Making it active first shows that deleting the active program hands activity back to
        // program 1.
        Complex.setActiveComplex(a, 4);
        longClick(list, 3);
        d = dialogWith(R.id.dapeDelete);
        assertEquals(View.VISIBLE, d.findViewById(R.id.dapeDelete).getVisibility());
        d.findViewById(R.id.dapeDelete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Deletion marks the row deleted=1 instead of removing it, and the list drops back to
        // three.
        assertEquals(1, num("select deleted from tcomplex where cid = 4"));
        assertEquals(1, Complex.getActiveComplex(a));
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void viewComplexShowsTheDayGridAndPicksAFreeDay() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PDBHelper.update(host);
        int day1 = num("select _id from tcomplextrain where ccid = 1 and level = 1 and cday = 1");
        // Finishing day 1 makes day 2 active. One of 21 days is 1/21, about 4.8%, which is shown
        // as 5%.
        Complex.setCTrainDone(host, day1);

        ViewComplex a = Robolectric.buildActivity(ViewComplex.class,
                new Intent(host, ViewComplex.class).putExtra("CID", 1)).setup().get();
        idle();
        assertEquals("21", ((TextView) a.findViewById(R.id.avcDays)).getText().toString());
        assertEquals("5%", ((TextView) a.findViewById(R.id.avcProgress)).getText().toString());
        GridView grid = a.findViewById(R.id.avcGrid);
        assertEquals(21, grid.getCount());
        // Positions 0, 1 and 10 are a finished day, the active day and a locked day.
        View done = grid.getAdapter().getView(0, null, grid);
        View active = grid.getAdapter().getView(1, null, grid);
        View locked = grid.getAdapter().getView(10, null, grid);
        assertEquals(View.VISIBLE, done.findViewById(R.id.lvpCal).getVisibility());
        // A finished day shows the calendar icon and struck-through text.
        assertTrue((((TextView) done.findViewById(R.id.lvpDay)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(a.getColor(R.color.white), ((TextView) active.findViewById(R.id.lvpDay)).getCurrentTextColor());
        assertEquals(View.GONE, active.findViewById(R.id.lvpLocked).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.lvpLocked).getVisibility());

        // Tapping free day 3 makes it active directly, and it takes the active colour.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, grid.getItemIdAtPosition(2));
        int day3 = num("select _id from tcomplextrain where ccid = 1 and level = 1 and cday = 3");
        assertEquals(day3, num("select activetrain from tcomplex where cid = 1"));
        assertEquals(a.getColor(R.color.white), ((TextView) grid.getAdapter().getView(2, null, grid).findViewById(R.id.lvpDay)).getCurrentTextColor());

        // Tapping the locked day shows the Pro prompt and leaves day 3 active.
        grid.performItemClick(locked, 10, grid.getItemIdAtPosition(10));
        idle();
        assertTrue(proDialogShown(a));
        assertEquals(day3, num("select activetrain from tcomplex where cid = 1"));
    }

    static void dispatch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        // A single-pointer event at x 20 and the given y, with both down time and event time set
        // to now. It is recycled after dispatch.
        MotionEvent e = MotionEvent.obtain(t, t, action, 20, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    static void checkRow(DynamicListView list, int position) {
        // Toggles a visible row's checkbox; the row must be on screen, since row returns only
        // laid-out children.
        row(list, position).findViewById(R.id.loaChb).performClick();
    }

    @Test
    public void addEditAndDeleteDaysOfAUserProgram() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PDBHelper.update(host);
        exec("insert into tcomplex (cid, name, hard, activetrain, payed, deleted) values (4, 'Mine', 0, -1, 0, 0)");
        ViewComplex vc = Robolectric.buildActivity(ViewComplex.class,
                new Intent(host, ViewComplex.class).putExtra("CID", 4)).setup().get();
        // A program with no days shows the empty message.
        assertEquals(View.VISIBLE, vc.findViewById(R.id.vcNoTrain).getVisibility());
        vc.findViewById(R.id.avcNew).performClick();
        // The add intent is kept and reused below to add a second day.
        Intent add = shadowOf(vc).getNextStartedActivity();

        SortTrainActivity s = Robolectric.buildActivity(SortTrainActivity.class, add).setup().get();
        idle();
        DynamicListView list = s.findViewById(R.id.astList);
        // Adding lists all 40 exercises, and the save button stays hidden until a box is checked.
        assertEquals(40, list.getCount());
        assertEquals(View.GONE, s.findViewById(R.id.astButton).getVisibility());
        // The row at position p holds exercise p + 1, so rows 1 to 3 are exercises 2, 3 and 4.
        checkRow(list, 1);
        checkRow(list, 2);
        checkRow(list, 3);
        assertEquals(View.VISIBLE, s.findViewById(R.id.astButton).getVisibility());

        // Long-press the second row and drag it below the third.
        View first = row(list, 1);
        // Touch the vertical centre of row 1.
        float y = first.getTop() + first.getHeight() / 2f;
        dispatch(list, MotionEvent.ACTION_DOWN, y);
        // Holding past the long-press timeout starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // Moving 1.5 row heights down carries row 1 past row 2, so exercises 2 and 3 swap, as
        // checked below.
        dispatch(list, MotionEvent.ACTION_MOVE, y + first.getHeight() * 1.5f);
        idle();
        dispatch(list, MotionEvent.ACTION_UP, y + first.getHeight() * 1.5f);
        // One second of looper time lets everything posted after the release run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Integer.valueOf(3), list.mCheeseList.get(1).id);
        assertEquals(Integer.valueOf(2), list.mCheeseList.get(2).id);
        // The dragged row is visible again after the drop.
        assertEquals(View.VISIBLE, row(list, 2).getVisibility());

        s.findViewById(R.id.astButton).performClick();
        assertTrue(s.isFinishing());
        // The saved order follows the list, 3 2 4, and the first day saved becomes the program's
        // active day.
        assertEquals("3 2 4", str("select act_ids from tcomplextrain where ccid = 4 and cday = 1"));
        int dayA = num("select _id from tcomplextrain where ccid = 4 and cday = 1");
        assertEquals(dayA, num("select activetrain from tcomplex where cid = 4"));

        // Edit: only the day's exercises show; dropping one and saving updates the day.
        s = Robolectric.buildActivity(SortTrainActivity.class,
                new Intent(host, SortTrainActivity.class).putExtra("PROFRAM_ID", 4).putExtra("COMPLEX_ID", dayA)).setup().get();
        idle();
        list = s.findViewById(R.id.astList);
        // Only the day's three exercises 3, 2 and 4 are listed; unchecking row 1, exercise 2,
        // saves "3 4".
        assertEquals(3, list.getCount());
        checkRow(list, 1);
        s.findViewById(R.id.astButton).performClick();
        assertEquals("3 4", str("select act_ids from tcomplextrain where _id = ?", String.valueOf(dayA)));

        // A second day, then the first is deleted and the second becomes day 1.
        s = Robolectric.buildActivity(SortTrainActivity.class, add).setup().get();
        idle();
        list = s.findViewById(R.id.astList);
        // Row 4 is exercise 5, so the second day holds just "5".
        checkRow(list, 4);
        s.findViewById(R.id.astButton).performClick();
        int dayB = num("select _id from tcomplextrain where ccid = 4 and cday = 2");
        assertEquals("5", str("select act_ids from tcomplextrain where _id = ?", String.valueOf(dayB)));

        s = Robolectric.buildActivity(SortTrainActivity.class,
                new Intent(host, SortTrainActivity.class).putExtra("PROFRAM_ID", 4).putExtra("COMPLEX_ID", dayA)).setup().get();
        // The PopupMenu supplies a Menu for the activity to fill, so the delete item can be
        // checked and selected directly.
        Menu menu = new PopupMenu(s, list).getMenu();
        s.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.menu_delete).isVisible());
        s.onOptionsItemSelected(menu.findItem(R.id.menu_delete));
        // Confirming removes day A. The remaining day B is renumbered to cday 1 and becomes
        // active.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(s.isFinishing());
        assertEquals(1, num("select count(*) from tcomplextrain where ccid = 4"));
        assertEquals(1, num("select cday from tcomplextrain where _id = ?", String.valueOf(dayB)));
        assertEquals(dayB, num("select activetrain from tcomplex where cid = 4"));
    }

    @Test
    public void finishingADayMovesTheProgramOnAndTheLastOpenDaySetsAllCompleted() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PDBHelper.update(host);
        int d1 = num("select _id from tcomplextrain where ccid = 2 and level = 1 and cday = 1");
        Complex.setCTrainDone(host, d1);
        // The first finish sets cdonet to 1 and writes mdate.
        assertEquals(1, num("select cdonet from tcomplextrain where _id = ?", String.valueOf(d1)));
        assertNotNull(str("select mdate from tcomplextrain where _id = ?", String.valueOf(d1)));
        // Day rows of the seeded program have consecutive ids here, so d1 + 1 is day 2, which
        // becomes active.
        assertEquals(d1 + 1, num("select activetrain from tcomplex where cid = 2"));
        Complex complex = new Complex(host, 2);
        assertEquals(1, complex.trainCntDone);
        assertEquals(2, complex.activeDay);
        assertFalse(host.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("setAllWorkoutsCompleted", false));

        // Day 4 is the last free day of program 2: the paid day 5 does not become active.
        for (int d = d1 + 1; d <= d1 + 3; d++) Complex.setCTrainDone(host, d);
        // activetrain stays on day 4, d1 + 3, and the flag is set because no free day is left.
        assertEquals(d1 + 3, num("select activetrain from tcomplex where cid = 2"));
        assertTrue(host.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("setAllWorkoutsCompleted", false));
    }
}

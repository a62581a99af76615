/*
 * End-to-end Robolectric tests of the measurement jobs: adding, editing and deleting a
 * measurement, the timed sit-up test and its record announcement, achievements and their screen,
 * and the BMI and body-fat calculators. Screens are built with Robolectric.buildActivity, and the
 * main looper is run by hand with idle or idleFor, so posted work and timers move only when a test
 * says so. Helpers read single values from the database with str, find the newest showing dialog
 * that holds a given view with dialogWith, and drive the number-picker dialogs with pickLength and
 * pickWeight; MeasureRulesTest reuses idle, str and dialogWith.
 */
package taltelin.mpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import taltelin.mpress.classes.ach.Ach;
import taltelin.mpress.classes.ach.AchVerifier;
import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.PhotoClass;

/** The measurement jobs: measurements, the sit-up test, achievements and calculators. */
@RunWith(RobolectricTestRunner.class)
public class MeasureTest {

    static void idle() {
        // Runs every task already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first column of the first row as a string, or null when the query finds no row;
     * args bind the ? placeholders in order, and the helper is opened and closed on each call.
     */
    static String str(String sql, String... args) {
        PDBHelper h = new PDBHelper(RuntimeEnvironment.getApplication());
        Cursor c = h.getReadableDatabase().rawQuery(sql, args);
        String r = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        h.close();
        return r;
    }

    /** The newest showing dialog holding a view with this id, or null. */
    static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back, skipping any that was dismissed, so the most recently
        // shown match wins over older ones.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        // Looks the id up from the window's decor view, so views outside the content layout are
        // found too.
        return text(a.getWindow().getDecorView(), id);
    }

    /** Taps a value, turns the length picker to cm and sets it. */
    static void pickLength(View value, int cm) {
        value.performClick();
        // The picker dialog is found by its smNum view; the value is set on the picker directly
        // and then confirmed with smSet.
        Dialog d = dialogWith(R.id.smNum);
        ((NumberPicker) d.findViewById(R.id.smNum)).setValue(cm);
        d.findViewById(R.id.smSet).performClick();
    }

    /**
     * Sets whole kilograms and tenths on two pickers; pickWeight(view, 72, 5) makes the screen
     * show "72.5 kg".
     */
    static void pickWeight(View value, int kg, int tenths) {
        value.performClick();
        Dialog d = dialogWith(R.id.wNum1);
        ((NumberPicker) d.findViewById(R.id.wNum1)).setValue(kg);
        ((NumberPicker) d.findViewById(R.id.wNum2)).setValue(tenths);
        d.findViewById(R.id.wSet).performClick();
    }

    /**
     * Fires a drawer item and returns the activity intent it started, or null if it started none.
     */
    static Intent navigate(MainActivity a, int item) {
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void aPhotoTakenWhileTheMeasurementIsRecreatedIsSavedWithIt() throws Exception {
        MainScreenTest.allowPhotos();
        ActivityController<AddMeasure> ctl = Robolectric.buildActivity(AddMeasure.class).setup();
        ctl.get().findViewById(R.id.amPhoto).performClick();
        dialogWith(R.id.dpaCamera).findViewById(R.id.dpaCamera).performClick();
        // The path is read before recreation; the check at the end proves the recreated screen
        // still uses it when the camera result arrives.
        String path = ctl.get().makePhoto.pathPH;
        // The system may recreate the screen while the camera app is open.
        ctl.recreate();
        ctl.get().onActivityResult(PhotoClass.REQUEST_CAMERA, Activity.RESULT_OK, null);
        assertTrue(shadowOf(ctl.get()).clickMenuItem(R.id.menu_doneclick));
        assertEquals(path, str("select photo from tmeasures"));
    }

    @Test
    public void addEditAndDeleteAMeasurementThroughTheWeightHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent add = navigate(main, R.id.nav_measurement);
        // A new measurement is opened with id -1.
        assertEquals(-1, add.getIntExtra("id", 0));
        AddMeasure m = Robolectric.buildActivity(AddMeasure.class, add).setup().get();

        pickWeight(m.findViewById(R.id.amWeight), 72, 5);
        pickLength(m.findViewById(R.id.amChest), 95);
        pickLength(m.findViewById(R.id.amWaist), 70);
        pickLength(m.findViewById(R.id.amHips), 98);
        m.findViewById(R.id.amDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so month 2 is March and the row stores 2026-03-05.
        date.updateDate(2026, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the date confirmation posted before the time dialog opens.
        idle();
        m.findViewById(R.id.amTime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(7, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("72.5 kg", text(m, R.id.amWeight));
        assertEquals("07:30", text(m, R.id.amTime));
        assertTrue(shadowOf(m).clickMenuItem(R.id.menu_doneclick));
        assertTrue(m.isFinishing());
        // Weight keeps its one decimal while lengths are whole centimetres, and date and time are
        // joined as yyyy-MM-dd HH:mm.
        assertEquals("72.5|95|70|98|2026-03-05 07:30", str("select weight||'|'||gryd||'|'||talia||'|'||bedra||'|'||mdate from tmeasures"));

        // The weight history lists it; a tap opens it for editing.
        navigate(main, R.id.nav_pok);
        ((ViewPager) main.findViewById(R.id.mainPokVP)).setCurrentItem(1);
        idle();
        ListView list = main.findViewById(R.id.fwlList);
        assertEquals(1, list.getAdapter().getCount());
        // The row is built straight from the adapter rather than taken from the list's children,
        // so its texts can be read without a layout pass.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("72.5 kg", text(row, R.id.listweight));
        assertEquals("95 cm", text(row, R.id.lwChest));
        list.performItemClick(row, 0, 0);
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(AddMeasure.class.getName(), edit.getComponent().getClassName());
        // The only row's _id, which the edit intent must carry.
        int id = Integer.parseInt(str("select _id from tmeasures"));
        assertEquals(id, edit.getIntExtra("id", -1));

        m = Robolectric.buildActivity(AddMeasure.class, edit).setup().get();
        assertEquals("70 cm", text(m, R.id.amWaist));
        assertEquals("07:30", text(m, R.id.amTime));
        pickLength(m.findViewById(R.id.amWaist), 68);
        shadowOf(m).clickMenuItem(R.id.menu_doneclick);
        // A count of 1 shows that saving an opened row updates it instead of adding another.
        assertEquals("1|68|72.5", str("select count(*)||'|'||talia||'|'||weight from tmeasures"));

        // Delete asks first; only OK removes the row.
        m = Robolectric.buildActivity(AddMeasure.class, edit).setup().get();
        shadowOf(m).clickMenuItem(R.id.menu_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(m.isFinishing());
        assertEquals("0", str("select count(*) from tmeasures"));
    }

    @Test
    // The screen times itself with System.currentTimeMillis: instrumenting it puts that on the looper's clock.
    @Config(instrumentedPackages = {"taltelin.mpress.MeasureSitups"})
    public void situpTestStoresTheCountAndTheMainScreenAnnouncesTheRecordOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.mvStrengthButton).performClick();
        // The strength button opens the sit-up dialog, whose start button launches MeasureSitups.
        dialogWith(R.id.dmssStart).findViewById(R.id.dmssStart).performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(MeasureSitups.class.getName(), start.getComponent().getClassName());

        MeasureSitups s = Robolectric.buildActivity(MeasureSitups.class, start).setup().get();
        assertEquals(View.VISIBLE, s.findViewById(R.id.amsGreetings).getVisibility());
        s.findViewById(R.id.amsGreetingsOk).performClick();
        assertEquals(View.GONE, s.findViewById(R.id.amsGreetings).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700));
        assertEquals(View.VISIBLE, s.findViewById(R.id.amsCountDown).getVisibility());
        assertEquals("04", text(s, R.id.amsCountDownText));
        // Six whole seconds from the first tick, which comes 100 ms after OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // 3500 ms more makes 6200 ms since OK, 6100 ms past the first tick, so the six seconds are
        // over and the countdown hides.
        assertEquals(View.GONE, s.findViewById(R.id.amsCountDown).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // Another 3500 ms shows 00:03, not 00:09, so the clock counts whole seconds from after the
        // countdown rather than from OK.
        assertEquals("00:03", text(s, R.id.amsTime));

        s.findViewById(R.id.amsFinish).performClick();
        Dialog d = dialogWith(R.id.dmsfCount);
        EditText count = d.findViewById(R.id.dmsfCount);
        // An empty count is refused with a toast.
        d.findViewById(R.id.dmsfOK).performClick();
        assertEquals(s.getString(R.string.dmsfNoData), ShadowToast.getTextOfLatestToast());
        // 1001 is refused too: the field is cleared, the dialog stays open and no row is written.
        count.setText("1001");
        d.findViewById(R.id.dmsfOK).performClick();
        assertEquals("", count.getText().toString());
        assertTrue(d.isShowing());
        assertNull(str("select score from tsitups"));
        // 25 is accepted, stored, and closes both the dialog and the screen.
        count.setText("25");
        d.findViewById(R.id.dmsfOK).performClick();
        assertFalse(d.isShowing());
        assertTrue(s.isFinishing());
        assertEquals("25", str("select score from tsitups"));

        // A new main screen announces the best of 25 in a dialog whose text is built from
        // dmsrText.
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog record = dialogWith(R.id.dmsrScore);
        assertEquals("25", text(record.getWindow().getDecorView(), R.id.dmsrScore));
        assertEquals(String.format(ctl.get().getString(R.string.dmsrText), 25), text(record.getWindow().getDecorView(), R.id.dmsrText));
        record.findViewById(R.id.dmsrOk).performClick();
        assertFalse(record.isShowing());
        assertTrue(text(ctl.get(), R.id.mvStrengthS).contains("25"));
        // A full stop and restart shows no second announcement, so the record dialog appears once.
        ctl.pause().stop().start().resume();
        idle();
        assertNull(dialogWith(R.id.dmsrScore));
    }

    @Test
    public void aMetAchievementShowsOnceAndTheScreenCountsEachCategory() {
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = ctl.get();
        assertNull(dialogWith(R.id.davName));
        // What a finished workout records (MTrain.setTrainDone).
        AchVerifier.AchHapenned(main, 2);
        // Cycling the screen through pause, stop, start and resume gives it the chance to show the
        // pending achievement.
        ctl.pause().stop().start().resume();
        idle();
        Dialog shown = dialogWith(R.id.davName);
        assertEquals(Ach.getName(main, 2), text(shown.getWindow().getDecorView(), R.id.davName));
        // Achievement 2 now has a non-empty date in tach.
        assertFalse(str("select mdate from tach where aid = 2").isEmpty());
        shown.findViewById(R.id.davOk).performClick();
        // After OK, another restart shows nothing, so each achievement is announced once.
        ctl.pause().stop().start().resume();
        idle();
        assertNull(dialogWith(R.id.davName));

        Intent open = navigate(main, R.id.nav_achievements);
        Achievements a = Robolectric.buildActivity(Achievements.class, open).setup().get();
        String[] cats = a.getResources().getStringArray(R.array.achCat);
        int[] catIds = {R.id.achCat1, R.id.achCat2, R.id.achCat3, R.id.achCat4, R.id.achCat5, R.id.achCat6, R.id.achCat7};
        int[] countIds = {R.id.achCat1N, R.id.achCat2N, R.id.achCat3N, R.id.achCat4N, R.id.achCat5N, R.id.achCat6N, R.id.achCat7N};
        // Achievement 2 falls in the first category, which now counts 1 of its 6; the other six
        // categories count none.
        String[] counts = {"1/6", "0/4", "0/6", "0/7", "0/5", "0/5", "0/6"};
        for (int i = 0; i < 7; i++) {
            assertEquals(cats[i], text(a, catIds[i]));
            assertEquals(counts[i], text(a, countIds[i]));
        }
        // A tap shows the achievement with its progress.
        GridView row2 = a.findViewById(R.id.achL2);
        // Position 0 of the second row is tapped with id 5, and the dialog shows achievement 5
        // with progress ending in 0/3.
        row2.performItemClick(row2.getAdapter().getView(0, null, row2), 0, 5);
        Dialog d = dialogWith(R.id.davComment);
        assertEquals(Ach.getName(a, 5), text(d.getWindow().getDecorView(), R.id.davName));
        assertTrue(text(d.getWindow().getDecorView(), R.id.davComment).endsWith("0/3"));
    }

    @Test
    public void calculatorsShowBmiAndFatAndShareTheHeight() {
        PDBHelper h = new PDBHelper(RuntimeEnvironment.getApplication());
        // 80 kg with waist 70 and hips 100; chest is empty.
        h.getWritableDatabase().execSQL("insert into tmeasures (weight, talia, bedra, gryd, mdate) values ('80.0', '70', '100', '', '2026-01-01 10:00')");
        h.close();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Calculators c = Robolectric.buildActivity(Calculators.class, navigate(main, R.id.nav_calculators)).setup().get();
        idle();
        String[] bmiStates = c.getResources().getStringArray(R.array.bmiStates);
        String[] fatStates = c.getResources().getStringArray(R.array.fatStates);
        // 80 kg at the default 172 cm; a woman with waist 70 and hips 100 is in the third band.
        assertEquals("27.0", text(c, R.id.bmi));
        // BMI is 80 / 1.72², about 27.04, shown with one decimal, which falls in bmiStates[2].
        assertEquals(bmiStates[2], text(c, R.id.bmiTitle));
        assertTrue(text(c, R.id.bmiComment).startsWith("Your BMI is 27.0."));
        assertEquals(fatStates[2], text(c, R.id.fatTitle));
        assertEquals(View.VISIBLE, c.findViewById(R.id.fatL).getVisibility());

        // A height set on the fat tab shows and counts on the BMI tab, and the other way round.
        pickLength(c.findViewById(R.id.fatHeight), 200);
        // At 200 cm the BMI is 80 / 4 = 20.0, one category lower.
        assertEquals("200 cm", text(c, R.id.bmiHeight));
        assertEquals("20.0", text(c, R.id.bmi));
        assertEquals(bmiStates[1], text(c, R.id.bmiTitle));
        String fatAt200 = text(c, R.id.fat);
        // At 150 cm the fat value must differ from the one at 200 cm, so height feeds the fat
        // result as well.
        pickLength(c.findViewById(R.id.bmiHeight), 150);
        assertEquals("150 cm", text(c, R.id.fatHeight));
        assertFalse(fatAt200.equals(text(c, R.id.fat)));

        // No category (a BMI under 10): the block hides.
        pickWeight(c.findViewById(R.id.bmiWeight), 20, 0);
        // With height still 150 cm, 20 / 2.25 ≈ 8.89 shows as 8.9.
        assertEquals("8.9", text(c, R.id.bmi));
        assertEquals(View.GONE, c.findViewById(R.id.bmiL).getVisibility());

        // The info menu item opens a dialog titled with meas_calc_bmi, and its OK closes it.
        assertTrue(shadowOf(c).clickMenuItem(R.id.measCalcInfo));
        Dialog info = dialogWith(R.id.deiText);
        assertEquals(c.getString(R.string.meas_calc_bmi), text(info.getWindow().getDecorView(), R.id.deiTitle));
        info.findViewById(R.id.deiOk).performClick();
        assertFalse(info.isShowing());
    }
}

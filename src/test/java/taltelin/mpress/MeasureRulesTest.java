/*
 * Checks of the rules the measurement screens depend on: body-fat bands from MData, clearing and
 * deleting a stored measurement in AddMeasure, how SitupsMaster handles a lower sit-up count, and
 * the fading of achievement cells. Tests write to the database through exec and read the "myprefs"
 * preferences through prefs.
 */
package taltelin.mpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import taltelin.mpress.classes.MData;
import taltelin.mpress.classes.SitupsMaster;
import taltelin.mpress.db.PDBHelper;

/** Rules the measurement jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MeasureRulesTest {

    /**
     * Opens a fresh helper for a single statement and closes it right after, so no connection
     * stays open between the test and the screens it starts.
     */
    static void exec(String sql) {
        PDBHelper h = new PDBHelper(RuntimeEnvironment.getApplication());
        h.getWritableDatabase().execSQL(sql);
        h.close();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
    }

    @Test
    public void everyBodyFatBandIsReachableForBothSexes() {
        MData m = new MData(RuntimeEnvironment.getApplication());
        // Height stays at 172 cm throughout; only waist, hips and sex change.
        m.height = 172;
        // Men: waist only; women: waist and hips.
        int[][] men = {{75, 0}, {80, 1}, {85, 2}, {90, 3}, {100, 4}};
        // Each pair is a waist and the band it must give: men at 75, 80, 85, 90 and 100 cm fall in
        // bands 0 to 4, women at 60 to 80 cm in steps of 5 likewise.
        int[][] women = {{60, 0}, {65, 1}, {70, 2}, {75, 3}, {80, 4}};
        m.sex = true;
        for (int[] w : men) {
            m.talia = w[0];
            assertEquals("men, waist " + w[0], w[1], m.getFatRange());
        }
        m.sex = false;
        for (int[] w : women) {
            m.talia = w[0];
            // Hips are set 30 cm above the waist, so waist 70 goes with hips 100, the same case
            // the calculators test places in band 2.
            m.bedra = w[0] + 30;
            assertEquals("women, waist " + w[0], w[1], m.getFatRange());
        }
        // A waist of -1 yields -1 rather than a band.
        m.talia = -1;
        assertEquals(-1, m.getFatRange());
    }

    @Test
    public void aLongPressClearsAValueThatIsThenStoredEmptyAndDeleteIsOfferedOnlyForAStoredRow() {
        // The first row in an empty SQLite table gets _id 1, which is the id the intent below asks
        // for.
        exec("insert into tmeasures (weight, gryd, talia, bedra, photo, mdate) values ('70.0', '90', '65', '95', '', '2026-01-02 08:00')");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddMeasure.class).putExtra("id", 1);
        AddMeasure m = Robolectric.buildActivity(AddMeasure.class, edit).setup().get();
        // The popup supplies a blank Menu for onCreateOptionsMenu to fill, so item visibility can
        // be read without an action bar.
        Menu menu = new PopupMenu(m, m.findViewById(R.id.amDate)).getMenu();
        m.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.menu_delete).isVisible());
        assertFalse(menu.findItem(R.id.menu_viewall).isVisible());

        // The long press consumes the event and resets chest to the "?" shown for no value.
        assertTrue(m.findViewById(R.id.amChest).performLongClick());
        assertEquals("?", ((android.widget.TextView) m.findViewById(R.id.amChest)).getText().toString());
        // Cancel keeps the row.
        shadowOf(m).clickMenuItem(R.id.menu_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        MeasureTest.idle();
        assertFalse(m.isFinishing());
        // Saving writes the cleared chest as an empty string while waist, hips and weight keep
        // their values, so the joined row starts with "|".
        shadowOf(m).clickMenuItem(R.id.menu_doneclick);
        assertEquals("|65|95|70.0", MeasureTest.str("select gryd||'|'||talia||'|'||bedra||'|'||weight from tmeasures"));
        // The same save also sets the "AchHapenned3" flag.
        assertTrue(prefs().getBoolean("AchHapenned3", false));

        // An id of -1 opens a new measurement, for which delete stays hidden.
        AddMeasure fresh = Robolectric.buildActivity(AddMeasure.class, new Intent(m, AddMeasure.class).putExtra("id", -1)).setup().get();
        menu = new PopupMenu(fresh, fresh.findViewById(R.id.amDate)).getMenu();
        fresh.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.menu_delete).isVisible());
    }

    @Test
    public void aLowerSitupCountIsStoredButIsNoRecord() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // 25 comes first, so it is a record and sets needShowRecordMax; the flag is then cleared,
        // and the later 10 must leave it false while still adding a second row.
        int[] counts = {25, 10};
        for (int n : counts) {
            SitupsMaster.initFinishDialog(a);
            Dialog d = MeasureTest.dialogWith(R.id.dmsfCount);
            ((EditText) d.findViewById(R.id.dmsfCount)).setText(String.valueOf(n));
            d.findViewById(R.id.dmsfOK).performClick();
            if (n == 25) {
                assertTrue(prefs().getBoolean("needShowRecordMax", false));
                prefs().edit().putBoolean("needShowRecordMax", false).apply();
            }
        }
        assertEquals("2", MeasureTest.str("select count(*) from tsitups"));
        assertEquals(25, SitupsMaster.getMaxSitupsAtTime(a));
        assertFalse(prefs().getBoolean("needShowRecordMax", false));
    }

    @Test
    public void achievementCellsAreFadedUntilDone() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The update below changes the tach row with aid 1, which the test expects to exist once
        // this call has run.
        PDBHelper.update(host);
        exec("update tach set mdate = '2026-01-02' where aid = 1");
        Achievements a = Robolectric.buildActivity(Achievements.class).setup().get();
        GridView first = a.findViewById(R.id.achL1);
        // The first cell, whose achievement was just given a date, is fully opaque; the second
        // stays faded at 0.2.
        assertEquals(1f, first.getAdapter().getView(0, null, first).findViewById(R.id.laIcon).getAlpha(), 0f);
        assertEquals(0.2f, first.getAdapter().getView(1, null, first).findViewById(R.id.laIcon).getAlpha(), 0f);
    }
}

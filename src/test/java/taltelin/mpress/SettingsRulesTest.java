/*
 * These Robolectric tests check the rules behind reminders, backups and the settings dialogs,
 * using helpers from SettingsTest and ProgramsTest. Each test seeds the app database with exec,
 * starts MainActivity or Backup, drives it through clicks or activity results, and then reads back
 * the scheduled alarms, toasts, preferences and table rows. The database and the "myprefs" and
 * default SharedPreferences carry state from one step to the next, so later checks depend on what
 * earlier steps wrote.
 */
package taltelin.mpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taltelin.mpress.ProgramsTest.dialogWith;
import static taltelin.mpress.ProgramsTest.exec;
import static taltelin.mpress.ProgramsTest.idle;
import static taltelin.mpress.ProgramsTest.num;
import static taltelin.mpress.ProgramsTest.str;
import static taltelin.mpress.SettingsTest.alarm;
import static taltelin.mpress.SettingsTest.at;
import static taltelin.mpress.SettingsTest.clickPref;
import static taltelin.mpress.SettingsTest.codes;
import static taltelin.mpress.SettingsTest.openSettings;
import static taltelin.mpress.SettingsTest.start;
import static taltelin.mpress.SettingsTest.summary;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;

import taltelin.mpress.classes.DialogW;
import taltelin.mpress.classes.MParameters;

/** The rules the reminders, settings and backup jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    @Test
    public void storedRemindersAreRescheduledAtStartOnTheirNextDayAndTime() {
        // The rows are written straight into tnotif, so the activity only meets them at start.
        // repeatType 1 with an empty dof is the every-day form, and repeatType 2 with dof '7' is a
        // weekly reminder on day 7.
        exec("insert into tnotif (name, mtime, dof, repeatType) values ('Daily', '2026-01-01 08:15', '', 1)");
        exec("insert into tnotif (name, mtime, dof, repeatType) values ('Sunday', '2026-01-01 23:59', '7', 2)");
        // The request code is 10000 + _id * 10 plus a day slot. Every-day reminders use slot 7,
        // and a weekly day digit d uses slot d - 1. For example, if the Sunday row has _id 2, its
        // code is 10000 + 20 + 6 = 10026.
        int daily = 10000 + num("select _id from tnotif where name = 'Daily'") * 10 + 7;
        int sunday = 10000 + num("select _id from tnotif where name = 'Sunday'") * 10 + 6;

        // Reading the clock on both sides of start() lets the checks bound each trigger time
        // without knowing the exact moment the alarm was scheduled.
        long before = System.currentTimeMillis();
        MainActivity a = start();
        long after = System.currentTimeMillis();
        ShadowAlarmManager alarms = shadowOf(a.getSystemService(AlarmManager.class));
        // codes() sorts the request codes, so the come-back alarms 8989 to 8991 always come before
        // the reminder codes, which are all 10000 or more.
        assertEquals(Arrays.asList(8989, 8990, 8991, daily, sunday), codes(alarms));
        ScheduledAlarm d = alarm(alarms, daily);
        // The next 08:15 must be after start and at most one day away.
        assertTrue(d.triggerAtTime > before && d.triggerAtTime <= after + AlarmManager.INTERVAL_DAY);
        assertEquals(8, at(d.triggerAtTime).get(Calendar.HOUR_OF_DAY));
        assertEquals(15, at(d.triggerAtTime).get(Calendar.MINUTE));
        ScheduledAlarm s = alarm(alarms, sunday);
        // A weekly reminder's next firing is at most seven days after start.
        assertTrue(s.triggerAtTime > before && s.triggerAtTime <= after + 7 * AlarmManager.INTERVAL_DAY);
        assertEquals(Calendar.SUNDAY, at(s.triggerAtTime).get(Calendar.DAY_OF_WEEK));
        assertEquals(AlarmManager.RTC_WAKEUP, s.type);
        // The broadcast intent carries the request code in the "extra" int, so the receiver can
        // tell which reminder fired.
        assertEquals(sunday, shadowOf(s.operation).getSavedIntent().getIntExtra("extra", 0));

        // A second start replaces the alarms instead of adding to them.
        start();
        // The list still holds exactly five codes, so the second start matched the existing
        // pending intents and replaced them.
        assertEquals(Arrays.asList(8989, 8990, 8991, daily, sunday), codes(alarms));
    }

    @Test
    public void exportWithoutStorageFailsAndADeclinedOrUnreadableImportChangesNothing() {
        // With external storage unmounted, export has nowhere to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        MainActivity a = start();
        exec("insert into tmeasures (weight, mdate) values ('70', '2026-01-01 10:00')");
        // Backup is built directly, not reached through the settings screen.
        Backup b = Robolectric.buildActivity(Backup.class).setup().get();
        idle();
        PreferenceFragment f = (PreferenceFragment) b.getFragmentManager().findFragmentById(R.id.backupFrame);
        clickPref(f, "backupExport");
        assertEquals(a.getString(R.string.addunit_dphoto_errorsd), ShadowToast.getTextOfLatestToast());
        // The read defaults to true, so false means the failed export actually wrote the flag as
        // false.
        assertFalse(a.getSharedPreferences("myprefs", 0).getBoolean("isLastCopySucceed", true));
        // summary() would give "null" for an unset summary, so "" shows the summary was set to an
        // empty string.
        assertEquals("", summary(f, "backupExport"));

        clickPref(f, "backupImport");
        // The same pick request is answered three times below: cancelled, declined and confirmed.
        Intent pick = shadowOf(b).getNextStartedActivityForResult().intent;
        // A cancelled pick must not open the confirm dialog.
        shadowOf(b).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The file is never created, so a confirmed import of it has nothing to read.
        File other = new File(a.getCacheDir(), "other.db");
        shadowOf(b).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(other)));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(confirm.isShowing());
        // The activity stays open after a decline; a successful import finishes it.
        assertFalse(b.isFinishing());
        assertEquals("70", str("select weight from tmeasures"));
        // A confirmed import of a file that cannot be read leaves the database as it was.
        shadowOf(b).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(other)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The failure toast is shown, and the row seeded earlier still reads 70.
        assertEquals(a.getString(R.string.norescopy), ShadowToast.getTextOfLatestToast());
        assertEquals("70", str("select weight from tmeasures"));
    }

    @Test
    public void cancelledDialogsKeepTheirValuesAndPoundsComeBackAsKilograms() {
        MainActivity a = start();
        PreferenceF pf = openSettings(a);
        clickPref(pf, "getCustomWorkTime");
        Dialog d = dialogWith(R.id.dialogSetTimeTime);
        d.findViewById(R.id.dialogSetTimePlus).performClick();
        // One plus press moves the default 30 up by 5.
        assertEquals("35", ((TextView) d.findViewById(R.id.dialogSetTimeTime)).getText().toString());
        d.findViewById(R.id.dialogSetTimeCancel).performClick();
        assertFalse(d.isShowing());
        // Cancel writes nothing, so the key stays absent rather than holding 35.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(a).contains("getCustomWorkTime"));

        clickPref(pf, "prefUnits");
        d = dialogWith(R.id.prefUnitsCancel);
        d.findViewById(R.id.prefUnitsCancel).performClick();
        assertFalse(d.isShowing());
        // getUnit stays true, the kilogram setting, so cancelling the units dialog keeps the
        // current choice.
        assertTrue(MParameters.getUnit(a));
        assertEquals(a.getString(R.string.ap_kgsm), summary(pf, "prefUnits"));

        // 70 kg shows as 154.3 lb; 200.0 lb is reported as 90.7 kg.
        float[] kg = {0};
        // With false, the dialog shows pounds: 70 × 2.20462 ≈ 154.32, which appears as 154 and 3.
        // The callback stores the result in kg[0].
        new DialogW(a, false, 70f, w -> kg[0] = w, "");
        d = dialogWith(R.id.wNum1);
        NumberPicker whole = d.findViewById(R.id.wNum1), tenth = d.findViewById(R.id.wNum2);
        assertEquals(154, whole.getValue());
        assertEquals(3, tenth.getValue());
        whole.setValue(200);
        tenth.setValue(0);
        d.findViewById(R.id.wSet).performClick();
        // 200.0 lb / 2.20462 ≈ 90.72 kg, which lies within the 0.05 tolerance of 90.7.
        assertEquals(90.7f, kg[0], 0.05f);
        assertFalse(d.isShowing());

        // 72.96 kg rounds to 73.0 in the whole part as well as in the tenth.
        new DialogW(a, true, 72.96f, w -> kg[0] = w, "");
        d = dialogWith(R.id.wNum1);
        // The value is rounded before it is split, giving 73 and 0 rather than 72 and a tenth of
        // 10.
        assertEquals(73, ((NumberPicker) d.findViewById(R.id.wNum1)).getValue());
        assertEquals(0, ((NumberPicker) d.findViewById(R.id.wNum2)).getValue());
    }
}

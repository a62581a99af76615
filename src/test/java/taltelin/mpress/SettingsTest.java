/*
 * These Robolectric tests drive the reminder list, the settings screen, the profile, sounds and
 * links screens, clear-data and backup through the same clicks a user makes. The static helpers at
 * the top are shared with SettingsRulesTest. They start MainActivity, open drawer items, click
 * preference rows by key, read summaries and dialog texts, and turn the scheduled alarms into
 * sorted request codes or local Calendar times. Each test works on the app's database and
 * SharedPreferences. Later assertions in a test rely on what earlier clicks stored, so the steps
 * inside a test must stay in their order.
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

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.preference.PreferenceFragment;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import taltelin.mpress.classes.MParameters;
import taltelin.mpress.classes.SitupsMaster;
import taltelin.mpress.db.Restorer;
import taltelin.mpress.helpers.Reciever;

/** The reminders, settings and backup jobs, each through the screens that offer it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static MainActivity start() {
        // setup() takes the activity through create, start and resume. idle() then lets the work
        // posted during startup, including alarm scheduling, run before the test looks at any
        // state.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    static void nav(MainActivity a, int id) {
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    static PreferenceF openSettings(MainActivity a) {
        nav(a, R.id.nav_settings);
        // Settings is a framework PreferenceFragment placed in mainFrame, so it is looked up
        // through getFragmentManager rather than the support manager.
        return (PreferenceF) a.getFragmentManager().findFragmentById(R.id.mainFrame);
    }

    /** Clicks the preference's row in the fragment's list. */
    static void clickPref(PreferenceFragment f, String key) {
        // Idling first lets the preference list finish binding before its adapter is read.
        idle();
        ListView list = f.getView().findViewById(android.R.id.list);
        ListAdapter ad = list.getAdapter();
        for (int i = 0; i < ad.getCount(); i++) {
            // Rows are matched by preference key, so rows that are not Preferences or have a
            // different key are skipped.
            if (ad.getItem(i) instanceof Preference && key.equals(((Preference) ad.getItem(i)).getKey())) {
                // A fresh row view is built for the click. The ListView routes the click to the
                // fragment's preference handling, which opens dialogs or starts activities.
                list.performItemClick(ad.getView(i, null, list), i, ad.getItemId(i));
                idle();
                return;
            }
        }
        // A misspelled or hidden key fails the test here instead of silently doing nothing.
        throw new AssertionError("no preference " + key);
    }

    static String summary(PreferenceFragment f, String key) {
        // String.valueOf turns a null summary into the text "null", so callers can compare against
        // any string.
        return String.valueOf(f.findPreference(key).getSummary());
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static void clickRow(ListView list, int position) {
        // A null convertView makes the adapter inflate a new row. The id comes from the list
        // itself, so adapters without stable ids still work.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        idle();
    }

    static List<Integer> codes(ShadowAlarmManager alarms) {
        List<Integer> codes = new ArrayList<>();
        // Each alarm is identified by the request code of its PendingIntent, not by its trigger
        // time.
        for (ScheduledAlarm al : alarms.getScheduledAlarms()) codes.add(shadowOf(al.operation).getRequestCode());
        // Sorting makes the result independent of the order in which alarms were scheduled.
        Collections.sort(codes);
        return codes;
    }

    static ScheduledAlarm alarm(ShadowAlarmManager alarms, int code) {
        for (ScheduledAlarm al : alarms.getScheduledAlarms()) {
            if (shadowOf(al.operation).getRequestCode() == code) return al;
        }
        // Returns null when no alarm has the code, and callers that read its fields then fail.
        return null;
    }

    static Calendar at(long ms) {
        // The Calendar uses the default time zone, the same one the hour and minute checks assume.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c;
    }

    @Test
    public void remindersAreAddedScheduledEditedAndDeleted() {
        MainActivity a = start();
        ShadowAlarmManager alarms = shadowOf(a.getSystemService(AlarmManager.class));
        // The come-back alarms: 20:01 in three, seven and fourteen days.
        assertEquals(Arrays.asList(8989, 8990, 8991), codes(alarms));
        // The 8989 alarm is checked for its 20:01 time; the other two are checked only by code.
        Calendar back = at(alarm(alarms, 8989).triggerAtTime);
        assertEquals(20, back.get(Calendar.HOUR_OF_DAY));
        assertEquals(1, back.get(Calendar.MINUTE));

        nav(a, R.id.nav_notif);
        ListView list = a.findViewById(R.id.notifList);
        // Before any reminder exists the list holds one row, and tapping it opens the add dialog.
        assertEquals(1, list.getCount());
        clickRow(list, 0);
        Dialog d = dialogWith(R.id.dnSet);
        d.findViewById(R.id.dnSet).performClick();
        // Set with an empty name only shows a toast and keeps the dialog open.
        assertEquals(a.getString(R.string.dnNameNoToast), ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.dnName)).setText("Morning");
        // dnT2 selects the weekly type; the saved row below has repeatType 2.
        d.findViewById(R.id.dnT2).performClick();
        // A new reminder starts with every day on; switch them all off.
        int[] days = {R.id.lldof1, R.id.lldof2, R.id.lldof3, R.id.lldof4, R.id.lldof5, R.id.lldof6, R.id.lldof7};
        for (int id : days) d.findViewById(id).performClick();
        d.findViewById(R.id.dnSet).performClick();
        // Set with no day switched on is refused with its own toast.
        assertEquals(a.getString(R.string.dofToastSelect), ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.lldof1).performClick();
        d.findViewById(R.id.lldof3).performClick();
        // Days 1 and 3 are switched back on, which is stored as dof '13'.
        d.findViewById(R.id.dnSet).performClick();
        // A second tap on Set saves the same reminder again rather than adding another.
        d.findViewById(R.id.dnSet).performClick();
        idle();
        assertFalse(d.isShowing());
        // Only one row exists after the two Set taps.
        assertEquals(1, num("select count(*) from tnotif"));
        int nid = num("select _id from tnotif where name = 'Morning' and repeatType = 2 and dof = '13'");
        // The new reminder sits at position 0, above the add row, which gives two rows.
        assertEquals(2, list.getCount());
        assertEquals("Morning", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.lnName)).getText().toString());
        int code = 10000 + nid * 10;
        // A weekly reminder gets one alarm per chosen day at code + day - 1. With _id 1, for
        // example, days 1 and 3 give 10010 and 10012.
        assertEquals(Arrays.asList(8989, 8990, 8991, code, code + 2), codes(alarms));
        ScheduledAlarm monday = alarm(alarms, code);
        assertEquals(Calendar.MONDAY, at(monday.triggerAtTime).get(Calendar.DAY_OF_WEEK));
        assertEquals(Calendar.WEDNESDAY, at(alarm(alarms, code + 2).triggerAtTime).get(Calendar.DAY_OF_WEEK));
        // Weekly alarms repeat every seven days.
        assertEquals(7 * AlarmManager.INTERVAL_DAY, monday.interval);

        // Edit: every day at 07:30.
        clickRow(list, 0);
        d = dialogWith(R.id.dnSet);
        // Opening an existing row shows the edit title and the stored name.
        assertEquals(a.getString(R.string.dntitle2), text(d, R.id.dnTitle));
        assertEquals("Morning", text(d, R.id.dnName));
        // dnT1 switches the reminder to every day, so the weekly alarms must be replaced.
        d.findViewById(R.id.dnT1).performClick();
        d.findViewById(R.id.dnTime).performClick();
        // The time field opens a TimePickerDialog, which becomes the latest dialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("07:30", text(d, R.id.dnTime));
        d.findViewById(R.id.dnSet).performClick();
        idle();
        // Both weekly codes are cancelled, and only the every-day code + 7 remains.
        assertEquals(Arrays.asList(8989, 8990, 8991, code + 7), codes(alarms));
        ScheduledAlarm daily = alarm(alarms, code + 7);
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);
        assertEquals(7, at(daily.triggerAtTime).get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at(daily.triggerAtTime).get(Calendar.MINUTE));

        // The alarm's broadcast posts the reminder notification.
        Intent fired = shadowOf(daily.operation).getSavedIntent();
        // The receiver is called directly with the alarm's saved intent, as the alarm would
        // deliver it.
        new Reciever().onReceive(a, fired);
        NotificationManager nm = a.getSystemService(NotificationManager.class);
        // The notification id equals the alarm's request code, so the notification can be found by
        // code + 7.
        Notification n = shadowOf(nm).getNotification(code + 7);
        assertEquals(a.getString(R.string.rec_title), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        clickRow(list, 0);
        d = dialogWith(R.id.dnDelete);
        d.findViewById(R.id.dnDelete).performClick();
        idle();
        assertEquals(1, list.getCount());
        // Deleting removes the table row and takes the list back to the single add row.
        assertEquals(0, num("select count(*) from tnotif"));
        assertEquals(Arrays.asList(8989, 8990, 8991), codes(alarms));
        // Deleting a reminder also cancels its alarm and clears its posted notification.
        assertNull(shadowOf(nm).getNotification(code + 7));
    }

    @Test
    public void workoutTimesStayWithinTheirBoundsAndKeepTheAllFlag() {
        MainActivity a = start();
        PreferenceF pf = openSettings(a);
        String sec = " " + a.getString(R.string.sec);
        // The work time defaults to 30, shown with the localized seconds suffix.
        assertEquals("30" + sec, summary(pf, "getCustomWorkTime"));
        clickPref(pf, "getCustomWorkTime");
        Dialog d = dialogWith(R.id.dialogSetTimeTime);
        assertEquals("30", text(d, R.id.dialogSetTimeTime));
        // Five minus presses from 30 stop at 10, the lower bound for work time.
        for (int i = 0; i < 5; i++) d.findViewById(R.id.dialogSetTimeMinus).performClick();
        assertEquals("10", text(d, R.id.dialogSetTimeTime));
        d.findViewById(R.id.dialogSetTimeAll).performClick();
        d.findViewById(R.id.dialogSetTimeOk).performClick();
        assertFalse(d.isShowing());
        // The time is stored as a string in the default preferences, while the all flag goes to
        // "myprefs".
        assertEquals("10", PreferenceManager.getDefaultSharedPreferences(a).getString("getCustomWorkTime", ""));
        assertTrue(a.getSharedPreferences("myprefs", 0).getBoolean("getCustomWorkTimeAll", false));
        assertEquals("10" + sec, summary(pf, "getCustomWorkTime"));
        clickPref(pf, "getCustomWorkTime");
        // Reopening the dialog restores the saved all checkbox.
        assertTrue(((android.widget.CheckBox) dialogWith(R.id.dialogSetTimeAll).findViewById(R.id.dialogSetTimeAll)).isChecked());

        clickPref(pf, "getCustomRestTime");
        d = dialogWith(R.id.dialogSetTimeTime);
        // Twenty plus presses bring the rest time to 100.
        for (int i = 0; i < 20; i++) d.findViewById(R.id.dialogSetTimePlus).performClick();
        assertEquals("100", text(d, R.id.dialogSetTimeTime));
        d.findViewById(R.id.dialogSetTimeOk).performClick();
        assertEquals("100" + sec, summary(pf, "getCustomRestTime"));
        // The all flag is written as false when its box is left unticked; the default read here is
        // true.
        assertFalse(a.getSharedPreferences("myprefs", 0).getBoolean("getCustomRestTimeAll", true));

        clickPref(pf, "getCustomReadyTime");
        d = dialogWith(R.id.dialogSetTimeTime);
        // Three minus presses take the ready time to 0, its lower bound.
        for (int i = 0; i < 3; i++) d.findViewById(R.id.dialogSetTimeMinus).performClick();
        assertEquals("0", text(d, R.id.dialogSetTimeTime));
        d.findViewById(R.id.dialogSetTimeOk).performClick();
        // A zero ready time is stored as "0" and shown in the summary like any other value.
        assertEquals("0", PreferenceManager.getDefaultSharedPreferences(a).getString("getCustomReadyTime", ""));
        assertEquals("0" + sec, summary(pf, "getCustomReadyTime"));
    }

    @Test
    public void unitsProfileSoundsAndLanguage() {
        MainActivity a = start();
        PreferenceF pf = openSettings(a);
        assertEquals(a.getString(R.string.ap_kgsm), summary(pf, "prefUnits"));
        clickPref(pf, "prefUnits");
        // dialogUnits2 picks pounds and feet, and the dialog applies it at once without a separate
        // OK.
        dialogWith(R.id.dialogUnits2).findViewById(R.id.dialogUnits2).performClick();
        assertFalse(MParameters.getUnit(a));
        assertEquals(a.getString(R.string.ap_lbft), summary(pf, "prefUnits"));

        // Profile, now in inches: 170 cm shows as 66 in; 70 in is stored as 180 cm.
        clickPref(pf, "prefInfo");
        // The profile opens as its own PreferenceInfo activity, so it is built from the started
        // intent.
        Intent started = shadowOf(a).getNextStartedActivity();
        PreferenceInfo info = Robolectric.buildActivity(PreferenceInfo.class, started).setup().get();
        idle();
        PreferenceFragment f = (PreferenceFragment) info.getFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("66 " + a.getString(R.string.txt_ftin), summary(f, "prefHeight"));
        clickPref(f, "prefHeight");
        Dialog d = dialogWith(R.id.smNum);
        NumberPicker height = d.findViewById(R.id.smNum);
        // The picker opens at the same inch value the summary shows.
        assertEquals(66, height.getValue());
        height.setValue(70);
        d.findViewById(R.id.smSet).performClick();
        // The height is read back through MParameters in centimetres.
        assertEquals(180, new MParameters(a).height.intValue());
        assertEquals("70 " + a.getString(R.string.txt_ftin), summary(f, "prefHeight"));
        clickPref(f, "prefBD");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 is May. The date is stored as day.month.year with
        // leading zeros.
        date.updateDate(1985, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("17.05.1985", new MParameters(a).bdate);

        clickPref(pf, "prefSounds");
        // The sounds screen is another activity, built from the next started intent.
        PreferenceSounds sounds = Robolectric.buildActivity(PreferenceSounds.class, shadowOf(a).getNextStartedActivity()).setup().get();
        idle();
        PreferenceFragment sf = (PreferenceFragment) sounds.getFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("vibrate", true));
        clickPref(sf, "vibrate");
        // vibrate defaults to true, and one click on its row turns it off.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("vibrate", true));

        // Picking a language stores it and relaunches the app.
        clickPref(pf, "prefLanguages");
        // Choosing the third language row stores "3", one more than the list position.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        idle();
        assertEquals("3", PreferenceManager.getDefaultSharedPreferences(a).getString("prefLanguages", ""));
        // After the language is stored, the splash screen is started so the app comes back up in
        // the new language.
        assertEquals(SplashFragment.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksOtherAppsAndClearData() {
        MainActivity a = start();
        PreferenceF pf = openSettings(a);
        clickPref(pf, "prefshare");
        Intent share = shadowOf(a).getNextStartedActivity();
        // Sharing goes through a chooser that wraps the send intent.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text holds the app's store id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=taltelin.mpress"));
        clickPref(pf, "prefPolicy");
        // The policy and website rows open view intents with their data strings.
        assertEquals("http://apps.example/en/privacy-policy", shadowOf(a).getNextStartedActivity().getDataString());
        clickPref(pf, "prefWeb");
        assertEquals("http://apps.example/", shadowOf(a).getNextStartedActivity().getDataString());
        clickPref(pf, "prefConnect");
        // The connect row opens a dialog that shows the question title.
        assertEquals(a.getString(R.string.questTitle), text(dialogWith(R.id.dr3Title), R.id.dr3Title));
        clickPref(pf, "prefrateapp");
        Dialog rate = dialogWith(R.id.dr2Rating);
        ((RatingBar) rate.findViewById(R.id.dr2Rating)).setRating(5);
        rate.findViewById(R.id.dr2Rate).performClick();
        // A five-star rating followed by the rate button opens the app's store page.
        assertEquals("market://details?id=taltelin.mpress", shadowOf(a).getNextStartedActivity().getDataString());

        clickPref(pf, "prefotherapps");
        OtherApps other = Robolectric.buildActivity(OtherApps.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ListView apps = other.findViewById(R.id.otherAppsList);
        // The other-apps list shows app names. Tapping a row opens that app's store page.
        assertEquals("Sample app", apps.getAdapter().getItem(0));
        clickRow(apps, 0);
        assertEquals("market://details?id=org.example.sample", shadowOf(other).getNextStartedActivity().getDataString());

        // Seed history in every area the clear job covers: workouts done, measures, sit-up scores,
        // the sit-up maximum, a finished program day and a user program.
        exec("insert into tdcomplex (ldoing, c_id, lcalory, mdate, actids) values (600, 1, 50, '2026-01-01 10:00', '1 2')");
        exec("insert into tmeasures (weight, mdate) values ('70', '2026-01-01 10:00')");
        exec("insert into tsitups (score, mdate) values (20, '2026-01-01 10:00')");
        SitupsMaster.setMaxSitupsAtTime(a, 20);
        exec("update tcomplextrain set cdonet = 1 where _id = 1");
        exec("insert into tcomplex (cid, name, hard, activetrain, payed, deleted) values (4, 'Mine', 0, -1, 0, 0)");
        // The program and day counts are taken after seeding, so the checks below can show that
        // clearing keeps them.
        int programs = num("select count(*) from tcomplex");
        int days = num("select count(*) from tcomplextrain");
        clickPref(pf, "cleardata");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After the positive button, the measures row is still there.
        assertEquals(1, num("select count(*) from tmeasures"));
        clickPref(pf, "cleardata");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // After the negative button, the workout, measure and sit-up history is gone.
        assertEquals(0, num("select count(*) from tdcomplex"));
        assertEquals(0, num("select count(*) from tmeasures"));
        assertEquals(0, num("select count(*) from tsitups"));
        assertEquals(0, SitupsMaster.getMaxSitupsAtTime(a));
        // Day progress is reset, but programs and days are kept, including the user's own program.
        assertEquals(0, num("select count(*) from tcomplextrain where cdonet > 0"));
        assertEquals(programs, num("select count(*) from tcomplex"));
        assertEquals(days, num("select count(*) from tcomplextrain"));
    }

    @Test
    public void backupExportsACopyAndImportRestoresIt() {
        // Mounted storage lets export write its copy.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity a = start();
        exec("insert into tmeasures (weight, mdate) values ('70', '2026-01-01 10:00')");
        PreferenceF pf = openSettings(a);
        clickPref(pf, "prefBackup");
        Backup b = Robolectric.buildActivity(Backup.class, shadowOf(a).getNextStartedActivity()).setup().get();
        idle();
        PreferenceFragment f = (PreferenceFragment) b.getFragmentManager().findFragmentById(R.id.backupFrame);
        clickPref(f, "backupExport");
        // The expected path comes from Restorer, and the success toast and the summary both show
        // it.
        String path = Restorer.getSDCopyAdress(b);
        assertEquals(a.getString(R.string.rescopydone) + path, ShadowToast.getTextOfLatestToast());
        assertEquals(path, summary(f, "backupExport"));
        File copy = new File(path);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Documents/" + a.getString(R.string.BackupFolder)), copy.getParentFile());
        // The copy has the same byte length as the "mybutt" database file.
        assertEquals(a.getDatabasePath("mybutt").length(), copy.length());
        assertTrue(a.getSharedPreferences("myprefs", 0).getBoolean("isLastCopySucceed", false));

        // The weight is changed after the export, so a successful restore is visible as 70 again.
        exec("update tmeasures set weight = '80'");
        clickPref(f, "backupImport");
        ShadowActivity.IntentForResult pick = shadowOf(b).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picker asks for any content type.
        assertEquals("*/*", pick.intent.getType());
        shadowOf(b).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(copy)));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The confirmed import puts back the exported data and then finishes the backup activity.
        assertEquals("70", str("select weight from tmeasures"));
        assertTrue(b.isFinishing());
    }
}

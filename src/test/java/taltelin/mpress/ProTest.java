/*
 * Drives the Pro purchase, restore, rate and prompt flows through Robolectric activities and
 * dialogs, and reads the outcome from toasts, started intents, shared preferences and the
 * database. Each test starts MainActivity through SettingsTest.start and reaches Money2 with
 * startedMoney2, which takes the next started intent from the shadow activity. Intents are
 * therefore consumed in the order they were launched. The paid answer is set through a static
 * BillingService call, so unpaid resets it after every test. The "myprefs" file from prefs is
 * edited directly to move stored times into the past.
 */
package taltelin.mpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import billing.BillingService;
import taltelin.mpress.classes.Complex;
import taltelin.mpress.classes.DialogSetTrain;
import taltelin.mpress.classes.Dialogs;
import taltelin.mpress.classes.Money;
import taltelin.mpress.helpers.ratedialog.PreRate;

/** Pro, the store stand-in and the prompts, through the screens that offer them. */
@RunWith(RobolectricTestRunner.class)
public class ProTest {
    /**
     * One day in milliseconds: 24 * 3600 = 86,400, then times 1000L gives 86,400,000 as a long, so
     * multiples such as 8 * DAY do not overflow int.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /**
     * Runs after every test, so a paid answer set in one test cannot make the user of the next
     * test Pro.
     */
    @After
    public void unpaid() {
        BillingService.setPaidForTest(false);
    }

    /**
     * The tests rely on the app reading this same preferences file, so values written here are the
     * ones the prompts and flags under test see.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
    }

    /** Opens the custom-workout dialog and taps its Pro-only sort toggle. */
    static View tapSort(Activity a) {
        // The dialog is built with day ids 1 and 2 and then fetched as the latest shown dialog, so
        // nothing may open another dialog in between.
        new DialogSetTrain(a, new ArrayList<>(Arrays.asList(1, 2)));
        View sort = ShadowDialog.getLatestDialog().findViewById(R.id.dstSortMe);
        sort.performClick();
        // Idling lets any dialog or activity the click posts appear before the caller inspects it.
        ProgramsTest.idle();
        return sort;
    }

    static Money2 startedMoney2(Activity a) {
        // getNextStartedActivity consumes the intent, so a second call returns the launch after
        // this one, or null.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Money2.class.getName(), next.getComponent().getClassName());
        // setup runs create, start and resume with the launching intent, so Money2 sees the same
        // extras the caller sent.
        return Robolectric.buildActivity(Money2.class, next).setup().get();
    }

    /**
     * A free user who taps the Pro-only sort gets the Pro dialog instead of the toggle. Its
     * positive button opens Money2, and buying while billing answers unpaid shows the not-paid
     * toast and leaves Pro off.
     */
    @Test
    public void freeUserIsOfferedProAndTheStoreAnswersUnpaid() {
        MainActivity a = SettingsTest.start();
        View sort = tapSort(a);
        // Without Pro the toggle stays unselected.
        assertFalse(sort.isSelected());
        AlertDialog pro = (AlertDialog) ShadowDialog.getLatestDialog();
        pro.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ProgramsTest.idle();
        Money2 m = startedMoney2(a);
        m.findViewById(R.id.m2Buy).performClick();
        ProgramsTest.idle();
        assertEquals(m.getString(R.string.pro_not_paid), ShadowToast.getTextOfLatestToast());
        assertFalse(Money.isProEnabled(m));
    }

    /**
     * Restore from settings opens Money2. With nothing paid, it reports that nothing is owned and
     * Pro stays off.
     */
    @Test
    public void restoreFromSettingsFindsNothingOwned() {
        MainActivity a = SettingsTest.start();
        SettingsTest.clickPref(SettingsTest.openSettings(a), "prefbuyrestore");
        startedMoney2(a);
        assertEquals(a.getString(R.string.pro_nothing_owned), ShadowToast.getTextOfLatestToast());
        assertFalse(Money.isProEnabled(a));
    }

    /**
     * A paid answer turns Pro on at once: the purchase screen finishes, program 3 loads with payed
     * 0, no day row keeps payed=1, and the sort toggle now turns on.
     */
    @Test
    public void paidPurchaseRecordsProAndOpensPaidProgramsAndDays() {
        BillingService.setPaidForTest(true);
        MainActivity a = SettingsTest.start();
        Money2.Start(a);
        Money2 m = startedMoney2(a);
        m.findViewById(R.id.m2Buy).performClick();
        assertTrue(Money.isProEnabled(a));
        assertTrue(m.isFinishing());
        // For a free user program 3 loads with payed 1, as ProgramsRulesTest checks. With Pro it
        // loads as 0.
        assertEquals(0, new Complex(a, 3).payed);
        // str returns count(*) as text, hence the string "0".
        assertEquals("0", ProgramsTest.str("select count(*) from tcomplextrain where payed=1"));
        assertTrue(tapSort(a).isSelected());
    }

    /**
     * A fresh start shows the star rating. With the first start four days back, the fuller dialog
     * with Never appears. Later suppresses the next check, eight days after the last show it
     * returns, and after Never it stays hidden even with the same gap.
     */
    @Test
    public void ratePromptFollowsFirstStartLaterAndNever() {
        MainActivity a = SettingsTest.start();
        PreRate.init(a, true).showIfNeed();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dr2Rating));

        prefs().edit().putLong("rateFirstStart", System.currentTimeMillis() - 4 * DAY).commit();
        PreRate.init(a, true).showIfNeed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotNull(rate.findViewById(R.id.drNever));
        rate.findViewById(R.id.drLater).performClick();
        // The latest dialog is still the one Later closed, so "not showing" means no new prompt
        // was opened.
        PreRate.init(a, false).showIfNeed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Eight days after the last show is enough for the prompt to return after Later.
        prefs().edit().putLong("rateLastShow", System.currentTimeMillis() - 8 * DAY).commit();
        PreRate.init(a, false).showIfNeed();
        rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.drNever).performClick();
        // The same eight-day gap that brought the prompt back after Later no longer does after
        // Never.
        prefs().edit().putLong("rateLastShow", System.currentTimeMillis() - 8 * DAY).commit();
        PreRate.init(a, false).showIfNeed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * showDialogs starts at most one screen per call here. With a saved state nothing starts.
     * Without it, the all-completed screen starts and its flag clears. A buy-Pro time seven days
     * old then starts Money2 without completedAll, and an immediate further call starts nothing.
     */
    @Test
    public void showDialogsPicksOnePromptInItsOrder() {
        MainActivity a = SettingsTest.start();
        // Discards whatever MainActivity launched on start, so later checks see only what
        // showDialogs starts.
        shadowOf(a).getNextStartedActivity();

        // With hasstate on, the all-completed screen is held back even though its flag is set.
        prefs().edit().putBoolean("setAllWorkoutsCompleted", true).putBoolean("hasstate", true).commit();
        Dialogs.showDialogs(a);
        assertNull(shadowOf(a).getNextStartedActivity());
        prefs().edit().putBoolean("hasstate", false).commit();

        Dialogs.showDialogs(a);
        Intent completed = shadowOf(a).getNextStartedActivity();
        assertTrue(completed.getBooleanExtra("completedAll", false));
        // The read defaults to true, so false proves that the flag was written false.
        assertFalse(prefs().getBoolean("setAllWorkoutsCompleted", true));

        prefs().edit().putLong("needToShowBuyPro", System.currentTimeMillis() - 7 * DAY).commit();
        Dialogs.showDialogs(a);
        // startedMoney2 also asserts that the started screen is Money2.
        assertFalse(startedMoney2(a).getIntent().hasExtra("completedAll"));
        Dialogs.showDialogs(a);
        // A second call right after the buy-Pro prompt starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}

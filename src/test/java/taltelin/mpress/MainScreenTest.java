/*
 * Robolectric tests that follow the app from the splash screen through onboarding to the main
 * screen, then exercise the program slider, the drawer sections, the tips and the weekly plan. The
 * static helpers open the app's real database through PDBHelper and the "myprefs" preferences.
 * Tests seed data with SQL or preference writes before building an activity, then read results
 * back the same way. Clicks are followed by idle so that work posted by a handler has run before
 * the assertions. started, dialogWith and alertMessage read what Robolectric's shadows recorded.
 */
package taltelin.mpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import taltelin.mpress.classes.AdviceManager;
import taltelin.mpress.classes.Complex;
import taltelin.mpress.classes.MData;
import taltelin.mpress.classes.MParameters;
import taltelin.mpress.classes.MainViewPlan;
import taltelin.mpress.classes.MainViewPlanData;
import taltelin.mpress.classes.SitupsMaster;
import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.PhotoClass;
import taltelin.mpress.helpers.Utils;

/** Start, onboarding, the main screen, its drawer and the tips. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Runs only the main-looper tasks already due, without moving the clock. Screens with delays
     * use idleFor instead, as the splash tests do.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call opens and closes its own helper, so no connection stays open between test steps.
     * The args are bound to the ? placeholders.
     */
    static void exec(String sql, Object... args) {
        PDBHelper h = new PDBHelper(RuntimeEnvironment.getApplication());
        h.getWritableDatabase().execSQL(sql, args);
        h.close();
    }

    /**
     * Returns the first column of the first row as an int. The query must return at least one row,
     * because getInt on an empty cursor throws.
     */
    static int num(String sql, String... args) {
        PDBHelper h = new PDBHelper(RuntimeEnvironment.getApplication());
        Cursor c = h.getReadableDatabase().rawQuery(sql, args);
        c.moveToFirst();
        int r = c.getInt(0);
        c.close();
        h.close();
        return r;
    }

    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The view must be a TextView, otherwise the cast throws.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** The class of the activity a screen started last. */
    static String started(Activity a) {
        // getNextStartedActivity removes the intent it returns. Two calls in a row therefore see
        // two different starts, as the two sit-up clicks below rely on.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans newest first and returns the first dialog that is still showing and contains the
        // id. Returns null if none matches.
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        return null;
    }

    /** The message of the newest dialog (AppCompat alerts are not tracked as platform ones). */
    static String alertMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static MainActivity main() {
        // setup drives the activity through create, start and resume. idle then runs the work
        // those steps posted.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    /** The slider page of a program, scrolled to. */
    static MainSlider page(MainActivity a, int cid) {
        ((ViewPager) a.findViewById(R.id.mainSlider)).setCurrentItem(cid - 1);
        // Program ids start at 1 but pager positions start at 0, so program 2 is item 1.
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof MainSlider && f.getView() != null && ((MainSlider) f).complexID == cid) return (MainSlider) f;
        return null;
    }

    static void assertMainShown(MainActivity a) {
        assertEquals(1, a.menuSelected);
        assertEquals(View.VISIBLE, a.findViewById(R.id.mainLL).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.mainSlider).getVisibility());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.mainFrameView) instanceof MainView);
    }

    @Test
    public void firstRunOnboardsIntoTheChosenProgramAndLaterStartsGoStraightToMain() {
        // The splash moves on only after a delay, so 2 s of virtual time are run before reading
        // the next start.
        SplashFragment splash = Robolectric.buildActivity(SplashFragment.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent toGreetings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Greetings.class.getName(), toGreetings.getComponent().getClassName());
        Greetings g = Robolectric.buildActivity(Greetings.class, toGreetings).setup().get();
        ViewPager pager = g.findViewById(R.id.pager);

        // Picking female moves the pager to page 1 and stores the sex. getSex returns false for
        // this choice.
        click(g, R.id.fs1Female);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(MParameters.haveSex(g));
        assertFalse(MParameters.getSex(g));

        // Waist in cm, then pounds for the weight: 160 lb is kept as kg.
        click(g, R.id.fs2WaistL);
        // Accepts the waist dialog's preset value, which the goal check below shows to be 60.
        dialogWith(R.id.smSet).findViewById(R.id.smSet).performClick();
        // Switches weights to pounds. getUnit is false in that mode.
        click(g, R.id.fs2U2);
        assertFalse(MParameters.getUnit(g));
        click(g, R.id.fs2WeightL);
        Dialog weight = dialogWith(R.id.wSet);
        ((NumberPicker) weight.findViewById(R.id.wNum1)).setValue(160);
        weight.findViewById(R.id.wSet).performClick();
        assertEquals("160.0 " + g.getString(R.string.txt_lb), text(g, R.id.fs2Weight));
        assertEquals("?", text(g, R.id.fs2Hips));
        // A long press on the goal photo offers camera and gallery; without a photo there is nothing to delete.
        g.findViewById(R.id.fs2Photo).performLongClick();
        Dialog photo = dialogWith(R.id.dpaGallery);
        // Delete is hidden because no goal photo exists yet.
        assertEquals(View.GONE, photo.findViewById(R.id.dpaDelete).getVisibility());
        photo.findViewById(R.id.dpaCancel).performClick();
        assertFalse(photo.isShowing());
        click(g, R.id.fs2Next);
        assertEquals(2, pager.getCurrentItem());
        MData goals = new MData(g);
        // The goal is stored in kg: 160 lb × 0.4536 ≈ 72.57.
        assertEquals(72.57f, goals.wishWeight, 0.01f);
        assertEquals(60f, goals.wishWaist, 0f);

        // Choosing the second program ends onboarding. Main opens with program 2 active and the
        // slider on item 1.
        click(g, R.id.fs3L2);
        Intent toMain = shadowOf(g).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity a = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        idle();
        assertEquals(2, Complex.getActiveComplex(a));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.mainSlider)).getCurrentItem());

        // With onboarding done, a second splash starts MainActivity directly.
        SplashFragment later = Robolectric.buildActivity(SplashFragment.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), started(later));
    }

    /**
     * Grants the photo permissions and clears FileProvider's roots, which it keeps from the first
     * test that used it while each test has its own folders.
     */
    static void allowPhotos() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Reads FileProvider's private static sCache by reflection and empties it, so the next URI
        // request rebuilds its roots from this test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void aGoalPhotoTakenWhileTheOnboardingIsRecreatedIsKept() throws Exception {
        allowPhotos();
        ActivityController<Greetings> ctl = Robolectric.buildActivity(Greetings.class).setup();
        ctl.get().findViewById(R.id.fs2Photo).performLongClick();
        dialogWith(R.id.dpaCamera).findViewById(R.id.dpaCamera).performClick();
        // The photo path is recorded when the camera is chosen, before any result arrives.
        String path = ctl.get().makePhoto.pathPH;
        assertNotNull(path);
        // The system may recreate the screen while the camera app is open.
        ctl.recreate();
        // There is no camera app, so the result is delivered by hand with no data. The test
        // requires that the recreated screen stores the path chosen before recreation as the goal
        // photo.
        ctl.get().onActivityResult(PhotoClass.REQUEST_CAMERA, Activity.RESULT_OK, null);
        idle();
        assertEquals(path, new MData(ctl.get()).wishPhoto);
    }

    @Test
    public void mainScreenShowsProgramsGoalsMeasurementsRecordAndPlan() {
        // Goals are written before main() so that the main view reads them when it is created.
        ctx().getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
                .putFloat("wishWeight", 65f).putFloat("wishWaist", 70f).apply();
        // A single measurement dated now. The empty hips value is what shows as "?" below.
        exec("insert into tmeasures (weight, talia, bedra, gryd, mdate) values ('72.6', '80', '', '', ?)", Utils.getNowToDb());
        SitupsMaster.setMaxSitupsAtTime(ctx(), 42);
        MainActivity a = main();

        assertEquals("65.0 " + a.getString(R.string.txt_kg), text(a, R.id.mvGoalWeight));
        assertTrue(text(a, R.id.mvGoalWaist).startsWith("70"));
        assertEquals("?", text(a, R.id.mvGoalHips));
        assertEquals("72.6 " + a.getString(R.string.txt_kg), text(a, R.id.mvWeight));
        assertTrue(text(a, R.id.mvWaist).startsWith("80"));
        assertEquals("?", text(a, R.id.mvHips));
        assertTrue(text(a, R.id.mvStrengthS).contains("42"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.mvPlan).getVisibility());
        assertEquals(14, ((android.widget.GridView) a.findViewById(R.id.mvGridPlan)).getAdapter().getCount());

        // Three programs give three slider pages.
        assertEquals(3, ((ViewPager) a.findViewById(R.id.mainSlider)).getAdapter().getCount());
        MainSlider second = page(a, 2);
        // On the inactive program 2 the button shows dvc_active. Tapping it makes program 2 active
        // and the label becomes dmssStart. The page is looked up again after the tap.
        assertEquals(a.getString(R.string.dvc_active), ((TextView) second.getView().findViewById(R.id.ms1Start)).getText().toString());
        second.getView().findViewById(R.id.ms1Start).performClick();
        idle();
        assertEquals(2, Complex.getActiveComplex(a));
        assertEquals(a.getString(R.string.dmssStart), ((TextView) page(a, 2).getView().findViewById(R.id.ms1Start)).getText().toString());

        // Program 3 only shows the pro message, and the active program stays 2.
        page(a, 3).getView().findViewById(R.id.ms1Start).performClick();
        assertEquals(a.getString(R.string.pro_message), alertMessage());
        assertEquals(2, Complex.getActiveComplex(a));

        page(a, 2).getView().findViewById(R.id.ms1View).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewComplex.class.getName(), view.getComponent().getClassName());
        // ViewComplex receives the program id as CID. The default 0 separates a missing extra from
        // the value sent.
        assertEquals(2, view.getIntExtra("CID", 0));
        page(a, 2).getView().findViewById(R.id.ms1Start).performClick();
        // Start on the already active program opens a dialog containing stdBOK.
        assertNotNull(dialogWith(R.id.stdBOK));
    }

    @Test
    public void mainViewButtonsOpenGoalsSitupTestMeasurementAndQuickWorkout() {
        MainActivity a = main();
        click(a, R.id.mvGoalEdit);
        Intent goals = shadowOf(a).getNextStartedActivity();
        assertEquals(Greetings.class.getName(), goals.getComponent().getClassName());
        assertTrue(goals.hasExtra("goals"));
        // The first sit-up test is introduced by a dialog, later ones open at once.
        click(a, R.id.mvStrengthButton);
        // The first sit-up test goes through an intro dialog whose start button launches
        // MeasureSitups. The second click starts it directly.
        dialogWith(R.id.dmssStart).findViewById(R.id.dmssStart).performClick();
        assertEquals(MeasureSitups.class.getName(), started(a));
        click(a, R.id.mvStrengthButton);
        assertEquals(MeasureSitups.class.getName(), started(a));
        click(a, R.id.mvCurrentAdd);
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(AddMeasure.class.getName(), add.getComponent().getClassName());
        // The measurement screen is opened with id -1. The default 0 shows that the extra was
        // actually sent.
        assertEquals(-1, add.getIntExtra("id", 0));
        click(a, R.id.mvFastWorkout);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.mainFrame) instanceof Activitys);
    }

    @Test
    public void drawerReachesEverySectionAndBackReturnsToTheMainView() {
        MainActivity a = main();
        NavigationView nav = a.findViewById(R.id.nav_view);
        // These four sections replace the support fragment in mainFrame and hide the slider. Back
        // must restore the main view each time.
        Object[][] inFrame = {{R.id.nav_complexes, AllComplexes.class}, {R.id.nav_quest, Questions.class},
                {R.id.nav_act, Activitys.class}, {R.id.nav_notif, NotificationsF.class}};
        for (Object[] s : inFrame) {
            nav.getMenu().performIdentifierAction((Integer) s[0], 0);
            idle();
            assertTrue(((Class<?>) s[1]).isInstance(a.getSupportFragmentManager().findFragmentById(R.id.mainFrame)));
            assertEquals(View.GONE, a.findViewById(R.id.mainSlider).getVisibility());
            a.onBackPressed();
            idle();
            assertMainShown(a);
        }
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        idle();
        // Settings is a platform fragment, so it is looked up through getFragmentManager rather
        // than the support manager.
        assertTrue(a.getFragmentManager().findFragmentById(R.id.mainFrame) instanceof PreferenceF);
        a.onBackPressed();
        idle();
        assertMainShown(a);
        // Statistics and the second section share the mainPokLL layout and differ only in the
        // title.
        for (int id : new int[]{R.id.nav_stat, R.id.nav_pok}) {
            nav.getMenu().performIdentifierAction(id, 0);
            idle();
            assertEquals(View.VISIBLE, a.findViewById(R.id.mainPokLL).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.mainLL).getVisibility());
            assertEquals(a.getString(id == R.id.nav_stat ? R.string.menustat : R.string.menu_pok), a.getTitle().toString());
            a.onBackPressed();
            idle();
            assertMainShown(a);
            assertEquals(View.GONE, a.findViewById(R.id.mainPokLL).getVisibility());
        }
        nav.getMenu().performIdentifierAction(R.id.nav_pro, 0);
        assertEquals(a.getString(R.string.pro_message), alertMessage());
        // These items start separate activities and set menuSelected to -2 instead of changing the
        // frame.
        Object[][] screens = {{R.id.nav_measurement, AddMeasure.class}, {R.id.nav_achievements, Achievements.class},
                {R.id.nav_calculators, Calculators.class}};
        for (Object[] s : screens) {
            nav.getMenu().performIdentifierAction((Integer) s[0], 0);
            assertEquals(((Class<?>) s[1]).getName(), started(a));
            assertEquals(-2, a.menuSelected);
        }
        // nav_main brings the main view back from the -2 state left by the loop.
        nav.getMenu().performIdentifierAction(R.id.nav_main, 0);
        idle();
        assertMainShown(a);
    }

    @Test
    public void ideaActionShowsTheNewTipAndClearsTheMark() {
        // The controller is kept so that the lifecycle can be run again later to refresh the
        // toolbar.
        ActivityController<MainActivity> ctrl = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = ctrl.get();
        idle();
        assertTrue(AdviceManager.hasNewAdvice(a));
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // A fresh start has an unseen tip, shown by the ide1 icon.
        assertEquals(R.drawable.ide1, shadowOf(toolbar.getMenu().findItem(R.id.main_idea).getIcon()).getCreatedFromResId());

        shadowOf(a).clickMenuItem(R.id.main_idea);
        Intent tips = shadowOf(a).getNextStartedActivity();
        assertEquals(AdviceHolder.class.getName(), tips.getComponent().getClassName());
        AdviceHolder h = Robolectric.buildActivity(AdviceHolder.class, tips).setup().get();
        ListView list = h.findViewById(R.id.adviceList);
        // Only the first tip is unlocked, and opening AdviceHolder clears the new-tip mark.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(a.getResources().getStringArray(R.array.tips)[0], list.getAdapter().getItem(0));
        assertFalse(AdviceManager.hasNewAdvice(a));

        // Stopping and restarting the activity lets it rebuild the toolbar, which then shows
        // ic_action_idea_no.
        ctrl.pause().stop().restart().start().resume();
        idle();
        assertEquals(R.drawable.ic_action_idea_no, shadowOf(toolbar.getMenu().findItem(R.id.main_idea).getIcon()).getCreatedFromResId());
    }

    @Test
    public void oneMoreTipUnlocksPerDayUntilAllAreShown() {
        AdviceHolder a = Robolectric.buildActivity(AdviceHolder.class).setup().get();
        String[] tips = a.getResources().getStringArray(R.array.tips);
        AdviceManager.openAdvice(a);
        // A second open on the same day unlocks nothing more.
        AdviceManager.openAdvice(a);
        assertEquals(1, AdviceManager.getAdvice(a).length);
        for (int day = 2; day <= tips.length + 1; day++) {
            // Setting adviceDate to a past date makes the next openAdvice count as a new day. The
            // loop runs tips.length times, which is enough to unlock every tip.
            a.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("adviceDate", "2000-01-01").apply();
            AdviceManager.openAdvice(a);
        }
        assertEquals(tips.length, AdviceManager.getAdvice(a).length);
        // The newest tip comes first, so the last tip sits at index 0.
        assertEquals(tips[tips.length - 1], AdviceManager.getAdvice(a)[0]);
    }

    @Test
    public void planShowsTodaysWorkoutThenEverySecondDayFromTheNextWorkoutDate() {
        // Row ids of program 1, level 1, days 1 and 2.
        int day1 = num("select _id from tcomplextrain where ccid = 1 and level = 1 and cday = 1");
        int day2 = num("select _id from tcomplextrain where ccid = 1 and level = 1 and cday = 2");
        // Records a completed day-1 workout dated now, which makes todayCompleted true.
        exec("insert into tdcomplex (ldoing, c_id, lcalory, mdate, actids) values (600, ?, 50, ?, '1,2')", day1, Utils.getNowToDb());
        // Makes day 2 the program's next training.
        exec("update tcomplex set activetrain = ? where cid = 1", day2);
        Calendar next = Utils.getCalendar("");
        next.add(Calendar.DATE, 2);
        // The next workout date is two days ahead, written in the form the plan reads.
        ctx().getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("nextwk", Utils.getDateLine(next, "-")).apply();

        MainViewPlan plan = new MainViewPlan(ctx());
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. (d + 5) % 7 maps Monday (2) to 0 and
        // Sunday (1) to 6, so the plan's week starts on Monday.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        assertTrue(plan.todayCompleted);
        MainViewPlanData d = plan.getData(today);
        assertTrue(d.isToday && d.hasWorkout);
        assertEquals(1, d.dayOfProgram);
        for (int i = 0; i < today; i++) assertTrue(plan.getData(i).beforeToday && !plan.getData(i).hasWorkout);
        // Days alternate from the next-workout date: today+1 rest (-1), today+2 day 2, today+3
        // rest, today+4 day 3.
        assertEquals(-1, plan.getData(today + 1).dayOfProgram);
        assertEquals(2, plan.getData(today + 2).dayOfProgram);
        assertEquals(-1, plan.getData(today + 3).dayOfProgram);
        assertEquals(3, plan.getData(today + 4).dayOfProgram);
    }
}

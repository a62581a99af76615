/*
 * Hosts the app's main screen: a navigation drawer swaps the content between a main view with a
 * slider, fragments placed in mainFrame, and tab helpers (StatsInit, PokazInit) that share one set
 * of tab and pager views. onNavigationItemSelected clears whatever was shown with hideAllFrags,
 * builds the new content and records the kind of screen in menuSelected. menuSelected then drives
 * onBackPressed and onStart: back returns to the main screen unless it is already shown, and
 * onStart rebuilds the main screen after a dialog or separate screen was opened from here. A
 * change to the prefLanguages preference relaunches the app.
 */
package taltelin.mpress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import taltelin.mpress.classes.Ads;
import taltelin.mpress.classes.AdviceManager;
import taltelin.mpress.classes.Complex;
import taltelin.mpress.classes.DialogSetTrain;
import taltelin.mpress.classes.Dialogs;
import taltelin.mpress.classes.LocaleHelper;
import taltelin.mpress.classes.MainSliderClass;
import taltelin.mpress.classes.Money;
import taltelin.mpress.classes.NorificationsSetter;
import taltelin.mpress.classes.PokazInit;
import taltelin.mpress.classes.SitupsMaster;
import taltelin.mpress.classes.StatsInit;
import taltelin.mpress.classes.ach.AchVerifier;
import taltelin.mpress.classes.ach.AchViewer;
import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.AutoNotify;

public class MainActivity extends AppCompatActivity
        implements
        AllComplexes.OnFragmentInteractionListener,
        Activitys.OnFragmentInteractionListener,
        NavigationView.OnNavigationItemSelectedListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    @BindView(R.id.toolbar)                                     Toolbar toolbar;
    @BindView(R.id.mainPokTabs)                                 TabLayout mainPokTabs;
    @BindView(R.id.mainPokVP)                                   ViewPager mainPokVP;
    @BindView(R.id.mainPokLL)                                   LinearLayout mainPokLL;
    @BindView(R.id.mainLL)                                      FrameLayout mainLL;
    @BindView(R.id.mainFrame)                                   FrameLayout mainFrame;
    @BindView(R.id.nav_view)                                    NavigationView navigationView;
    @BindView(R.id.drawer_layout)                               DrawerLayout drawer;

    @BindView(R.id.mainSlider)                                  ViewPager mainSlider;
    @BindView(R.id.mainFrameView)                               FrameLayout mainFrameView;
    /**
     * Fragments this activity has attached; each is null while not shown, which is how
     * hideAllFrags knows what to remove.
     */
    Fragment activitis = null,
            complexes = null,
            questions = null,
            notifications = null,
            main = null;
    /**
     * A framework PreferenceFragment, so unlike the others it is added and removed through
     * getFragmentManager rather than the support manager.
     */
    PreferenceFragment pf = null;
    /**
     * Helpers that fill the shared tab and pager views; a non-null statsInit is also required
     * before updateMenu shows the calendar item.
     */
    PokazInit pokazInit = null;
    StatsInit statsInit = null;
    MainSliderClass mainSliderClass = null;
    public static void Start(Activity a){
        a.startActivity(new Intent(a, MainActivity.class));
    }
    /**
     * Same as Start but replaces the default transition with the right-to-left animations;
     * overridePendingTransition must follow startActivity to apply to that launch.
     */
    public static void StartAnimate(Activity a){
        a.startActivity(new Intent(a, MainActivity.class));
        a.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before the activity uses it, and the
        // relaunch in onSharedPreferenceChanged makes this run again for the new activity.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView and come before any bound view, such as toolbar or
        // drawer, is used below.
        ButterKnife.bind(this);
        PDBHelper.update(this);
        ads = new Ads(this);
        setSupportActionBar(toolbar);
        // The toggle ties the toolbar's drawer icon to the drawer; syncState after registering
        // sets the icon for the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.ok, R.string.cancel);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // The pro item is shown only while pro is not enabled.
        navigationView.getMenu().findItem(R.id.nav_pro).setVisible(!Money.isProEnabled(this));
        navigationView.setCheckedItem(R.id.nav_main);
        NorificationsSetter.updateAllNotifications(this);
        AutoNotify.setNotify(this);
        AdviceManager.openAdvice(this);
        // A translation that sets nav_quest to "0" hides the questions item here and the idea menu
        // item in onCreateOptionsMenu.
        isLanguageVisible = !getString(R.string.nav_quest).equals("0");
        navigationView.getMenu().findItem(R.id.nav_quest).setVisible(isLanguageVisible);
        // When the key is missing the default "1" is read and then written back, so the key ends
        // up stored; any other stored value is left alone.
        if(PreferenceManager.getDefaultSharedPreferences(this).getString("prefLanguages", "1").equals("1")){
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("prefLanguages", "1").apply();
        }
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    }
    /**
     * Kind of screen shown: 1 main, 2 a fragment in mainFrame, 3 a tab helper, -2 a dialog or
     * other screen was opened from here.
     */
    int menuSelected = 1;
    @Override
    public void onBackPressed() {
        // Hides the calendar item before leaving whatever screen showed it.
        updateMenu(false);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Back from any screen other than main returns to main; only from main does it finish
            // the activity.
            if(menuSelected != 1) showMain();
            else finish();
        }
    }
    Ads ads;
    /**
     * Requires showMain to have run since the last hideAllFrags, because mainSliderClass is
     * created there and nulled by hideAllFrags.
     */
    public void updateMainSlider(){
        mainSliderClass.update();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Rebuilds main when main was shown or when a dialog or other screen was opened (-2), so
        // coming back lands on main; other screens are kept and their helpers refreshed below.
        if(menuSelected == 1 || menuSelected == -2) showMain();
        if(statsInit!=null) statsInit.update();
        if(pokazInit!=null) pokazInit.update();
        Dialogs.showDialogs(this);
        SitupsMaster.initRecordDialogDialog(this);
        // Fresh list of achievement ids at each start; showCompletedAch presents them one at a
        // time.
        achData = AchVerifier.verifyGet(this);
        showCompletedAch();

        // Forces the menu to be prepared again so the idea icon follows whether new advice exists.
        invalidateOptionsMenu();
    }
    ArrayList<Integer> achData;
    /**
     * Shows only the first id in achData; a null or empty list shows nothing.
     */
    private void showCompletedAch() {
        if(achData!=null && achData.size()>0){
            AchViewer.init(this, achData.get(0), "", new MainActivityAchResultListener(this));
        }
    }
    /**
     * Drops the achievement shown first and shows the next, e.g. [5, 8] has shown 5, becomes [8]
     * and shows 8, then becomes [] and stops.
     */
    void onAchievementClosed() {
        if(achData!=null && achData.size()>0){
            achData.remove(0);
            showCompletedAch();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        menu.findItem(R.id.main_calendar).setVisible(isCalendarInMenuVidible);
        // The icon marks new advice; visibility follows the same translation rule as the questions
        // nav item.
        menu.findItem(R.id.main_idea).setIcon( AdviceManager.hasNewAdvice(this)? R.drawable.ic_action_idea_yes : R.drawable.ic_action_idea_no);
        menu.findItem(R.id.main_idea).setVisible(isLanguageVisible);
        return true;
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.main_idea).setIcon( AdviceManager.hasNewAdvice(this)? R.drawable.ide1 : R.drawable.ic_action_idea_no);
        menu.findItem(R.id.main_calendar).setVisible(isCalendarInMenuVidible);
        return true;
    }
    private boolean isCalendarInMenuVidible = false;
    private boolean isLanguageVisible = true;
    /**
     * The calendar item appears only if asked for and a stats helper exists, e.g. updateMenu(true)
     * with statsInit null still hides it.
     */
    public void updateMenu(boolean isVisible){
        isCalendarInMenuVidible = isVisible && statsInit!=null;
        invalidateOptionsMenu();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the idea item is handled here; other items fall through to the default handling.
        if (item.getItemId() == R.id.main_idea) {
            AdviceHolder.Start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Clears every other screen first, then attaches a new MainView to mainFrameView and a new
     * slider over mainSlider; each call makes new instances, so updateMainFragment and
     * updateMainSlider act on the latest ones.
     */
    public void showMain() {
        menuSelected = 1;
        navigationView.setCheckedItem(R.id.nav_main);
        hideAllFrags();
        setTitle(R.string.app_name);
        main = new MainView();
        getSupportFragmentManager().beginTransaction().replace(R.id.mainFrameView, main).commit();
        mainSliderClass = new MainSliderClass(mainSlider, this, mainLL, getSupportFragmentManager());
        mainSliderClass.show();
    }
    public void updateMainFragment(){
        // Does nothing while main is not shown; when set, main is a MainView, since showMain is
        // the only place that assigns it.
        if(main!=null){
            ((MainView) main).update();
        }
    }
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Every choice first hides the calendar item; the stats branch does not turn it back on
        // here.
        updateMenu(false);
        // Each screen branch sets menuSelected, clears the old content with hideAllFrags, then
        // builds the new one; branches that open a dialog or another screen set -2 and leave the
        // current content in place.
        if (id == R.id.nav_main) {
            menuSelected = 1;
            hideAllFrags();
            showMain();
            ads.menuSelectedFragment();
        } else if (id == R.id.nav_complexes) {
            menuSelected = 2;
            hideAllFrags();
            complexes = new AllComplexes();
            getSupportFragmentManager().beginTransaction().replace(R.id.mainFrame, complexes).commit();
            ads.menuSelectedFragment();
        } else if (id == R.id.nav_quest) {
            menuSelected = 2;
            hideAllFrags();
            questions = new Questions();
            getSupportFragmentManager().beginTransaction().replace(R.id.mainFrame, questions).commit();
            ads.menuSelectedFragment();
        } else if (id == R.id.nav_act) {
            startExercises();
            ads.menuSelectedFragment();
        } else if (id == R.id.nav_stat) {
            menuSelected = 3;
            hideAllFrags();
            // StatsInit and PokazInit work on the same tab, pager and layout views; hideAllFrags
            // above releases whichever helper held them.
            statsInit = new StatsInit(this, mainPokLL, mainPokTabs, mainPokVP, mainLL, getSupportFragmentManager());
            ads.menuSelectedFragment();
        } else if (id == R.id.nav_pok) {
            setTitle(R.string.menu_pok);
            hideAllFrags();
            menuSelected = 3;
            pokazInit = new PokazInit(this, mainPokLL, mainPokTabs, mainPokVP, mainLL, getSupportFragmentManager());
            ads.menuSelectedFragment();
        } else if (id == R.id.nav_notif) {
            menuSelected = 2;
            hideAllFrags();
            notifications = new NotificationsF();
            getSupportFragmentManager().beginTransaction().replace(R.id.mainFrame, notifications).commit();
        } else if (id == R.id.nav_settings) {
            menuSelected = 2;
            hideAllFrags();
            pf = new PreferenceF();
            // Settings go through the framework fragment manager to match pf's type.
            getFragmentManager().beginTransaction().replace(R.id.mainFrame, pf).commit();
        } else if (id == R.id.nav_pro) {
            // Stays -2 so the next onStart rebuilds main.
            menuSelected = -2;
            Money.showProDialogue(this);
        } else if (id == R.id.nav_measurement) {
            addMeasure();
        } else if (id == R.id.nav_achievements) {
            menuSelected = -2;
            Achievements.Start(this);
        } else if (id == R.id.nav_calculators) {
            menuSelected = -2;
            Calculators.Start(this);
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Removes each attached fragment in its own transaction and hides each helper, nulling every
     * field so a second call does nothing; calling it before attaching new content keeps two
     * screens from sharing mainFrame or the tab views.
     */
    public void hideAllFrags(){
        if(activitis!=null){
            getSupportFragmentManager().beginTransaction().remove(activitis).commit();
            activitis = null;
        }
        if(questions!=null){
            getSupportFragmentManager().beginTransaction().remove(questions).commit();
            questions = null;
        }
        if(main!=null){
            getSupportFragmentManager().beginTransaction().remove(main).commit();
            main = null;
        }
        if(notifications!=null){
            getSupportFragmentManager().beginTransaction().remove(notifications).commit();
            notifications = null;
        }
        if(complexes!=null){
            getSupportFragmentManager().beginTransaction().remove(complexes).commit();
            complexes = null;
        }
        if(pf!=null){
            getFragmentManager().beginTransaction().remove(pf).commit();
            pf = null;
        }
        if(pokazInit!=null){
            pokazInit.hide();
            pokazInit = null;
        }
        if(statsInit!=null){
            statsInit.hide();
            statsInit = null;
        }
        if(mainSliderClass!=null){
            mainSliderClass.hide();
            mainSliderClass = null;
        }
    }
    public void startWorkout(){
        // Opens the workout dialog for the active train of the currently active complex.
        new DialogSetTrain(this, Complex.GetActiveTrain(this, Complex.getActiveComplex(this)));
    }
    public void addSitUpsRecord(){
        // Set to -2 before opening, so the next onStart shows main.
        menuSelected = -2;
        // The start dialog is opened instead of the record screen when SitupsMaster reports it is
        // needed.
        if(SitupsMaster.needShowStartDialog(this)){
            SitupsMaster.initStarthDialog(this);
        } else MeasureSitups.Start(this);
    }
    public void addMeasure(){
        menuSelected = -2;
        AddMeasure.Start(this, -1);
    }
    public void startExercises(){
        updateMenu(false);
        menuSelected = 2;
        hideAllFrags();
        activitis = new Activitys();
        getSupportFragmentManager().beginTransaction().replace(R.id.mainFrame, activitis).commit();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registered while resumed and removed in onPause, so a language change made in the
        // settings fragment shown inside this activity is caught.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
    }
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A language change starts the launch activity with CLEAR_TOP, clearing activities above
        // an existing instance so screens come back through attachBaseContext; with no launch
        // intent nothing happens.
        if(key.equals("prefLanguages")){
            Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (mStartActivity != null) {
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mStartActivity);
            }
        }
    }
}

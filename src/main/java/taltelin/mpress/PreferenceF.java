/*
 * Builds the main settings screen from pref_main and hands each preference a click listener
 * constructed around this fragment. The package-private handler methods below match those
 * callbacks and open other screens, dialogs or web pages. The three time settings and the unit
 * setting show their current value as a summary, and that summary is refreshed when a dialog
 * reports back through a result listener. Each time value is stored as a string in the default
 * shared preferences, while its paired flag is stored in the separate "myprefs" file.
 */
package taltelin.mpress;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import taltelin.mpress.classes.Complex;
import taltelin.mpress.classes.DialogSetTime;
import taltelin.mpress.classes.DialogUnits;
import taltelin.mpress.classes.MParameters;
import taltelin.mpress.classes.MSettings;
import taltelin.mpress.classes.Measure;
import taltelin.mpress.classes.Money;
import taltelin.mpress.helpers.ShareApp;
import taltelin.mpress.helpers.ratedialog.PreRate;

public class PreferenceF extends PreferenceFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated layout to the container to the framework, as
        // onCreateView expects.
        return inflater.inflate(R.layout.fragment_preference, container, false);

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the activity title returns to the settings title whenever
        // this fragment becomes visible again, for instance after leaving a screen opened from
        // here.
        getActivity().setTitle(R.string.menupref);
    }

    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the activity's options menu.
        setHasOptionsMenu(true);
        // This must come before any findPreference call. Each lookup below returns null if
        // pref_main lacks that key, and the chained call would then throw.
        addPreferencesFromResource(R.xml.pref_main);
        // When pro is enabled, the pro entry's title, summary and icon are replaced. Otherwise the
        // entry keeps what pref_main declares.
        if (Money.isProEnabled(getActivity())) {
            findPreference("prefPro").setTitle(getString(R.string.money2HasPro));
            findPreference("prefPro").setSummary("");
            findPreference("prefPro").setIcon(R.drawable.pro_ok);
        }
        findPreference("prefshare").setOnPreferenceClickListener(new PreferenceFShareClickListener(this));
        // Summaries are formatted with Locale.US so the number always uses ASCII digits. For
        // example, a stored work time of 45 shows as 45, a space, then the sec string.
        findPreference("getCustomWorkTime").setSummary(String.format(Locale.US, "%d %s", MSettings.getCustomWorkTime(getActivity()), getString(R.string.sec)));
        findPreference("getCustomRestTime").setSummary(String.format(Locale.US, "%d %s", MSettings.getCustomRestTime(getActivity()), getString(R.string.sec)));
        findPreference("getCustomReadyTime").setSummary(String.format(Locale.US, "%d %s", MSettings.getCustomReadyTime(getActivity()), getString(R.string.sec)));
        // A true unit flag selects ap_kgsm and false selects ap_lbft. onUnitsChanged repeats this
        // so the summary can follow a later change.
        findPreference("prefUnits").setSummary(getString(MParameters.getUnit(getActivity()) ? R.string.ap_kgsm : R.string.ap_lbft));

        findPreference("prefPro").setOnPreferenceClickListener(new PreferenceFProClickListener(this));
        findPreference("prefInfo").setOnPreferenceClickListener(new PreferenceFInfoClickListener(this));

        findPreference("prefUnits").setOnPreferenceClickListener(new PreferenceFUnitsClickListener(this));

        findPreference("prefbuyrestore").setOnPreferenceClickListener(new PreferenceFRestorePurchaseClickListener(this));
        findPreference("prefBackup").setOnPreferenceClickListener(new PreferenceFBackupClickListener(this));
        findPreference("prefSounds").setOnPreferenceClickListener(new PreferenceFSoundsClickListener(this));
        findPreference("getCustomWorkTime").setOnPreferenceClickListener(new PreferenceFWorkTimeClickListener(this));
        findPreference("getCustomRestTime").setOnPreferenceClickListener(new PreferenceFRestTimeClickListener(this));
        findPreference("getCustomReadyTime").setOnPreferenceClickListener(new PreferenceFReadyTimeClickListener(this));

        findPreference("prefrateapp").setOnPreferenceClickListener(new PreferenceFRateAppClickListener(this));
        findPreference("prefotherapps").setOnPreferenceClickListener(new PreferenceFOtherAppsClickListener(this));

        findPreference("cleardata").setOnPreferenceClickListener(new PreferenceFClearDataClickListener(this));


        findPreference("prefPolicy").setOnPreferenceClickListener(new PreferenceFPolicyClickListener(this));
        findPreference("prefWeb").setOnPreferenceClickListener(new PreferenceFWebClickListener(this));
        findPreference("prefConnect").setOnPreferenceClickListener(new PreferenceFFeedbackClickListener(this));

    }

    /**
     * Every handler here returns false, except the policy, web and feedback handlers, which return
     * true.
     */
    boolean onShareClick(Preference preference) {
        ShareApp.init(getActivity());
        return false;
    }

    boolean onProClick(Preference preference) {
        Money2.Start(getActivity());
        return false;
    }

    boolean onInfoClick(Preference preference) {
        PreferenceInfo.Start(getActivity());
        return false;
    }

    /**
     * Re-reads the stored unit flag instead of taking a parameter, so the summary matches whatever
     * is stored at the moment of the call.
     */
    void onUnitsChanged() {
        findPreference("prefUnits").setSummary(getString(MParameters.getUnit(getActivity()) ? R.string.ap_kgsm : R.string.ap_lbft));
    }

    boolean onUnitsClick(Preference preference) {
        // The result listener is built around this fragment. This method does not touch the
        // summary; it changes only through onUnitsChanged.
        DialogUnits.init(getActivity(), new PreferenceFUnitsResultListener(this));
        return false;
    }

    boolean onRestorePurchaseClick(Preference preference) {
        Money2.Check(getActivity());
        return false;
    }

    boolean onBackupClick(Preference preference) {
        Backup.Start(getActivity());
        return false;
    }

    boolean onSoundsClick(Preference preference) {
        PreferenceSounds.Start(getActivity());
        return false;
    }

    /**
     * The seconds go into the default preferences as a string, and the flag goes into myprefs
     * opened with mode 0 (private). apply() writes asynchronously, so the summary is set from the
     * argument instead of reading the value back.
     */
    void onWorkTimeSet(int time, boolean isSetAll) {
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().
                putString("getCustomWorkTime", String.valueOf(time)).apply();
        getActivity().getSharedPreferences("myprefs",0).edit().putBoolean("getCustomWorkTimeAll", isSetAll).apply();
        findPreference("getCustomWorkTime").setSummary(String.format(Locale.US, "%d %s", time, getString(R.string.sec)));
    }

    boolean onWorkTimeClick(Preference preference) {
        // The dialog opens at the stored work time, with the stored flag preset (false when
        // absent). It passes 10 and 600 here, where the rest dialog passes 0 and 100 and the ready
        // dialog 0 and 30.
        DialogSetTime.init(getActivity(), getString(R.string.prefSetTimeWork), MSettings.getCustomWorkTime(getActivity()), 10, 600, new PreferenceFWorkTimeResultListener(this), getActivity().getSharedPreferences("myprefs",0).getBoolean("getCustomWorkTimeAll",false));
        return false;
    }

    /**
     * Same storage and summary steps as onWorkTimeSet, using the rest keys.
     */
    void onRestTimeSet(int time, boolean isSetAll) {
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().
                putString("getCustomRestTime", String.valueOf(time)).apply();
        getActivity().getSharedPreferences("myprefs",0).edit().putBoolean("getCustomRestTimeAll", isSetAll).apply();
        findPreference("getCustomRestTime").setSummary(String.format(Locale.US, "%d %s", time, getString(R.string.sec)));
    }

    boolean onRestTimeClick(Preference preference) {
        DialogSetTime.init(getActivity(), getString(R.string.prefSetTimeRest), MSettings.getCustomRestTime(getActivity()), 0, 100, new PreferenceFRestTimeResultListener(this), getActivity().getSharedPreferences("myprefs",0).getBoolean("getCustomRestTimeAll",false));
        return false;
    }

    /**
     * Same storage and summary steps as onWorkTimeSet, using the ready keys.
     */
    void onReadyTimeSet(int time, boolean isSetAll) {
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().
                putString("getCustomReadyTime", String.valueOf(time)).apply();
        getActivity().getSharedPreferences("myprefs",0).edit().putBoolean("getCustomReadyTimeAll", isSetAll).apply();
        findPreference("getCustomReadyTime").setSummary(String.format(Locale.US, "%d %s", time, getString(R.string.sec)));
    }

    boolean onReadyTimeClick(Preference preference) {
        DialogSetTime.init(getActivity(), getString(R.string.prefSetTimeReady), MSettings.getCustomReadyTime(getActivity()), 0, 30, new PreferenceFReadyTimeResultListener(this), getActivity().getSharedPreferences("myprefs",0).getBoolean("getCustomReadyTimeAll",false));
        return false;
    }

    boolean onRateAppClick(Preference preference) {
        // Passes true, where onFeedbackClick passes false, and calls showIfNeed rather than the
        // feedback dialog.
        PreRate.init(getActivity(), true).showIfNeed();
        return false;
    }

    boolean onOtherAppsClick(Preference preference) {
        OtherApps.Start(getActivity());
        return false;
    }

    /**
     * Static because it needs no fragment state. cancel() dismisses the dialog without clearing
     * anything.
     */
    static void onClearCancelClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }

    /**
     * Clears Complex data, then Measure data. It asks nothing further, because the dialog already
     * asked for confirmation.
     */
    void onClearDeleteClick(DialogInterface dialog, int whichButton) {
        Complex.clearData(getActivity());
        Measure.clearData(getActivity());
    }

    /**
     * Cancel sits on the positive button and delete on the negative one. setCancelable(false)
     * stops back presses and outside taps from dismissing the dialog, so one of the two buttons
     * must be chosen.
     */
    boolean onClearDataClick(Preference preference) {
        AlertDialog.Builder senddialog = new AlertDialog.Builder(getActivity());
        senddialog.setTitle(getActivity().getString(R.string.pref_clear_t));
        // The message is the clear-summary string with a question mark appended.
        senddialog.setMessage(getString(R.string.pref_clear_summary) + "?");
        senddialog.setPositiveButton(getString(R.string.cancel),
                PreferenceFClearCancelClickListener.INSTANCE);
        senddialog.setNegativeButton(getString(R.string.delete),
                new PreferenceFClearDeleteClickListener(this));
        senddialog.setCancelable(false);
        senddialog.show();
        return false;
    }

    boolean onPolicyClick(Preference preference) {
        // Hands the URI to whichever app handles ACTION_VIEW. startActivity throws
        // ActivityNotFoundException if no app does.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.example/en/privacy-policy")));
        return true;
    }

    boolean onWebClick(Preference preference) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.example/")));
        return true;
    }

    /**
     * Uses the same title and message strings as the last row of the questions screen.
     */
    boolean onFeedbackClick(Preference preference) {
        PreRate.init(getActivity(), false).setDialogText(getString(R.string.questTitle), getString(R.string.questMess)).showFeedbackDialog();
        return true;
    }


}

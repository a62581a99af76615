/*
 * Shows the user's sex, height and birth date on the pref_info screen and lets each be changed.
 * One MParameters and one Converter are created in onCreate and given to the height and birth-date
 * listeners. Edits therefore land in that shared object and are saved through setParams, and
 * summaries are reformatted with the same converter. Tapping sex opens the Greetings screen
 * instead of editing in place.
 */
package taltelin.mpress;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.util.Calendar;

import taltelin.mpress.classes.DialogL;
import taltelin.mpress.classes.MData;
import taltelin.mpress.classes.MParameters;
import taltelin.mpress.helpers.Converter;
import taltelin.mpress.helpers.Utils;

public class PreferenceInfoF extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_info);
        MParameters mParameters = new MParameters(getActivity());
        MData mData = new MData(getActivity());
        // True shows the male string and false the female one. The value is read only here, in
        // onCreate.
        findPreference("prefSex").setSummary(getString(mData.sex?R.string.fs1_male:R.string.fs1_female));
        findPreference("prefSex").setOnPreferenceClickListener(new PreferenceInfoFSexClickListener(this));
        // The converter takes its unit from MData. The height summary formats the stored height
        // through it, with true as the second argument.
        Converter c = new Converter(getActivity(), mData.unit);
        findPreference("prefHeight").setSummary(c.getValLen(mParameters.height, true));
        findPreference("prefHeight").setOnPreferenceClickListener(new PreferenceInfoFHeightClickListener(this, mParameters, c));

        // The listeners capture and mutate this same Calendar, so the picker reopens at the last
        // chosen date.
        Calendar date = Utils.getCalendar(mParameters.bdate);
        findPreference("prefBD").setSummary(Utils.getDotDate(date));
        findPreference("prefBD").setOnPreferenceClickListener(new PreferenceInfoFBirthDateClickListener(this, date, mParameters));


    }

    boolean onSexClick(Preference preference) {
        Greetings.Start(getActivity());
        return false;
    }

    /**
     * Assigns the height before setParams so the new value is saved, then reformats the summary
     * from the stored field.
     */
    void onHeightSelected(MParameters mParameters, Converter c, int height) {
        mParameters.height = height;
        mParameters.setParams();
        findPreference("prefHeight").setSummary(c.getValLen(mParameters.height, true));
    }

    boolean onHeightClick(MParameters mParameters, Converter c, Preference preference) {
        // The dialog starts at the current height, in mParameters.unit, with the height title
        // string.
        new DialogL(getActivity(), mParameters.unit, mParameters.height, new PreferenceInfoFHeightResultListener(this, mParameters, c), 0, getString(R.string.ap_height));
        return false;
    }

    /**
     * DatePickerDialog reports zero-based months, which is what Calendar.set takes. Picking 5
     * March 1990 arrives as month 2 and is stored as March. The date is then saved as a
     * dot-separated string before setParams persists it.
     */
    void onBirthDateSet(Calendar date, MParameters mParameters, DatePicker datePicker, int year, int month, int day) {
        date.set(year, month, day);
        mParameters.bdate = Utils.getDateLine(date,".");
        mParameters.setParams();
        findPreference("prefBD").setSummary(Utils.getDotDate(date));
    }

    boolean onBirthDateClick(Calendar date, MParameters mParameters, Preference preference) {
        // Opens at the year, month and day currently held by the shared Calendar.
        new DatePickerDialog(getActivity(), new PreferenceInfoFBirthDateSetListener(this, date, mParameters),
                date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH)).show();
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preference_info, container, false);
    }

}

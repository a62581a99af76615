/*
 * Loads the pref_sounds screen and sets the summaries of its two sound entries to the titles of
 * the ringtones whose URIs are stored under those keys.
 */
package taltelin.mpress;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PreferenceSoundsF extends PreferenceFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preference_sounds, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_sounds);
        // Any exception from parsing or lookup is swallowed, leaving the summaries as pref_sounds
        // declares them. If the first lookup throws, the second summary is not set either.
        try {
            // If no sound was chosen, the fallback is the system's default ringtone.
            Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), Uri.parse(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("prefSoundMDo", Settings.System.DEFAULT_RINGTONE_URI.toString())));
            // getRingtone can return null for a URI it cannot resolve, so each summary is set only
            // when a ringtone was found.
            if (ringtone != null) findPreference("prefSoundMDo").setSummary(String.format("%s", ringtone.getTitle(getActivity())));
            Ringtone ringtoneR = RingtoneManager.getRingtone(getActivity(), Uri.parse(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("prefSoundMRest", Settings.System.DEFAULT_RINGTONE_URI.toString())));
            if (ringtoneR != null)
                findPreference("prefSoundMRest").setSummary(String.format("%s", ringtoneR.getTitle(getActivity())));
        } catch (Exception ignored) {
        }

    }
}

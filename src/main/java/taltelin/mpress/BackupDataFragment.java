package taltelin.mpress;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import taltelin.mpress.db.Restorer;

/**
 * The two backup entries: export copies the database to shared storage and shows where; import
 * lets the user pick a file, which the hosting Backup activity receives.
 */
public class BackupDataFragment extends PreferenceFragment {
    static final int PICK_BACKUP = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.backup_prefs);
        findPreference("backupExport").setSummary(Restorer.getSDCopyAdress(getActivity()));
        findPreference("backupExport").setOnPreferenceClickListener(new BackupDataFragmentExportClickListener(this));
        findPreference("backupImport").setOnPreferenceClickListener(new BackupDataFragmentImportClickListener(this));
    }

    boolean onExportClick(Preference preference) {
        Restorer.exportDatabse2(getActivity());
        preference.setSummary(Restorer.getSDCopyAdress(getActivity()));
        return true;
    }

    boolean onImportClick(Preference preference) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        // Started from the activity, so the result goes to Backup.onActivityResult.
        getActivity().startActivityForResult(intent, PICK_BACKUP);
        return true;
    }
}

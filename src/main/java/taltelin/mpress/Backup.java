package taltelin.mpress;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import taltelin.mpress.classes.LocaleHelper;
import taltelin.mpress.db.Restorer;

/**
 * Backup screen: BackupDataFragment exports the database or picks a file to import; the picked
 * file comes back here and replaces the database once the user confirms.
 */
public class Backup extends AppCompatActivity {
    public static void Start(Activity activity) {
        activity.startActivity(new Intent(activity, Backup.class));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);
        setTitle(R.string.settingsBackupTitle);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.backupFrame, new BackupDataFragment()).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.settingsBackupImport));
            builder.setMessage(getString(R.string.settingsBackupImportConfirm));
            builder.setPositiveButton(getString(R.string.ok), new BackupImportConfirmListener(this, data.getData()));
            builder.setNegativeButton(getString(R.string.cancel), BackupImportCancelListener.INSTANCE);
            builder.show();
        }
    }

    void onImportConfirmed(Uri uri, DialogInterface dialog, int which) {
        // Restorer shows its own message when the copy fails.
        Restorer.importDatabse2(this, uri);
        finish();
    }

    static void onImportCancelled(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

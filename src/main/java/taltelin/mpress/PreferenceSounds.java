/*
 * Activity, started through Start, that applies the context from LocaleHelper, sets the sounds
 * title, enables the up arrow and shows a PreferenceSoundsF in the window's content view; the up
 * arrow finishes it.
 */
package taltelin.mpress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import taltelin.mpress.classes.LocaleHelper;

/**
 * Hosts the sound settings (PreferenceSoundsF), a platform fragment, in the content view.
 */
public class PreferenceSounds extends AppCompatActivity {
    public static void Start(Activity activity) {
        activity.startActivity(new Intent(activity, PreferenceSounds.class));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Because the base is wrapped before onCreate, strings and other resources loaded by this
        // activity come from the context that LocaleHelper.onAttach returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settingsSoundsTitle);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A saved state means the fragment manager has already restored the fragment, so a new one
        // is added only on first creation and never stacked twice.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new PreferenceSoundsF()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow turned on above; finishing here returns to the calling
        // screen, and other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

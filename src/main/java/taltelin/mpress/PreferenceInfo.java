/*
 * Activity, opened through Start, that wraps its base context with LocaleHelper, sets its title,
 * shows an up arrow and puts a new PreferenceInfoF into the window's content area; pressing the up
 * arrow closes it.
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
 * Hosts the profile settings (PreferenceInfoF), a platform fragment, in the content view.
 */
public class PreferenceInfo extends AppCompatActivity {
    public static void Start(Activity activity) {
        activity.startActivity(new Intent(activity, PreferenceInfo.class));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is set before onCreate runs, so every resource the activity resolves
        // later comes from the context LocaleHelper.onAttach returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settingsInfoTitle);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // After recreation the fragment manager restores the fragment it already had, so adding
        // one only on first creation avoids a second copy on top.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new PreferenceInfoF()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled above; finish returns to whatever screen
        // started this one instead of launching a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

package taltelin.mpress;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import taltelin.mpress.classes.LocaleHelper;

/**
 * A list of other apps read from resources; a tap opens the app's store page.
 */
public class OtherApps extends AppCompatActivity {
    /**
     * Parallel to the otherAppsNames array: entry i is the package for visible row i.
     */
    private String[] packages;

    public static void Start(Activity activity) {
        activity.startActivity(new Intent(activity, OtherApps.class));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_apps);
        setTitle(R.string.settingsOtherAppsTitle);
        // The action bar can be absent, depending on the theme.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both arrays must have the same length and order, or a tapped row opens the wrong app or
        // indexes past the end.
        packages = getResources().getStringArray(R.array.otherAppsPackages);
        ListView list = findViewById(R.id.otherAppsList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.otherAppsNames)));
        list.setOnItemClickListener(new OtherAppsItemClickListener(this));
    }

    void onAppClick(AdapterView adapterView, View view, int position, long id) {
        String appPackageName = packages[position];
        try {
            // The market: scheme opens the store app; without one the web page is opened.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // Reached only when nothing handles the market: scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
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

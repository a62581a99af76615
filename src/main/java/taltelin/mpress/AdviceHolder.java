package taltelin.mpress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import taltelin.mpress.classes.AdviceManager;
import taltelin.mpress.classes.LocaleHelper;

/**
 * Lists the tips unlocked so far; opening it clears the "new" mark of the idea action.
 */
public class AdviceHolder extends AppCompatActivity {
    public static void Start(Activity a) {
        a.startActivity(new Intent(a, AdviceHolder.class));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_holder);
        setTitle(R.string.advice_title);
        ListView list = findViewById(R.id.adviceList);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.list_advice, R.id.listAdviceText, AdviceManager.getAdvice(this)));
        AdviceManager.setAdviceSeen(this);
    }
}

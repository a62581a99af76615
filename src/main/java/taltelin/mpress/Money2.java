package taltelin.mpress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import billing.BillingService;
import taltelin.mpress.classes.LocaleHelper;
import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.Utils;

/**
 * The Pro screen. Pro is recorded only when the store's billing service reports a purchase.
 */
public class Money2 extends AppCompatActivity implements BillingService.Listener {
    private static final String PRODUCT = "pro";
    BillingService billing;

    public static void Start(Activity activity) {
        activity.startActivity(new Intent(activity, Money2.class));
    }

    public static void StartCompletedAll(Activity activity) {
        activity.startActivity(new Intent(activity, Money2.class).putExtra("completedAll", true));
    }

    public static void Check(Activity activity) {
        activity.startActivity(new Intent(activity, Money2.class).putExtra("restore", true));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money2);
        billing = new BillingService(this);
        if (getIntent().getBooleanExtra("completedAll", false))
            ((TextView) findViewById(R.id.m2Title)).setText(R.string.pro_completed_all);
        findViewById(R.id.m2Buy).setOnClickListener(v -> billing.purchase(this, PRODUCT));
        findViewById(R.id.m2Close).setOnClickListener(v -> finish());
        if (getIntent().getBooleanExtra("restore", false)) billing.restore(PRODUCT);
    }

    @Override
    public void onPurchased() {
        getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("isPro", true).commit();
        PDBHelper helper = new PDBHelper(this);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("update tcomplex set payed=0");
        db.execSQL("update tcomplextrain set payed=0");
        helper.close();
        Utils.toast(this, getString(R.string.pro_done));
        finish();
    }

    @Override
    public void onBillingError(int code, Throwable error) {
        runOnUiThread(new Money2ErrorRunnable(this, code));
    }

    void _lambda$onBillingError$0$Money2(int code) {
        Utils.toast(this, getString(code == BillingService.ERROR_NOTHING_OWNED ? R.string.pro_nothing_owned : R.string.pro_not_paid));
    }
}

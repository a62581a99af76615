/*
 * Shows one finished training session, chosen by an int id that Start puts in the launch intent.
 * onCreate loads a TrainDone for that id and closes the screen at once if the extra is missing, is
 * -1 or finds no data; otherwise setData and setTrainIMG fill the static parts. onStart animates
 * the totals up from zero each time the screen becomes visible. The menu offers delete behind a
 * confirmation dialog. finish is overridden, so leaving by the home button, back or delete always
 * shows the banner and plays the closing animation.
 */
package taltelin.mpress;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import taltelin.mpress.classes.Ads;
import taltelin.mpress.classes.LocaleHelper;
import taltelin.mpress.classes.ShowSpinner;
import taltelin.mpress.classes.TrainDone;
import taltelin.mpress.helpers.Utils;

public class ViewTrainDone extends AppCompatActivity {
    /**
     * Key of the int extra holding the session id; Start writes it, onCreate reads it and treats
     * -1 as no session.
     */
    public static final String TRAIN_ID = "train_id";
    @BindView(R.id.vtdDate)
    TextView vtdDate;
    @BindView(R.id.vtdExer)
    TextView vtdExer;
    @BindView(R.id.vtdLen)
    TextView vtdLen;
    @BindView(R.id.vtdActsView)
    LinearLayout vtdActsView;
    @BindView(R.id.vtdViewActivitys)
    HorizontalScrollView vtdViewActivitys;
    @BindView(R.id.vtdCompName)
    TextView vtdCompName;
    @BindView(R.id.vtdCalories)
    TextView vtdCalories;
    Ads ads;
    /**
     * Loaded in onCreate; set to null when the id finds no stored data.
     */
    TrainDone trainDone;

    @Override
    protected void attachBaseContext(Context base) {
        // The context returned by LocaleHelper.onAttach becomes the base, so resources of this
        // activity are resolved through it.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }
    /**
     * The slide animation has to be set on the calling activity right after startActivity to apply
     * to this transition.
     */
    public static void Start(Activity from, int trainDone) {
        Intent intent = new Intent(from, ViewTrainDone.class);
        intent.putExtra(TRAIN_ID, trainDone);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_train_done);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Binding needs the views from setContentView to exist, so it must follow it.
        ButterKnife.bind(this);
        ads = new Ads(this);
        // For example, Start(from, -1) passes the extra but the id check fails, so the screen
        // finishes without loading anything.
        if (getIntent().hasExtra(TRAIN_ID) && getIntent().getExtras().getInt(TRAIN_ID) != -1){
            trainDone = new TrainDone(this, getIntent().getExtras().getInt(TRAIN_ID));
            // Returning here keeps setData and setTrainIMG from reading a null trainDone.
            if (!trainDone.hasData) { trainDone = null; finish(); return; }
            setData();
            setTrainIMG();
        } else {
            finish();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs when the user comes back to this screen, so the counters replay from 0
        // to their stored values each time.
        if (trainDone.hasData) {
            Utils.animateNumber(vtdExer, 0, trainDone.train_cnt);
            Utils.animateNumber(vtdCalories, 0, trainDone.lcalory);
            Utils.animateTime(vtdLen, 0, trainDone.ldoing);
        }
    }

    void setData(){
        vtdCompName.setText(trainDone.getComplexName());
        // The date line joins the dotted date with Utils.getDateLine for the same date, separated
        // by a space.
        vtdDate.setText(String.format("%s %s", Utils.getDotDate(trainDone.date), Utils.getDateLine(trainDone.date, "t")));
    }
    private void setTrainIMG() {
        ShowSpinner.show(this, trainDone.lAct, vtdActsView, 0, 0, 0, trainDone.getComplexName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_view_train, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                finish();
                return true;
            case R.id.menu_vtd_delete:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.trainDelete);
                builder.setPositiveButton(R.string.ok, new ViewTrainDoneInstanceClickListener(this));
                builder.setNegativeButton(R.string.cancel, ViewTrainDoneStaticClickListener.INSTANCE);
                Dialog dialog = builder.create();
                // Only the two buttons can close the dialog, so the delete needs an explicit
                // choice.
                dialog.setCanceledOnTouchOutside(false);
                if (dialog.getWindow() != null) {
                    // The window animation is set before show so it applies to the dialog's
                    // appearance.
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
                }
                dialog.show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dismisses before deleting, and finish then plays the banner and closing animation as for any
     * other exit.
     */
    void onOptionsDialogPositiveClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        trainDone.delete();
        finish();
    }

    /**
     * Static because cancelling touches no activity state; only the dialog is dismissed.
     */
    static void onOptionsDialogNegativeClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void finish() {
        ads.showBigBannerAlways(7);
        super.finish();
        // The reverse slide must follow super.finish so it applies to this closing transition.
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    @Override
    public void onBackPressed() {
        // The default handling ends in finish() above, which shows the banner and animates.
        super.onBackPressed();
    }
}

/*
 * Shows one training program (a complex) identified by the CID intent extra: a progress header, a
 * horizontal strip of the active day's exercises, and a grid of days read from the tcomplextrain
 * table. onCreate binds the views and opens a readable database that stays open until onDestroy.
 * onStart calls updateUI, which rebuilds the Complex model; when the complex has days, it fills
 * the strip and the grid through a cursor-backed adapter. Tapping a day makes it the active
 * training and saves it, long-pressing opens it for editing, and a constant row with _id -1 acts
 * as an add-new cell.
 */
package taltelin.mpress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import taltelin.mpress.classes.Ads;
import taltelin.mpress.classes.Complex;
import taltelin.mpress.classes.ComplexAdd;
import taltelin.mpress.classes.ComplexTrain;
import taltelin.mpress.classes.DialogViewProgram;
import taltelin.mpress.classes.LocaleHelper;
import taltelin.mpress.classes.MSettings;
import taltelin.mpress.classes.MTrain;
import taltelin.mpress.classes.Money;
import taltelin.mpress.classes.ShowSpinner;
import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.DataHelper;
import taltelin.mpress.helpers.Utils;

public class ViewComplex extends AppCompatActivity {
    /**
     * Rebuilt from the database on every onStart, so changes saved in other screens show up when
     * the user returns here.
     */
    Complex complex;
    Activity activity;
    PDBHelper helper = null;
    SQLiteDatabase sqlDB = null;
    /**
     * Backs the grid adapter; setList closes the previous cursor before it queries again, and
     * onDestroy closes the last one.
     */
    Cursor cursor = null;
    Ads ads;
    ProgramAdapter programAdapter;
    Boolean onlyonce;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Other activities enter here; the CID extra it sets is what onCreate checks and updateUI
     * reads.
     */
    public static void Start(Activity activity, int complexId) {
        Intent intent = new Intent(activity, ViewComplex.class);
        intent.putExtra("CID", complexId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    @BindView(R.id.avcGrid)
    GridView avcGrid;
    @BindView(R.id.vcActsView)
    LinearLayout vcActsView;
    @BindView(R.id.vcViewActivitys)
    HorizontalScrollView vcViewActivitys;
    @BindView(R.id.vcNoTrain)
    LinearLayout vcNoTrain;
    @BindView(R.id.avcParent)
    LinearLayout avcParent;
    @BindView(R.id.avcProgress)
    TextView avcProgress;
    @BindView(R.id.avcDays)
    TextView avcDays;
    @BindView(R.id.avcProgressBar)
    ProgressBar avcProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_complex);
        ButterKnife.bind(this);
        if (getSupportActionBar()!=null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity = this;
        // finish() only requests the close, so the rest of onCreate still runs when CID is
        // missing.
        if (!getIntent().hasExtra("CID"))finish();
        onlyonce = true;
        ads = new Ads(ViewComplex.this);

        helper = new PDBHelper(this);
        // One readable connection serves every grid query and is closed together with the helper
        // in onDestroy.
        sqlDB = helper.getReadableDatabase();
    }

    @Override
    protected void onStart() {
        super.onStart();
        updateUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from closing is caught, so teardown does not throw.
        try {
            if (cursor != null) cursor.close();
            sqlDB.close();
            helper.close();
        }catch (Exception e){}
    }

    private void setTopView(){
        // trainCnt is both the bar maximum and the day count. For 30 days with 12 done, the bar
        // shows 12 of 30 and the text reads 40%. The divisor falls back to 1 when trainCnt is 0,
        // so the text reads 0% instead of the NaN that 0f/0 would give.
        avcProgressBar.setMax(complex.trainCnt);
        avcProgressBar.setProgress(complex.trainCntDone);
        avcDays.setText(String.valueOf(complex.trainCnt));
        avcProgress.setText(String.format(Locale.US, "%.0f%%", complex.trainCntDone * 100f / ((complex.trainCnt != 0) ? complex.trainCnt : 1)));
    }

    private void updateUI(){
        complex = new Complex(ViewComplex.this, getIntent().getExtras().getInt("CID"));
        setTitle(complex.name);
        // With no days, the grid and the exercise strip are hidden and neither setTrainIMG nor
        // setList runs, so cursor and programAdapter keep their previous values.
        if (complex.trainCnt == 0){
            vcNoTrain.setVisibility(View.VISIBLE);
            vcViewActivitys.setVisibility(View.GONE);
            avcGrid.setVisibility(View.GONE);
        } else {
            vcNoTrain.setVisibility(View.GONE);
            vcViewActivitys.setVisibility(View.VISIBLE);
            avcGrid.setVisibility(View.VISIBLE);
            setTrainIMG();
            setList();
        }
        setTopView();
    }

    private void setList(){
        if (cursor != null) cursor.close();
        // Rows are this complex's days, ordered by level and then by day. For a user-created
        // complex, the UNION adds one constant row (_id -1, level 999, payed 0) when a row with
        // _id 1 exists. Level 999 sorts it after days with lower levels, and payed 0 keeps it
        // unlocked so it can be tapped.
        cursor = sqlDB.rawQuery("select _id, cday, hard, level, trest, tready, tdo, mdate, payed, act_ids from tcomplextrain where ccid = " + complex.cid + " " +
                        (complex.isCreated() ? "UNION select -1,-1,-1,999,-1,-1,-1,'',0,'' from tcomplextrain where _id = 1 " : "" ) +
                        "order by level, cday "
                , null);
        programAdapter = new ProgramAdapter(this, cursor);
        avcGrid.setAdapter(programAdapter);
        avcGrid.setOnItemClickListener(new ViewComplexDayItemClickListener(this));
        avcGrid.setOnItemLongClickListener(new ViewComplexDayItemLongClickListener(this));
    }

    /**
     * The item is the adapter's cursor moved to the tapped row. A locked day (payed nonzero) opens
     * the pro dialog and the -1 row starts adding a day. Any other row becomes the active
     * training, with activeDay taken from Complex.getFinalDay(level, cday), and is saved at once
     * before the strip and the grid are refreshed.
     */
    void onDayItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor cursor = (Cursor) parent.getItemAtPosition(position);
        if (cursor.getInt(cursor.getColumnIndex("payed")) == 0) {
            if (cursor.getInt(cursor.getColumnIndex("_id")) == -1) addNew(); else {
                complex.activeTrain = cursor.getInt(cursor.getColumnIndex("_id"));
                complex.activeDay = Complex.getFinalDay(cursor.getInt(cursor.getColumnIndex("level")), cursor.getInt(cursor.getColumnIndex("cday")));
                complex.saveData();
                setTrainIMG();
                Utils.showSnack(ViewComplex.this, String.format(Locale.US, "%s %d.", getString(R.string.vc_choosedtr1), complex.activeDay));
                // A redraw is enough here: the cursor rows have not changed, but bindView picks
                // the highlighted cell by comparing each row with complex.activeTrain.
                updateList();
            }
        }else Money.showProDialogue(this);
    }

    /**
     * A long press ignores the payed column. Editing is allowed for a user-created complex or when
     * pro is enabled; otherwise the pro dialog opens. Returning true consumes the event.
     */
    boolean onDayItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor cursor = (Cursor) parent.getItemAtPosition(position);
        if (cursor.getInt(cursor.getColumnIndex("_id")) == -1) addNew(); else {
            if (complex.isCreated() || Money.isProEnabled(this)){
                SortTrainActivity.EditComplex(activity, complex.cid, cursor.getInt(cursor.getColumnIndex("_id")));
            }else Money.showProDialogue(this);
        }
        return true;
    }

    private void updateList(){
        programAdapter.notifyDataSetChanged();
        avcGrid.invalidate();
    }


    private void setTrainIMG(){
        // Scrolls the strip back to its start before ShowSpinner refills it for the active
        // training.
        vcViewActivitys.scrollTo(0,0);
        ComplexTrain complexTrain = new ComplexTrain(activity, complex.activeTrain);
        // A user-created training uses the rest, ready and work times from settings; any other
        // training uses the times stored on it.
        ShowSpinner.show(
                this,
                complexTrain.lAct,
                vcActsView,
                 complexTrain.isCreated() ? MSettings.getCustomRestTime(this) : complexTrain.trest
                ,complexTrain.isCreated() ? MSettings.getCustomReadyTime(this) : complexTrain.tready
                ,complexTrain.isCreated() ? MSettings.getCustomWorkTime(this) : complexTrain.tdo
                ,complexTrain.getName());
    }


    @Override
    protected void onStop() {
        super.onStop();

        // Saves the active training again each time the screen leaves the foreground.
        complex.saveData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_vcomplex, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            case R.id.menu_vc_info:
                DialogViewProgram.show(this, ViewComplexInfoStartListener.INSTANCE, complex.cid, -1);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    static void onInfoStart() {
    }

    private void addNew(){
        // A day is added only for a loaded complex with a cid other than -1 that passes
        // ComplexAdd.checkProOk2; otherwise Money2 is started.
        if (complex != null && complex.cid != -1 && ComplexAdd.checkProOk2(ViewComplex.this, complex.cid))SortTrainActivity.AddComplex(ViewComplex.this, complex.cid);else Money2.Start(this);
    }

    @OnClick(R.id.avcNew)
    public void onViewClicked() {
        addNew();
    }
    @Override
    public void finish() {
        // Shows the banner, then plays the slide that mirrors the one Start uses.
        ads.showBigBannerAlways(6);
        super.finish();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }
    @Override
    public void onBackPressed() {
        // Uses the same banner and the same mirrored transition as finish().
        ads.showBigBannerAlways(6);
        super.onBackPressed();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
        return;
    }

    /**
     * Fills one grid cell per tcomplextrain row; the activity owns the cursor and closes and
     * replaces it.
     */
    public class ProgramAdapter extends CursorAdapter {
        public ProgramAdapter(Context context, Cursor cursor) {
            super(context, cursor, 0);
        }

        // The newView method is used to inflate a new view and return it,
        // you don't bind any data to the view at this point.
        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.list_view_program, parent, false);
        }

        @Override
        public Object getItem(int position) {
            return super.getItem(position);
        }

        // The bindView method is used to bind all data to a given view
        // such as setting the text on a TextView.
        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            int _id = cursor.getInt(cursor.getColumnIndex("_id"));
            // The lock overlay depends only on payed and is set before the -1 check, so it also
            // applies to the add-new cell.
            view.findViewById(R.id.lvpLocked).setVisibility((cursor.getInt(cursor.getColumnIndex("payed")) == 0) ? View.GONE : View.VISIBLE);
            // The add-new cell shows only its own layout; lvpParent1 becomes INVISIBLE, so it
            // still takes up space in the cell.
            if (_id == -1){
                view.findViewById(R.id.lvpParent1).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.lvpParent2).setVisibility(View.VISIBLE);
                view.findViewById(R.id.lvpParent).setBackground(ContextCompat.getDrawable(context, R.drawable.lvp_background));
                return;
            }
            // Cells are reused between the -1 row and day rows, so each branch sets every
            // visibility, background, color and strike flag it depends on.
            view.findViewById(R.id.lvpParent2).setVisibility(View.GONE);
            view.findViewById(R.id.lvpParent1).setVisibility(View.VISIBLE);
            TextView tDay = view.findViewById(R.id.lvpDay);
            tDay.setText(String.format("%s %s", getString(R.string.main_day2), Complex.getFinalDay(cursor.getInt(cursor.getColumnIndex("level")), cursor.getInt(cursor.getColumnIndex("cday")))));

            ImageView lvpHard = view.findViewById(R.id.lvpHard);
            lvpHard.setImageResource(DataHelper.getHardIcon(cursor.getInt(cursor.getColumnIndex("hard"))));

            // The result is shown as minutes and seconds, so 125 becomes 02:05.
            int cal = MTrain.getTrainTime(context, cursor.getString(cursor.getColumnIndex("act_ids")), cursor.getInt(cursor.getColumnIndex("tdo")), cursor.getInt(cursor.getColumnIndex("trest")), cursor.getInt(cursor.getColumnIndex("tready")), 1);

            view.findViewById(R.id.lvpParent).setBackground(ContextCompat.getDrawable(context, R.drawable.lvp_background));
            String date = cursor.getString(cursor.getColumnIndex("mdate"));
            // A day is in one of three states. The active training gets the active background and
            // its duration in white. A finished day (non-empty mdate) gets the done background,
            // the calendar icon, its date and strike-through. Any other day shows its duration on
            // the plain background.
            if (_id == complex.activeTrain){
                view.findViewById(R.id.lvpParent).setBackground(ContextCompat.getDrawable(context, R.drawable.lvp_background_active));
                ((TextView) view.findViewById(R.id.lvpTime)).setText(String.format(Locale.US, "%02d:%02d", cal/60, cal%60));
                ((TextView) view.findViewById(R.id.lvpTime)).setTextColor(ContextCompat.getColor(context, R.color.whiteTextOnAccent));
                tDay.setPaintFlags(tDay.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                tDay.setTextColor(ContextCompat.getColor(context, R.color.white));
                view.findViewById(R.id.lvpCal).setVisibility(View.GONE);
            }else {
                ((TextView) view.findViewById(R.id.lvpTime)).setTextColor(ContextCompat.getColor(context, R.color.Body));
                if (date != null && !date.equals("")) {
                    view.findViewById(R.id.lvpParent).setBackground(ContextCompat.getDrawable(context, R.drawable.lvp_background_done));
                    view.findViewById(R.id.lvpCal).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.lvpTime)).setText(Utils.getDotDate(Utils.getCalendar(date)));

                    tDay.setPaintFlags(tDay.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tDay.setTextColor(ContextCompat.getColor(context, R.color.Body2));
                }else {
                    view.findViewById(R.id.lvpParent).setBackground(ContextCompat.getDrawable(context, R.drawable.lvp_background));
                    view.findViewById(R.id.lvpCal).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.lvpTime)).setText(String.format(Locale.US, "%02d:%02d", cal/60, cal%60));
                    tDay.setPaintFlags(tDay.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    tDay.setTextColor(ContextCompat.getColor(context, R.color.Headline));
                }
            }
        }
    }
}

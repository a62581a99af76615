/*
 * Shows a draggable list of exercises and either starts a workout from the selected rows or saves
 * them back to a complex. onCreate picks one of two modes from the intent extras and fills the
 * shared MTrain. updateUI turns mt.lAct into DragItem rows for the DynamicListView, and the eye
 * menu item and the check callback re-read or rebuild that list. startTraining gathers the
 * selected rows in list order into mt.lAct, then launches the workout or calls
 * ComplexAdd.editActivityStr, depending on edit. The static AddComplex and EditComplex build the
 * intents for the editing mode.
 */
package taltelin.mpress;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import taltelin.mpress.classes.Ads;
import taltelin.mpress.classes.Complex;
import taltelin.mpress.classes.ComplexAdd;
import taltelin.mpress.classes.ComplexTrain;
import taltelin.mpress.classes.ComplexTrainDelete;
import taltelin.mpress.classes.LocaleHelper;
import taltelin.mpress.classes.MActivity;
import taltelin.mpress.classes.MTrain;
import taltelin.mpress.helpers.Utils;
import taltelin.mpress.helpers.dragd.DragItem;
import taltelin.mpress.helpers.dragd.DynamicListView;
import taltelin.mpress.helpers.dragd.StableArrayAdapter;

public class SortTrainActivity extends AppCompatActivity {
    /**
     * Only the presence of this extra key is tested; it selects the workout-sorting mode, and its
     * value is never read.
     */
    public static final String SET_WORKOUT = "SET_WORKOUT";
    /**
     * The presence of this key selects the editing mode, checked only when SET_WORKOUT is absent.
     */
    private static final String PROFRAM_ID = "PROFRAM_ID";
    /**
     * A value of -1 here means a new complex; any other value names an existing one.
     */
    private static final String COMPLEX_ID = "COMPLEX_ID";
    @BindView(R.id.astList)
    DynamicListView astList;
    StableArrayAdapter adapter;
    @BindView(R.id.astButton)
    Button astButton;
    MTrain mt;
    /**
     * True only in the editing mode; it gates the eye menu item, the save branch in startTraining
     * and the ad and animation in finish.
     */
    Boolean edit = false;
    /**
     * When true, updateUI appends the items from ComplexAdd.uppendList after the current
     * activities; the eye item flips it.
     */
    Boolean visible = false;
    ClickResult clickResult;
    /**
     * Combined with edit in onPrepareOptionsMenu; cleared for a new complex, then follows whether
     * any row is selected.
     */
    private boolean isVisibleEye = true;
    /**
     * Assigned only in the editing mode, and finish uses it only when edit is true.
     */
    Ads ads;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context through LocaleHelper before anything else uses it.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_train);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getIntent().hasExtra(SET_WORKOUT)) {
            setTitle(getString(R.string.sort));
            // Rebuilds the training from the caller's extras: the activity list string plus rest,
            // period, timing and circle values; warm-up is on only if the razminkaok key is
            // present, whatever its value.
            mt = new MTrain(this, Utils.getListFromString(getIntent().getExtras().getString("lact")), getIntent().getExtras().getInt("resttime"), getIntent().getExtras().getInt("perioddo"), getIntent().getExtras().getInt("getrtime"), getIntent().getExtras().getInt("trainCircles"), false, getIntent().hasExtra("razminkaok"));
            mt.ComplexID = getIntent().getExtras().getInt("complexid");
            astButton.setVisibility(View.VISIBLE);
        } else if (getIntent().hasExtra(PROFRAM_ID)) {
            astButton.setText(R.string.save);
            ads = new Ads(this);
            edit = true;
            ComplexTrain ct = new ComplexTrain(this, getIntent().getExtras().getInt(COMPLEX_ID));
            // The timing arguments are fixed at 1 because this mode uses mt only for its activity
            // list and actToStr.
            mt = new MTrain(this, Utils.getListFromString(ct.line), 1, 1, 1, 1, false, false);
            // For a new complex (-1), the full list starts shown and the save button and eye item
            // stay hidden until a row is checked.
            visible = getIntent().getExtras().getInt(COMPLEX_ID) == -1;
            if (getIntent().getExtras().getInt(COMPLEX_ID) == -1) {
                setTitle(getString(R.string.sta_create));
                astButton.setVisibility(View.GONE);
                isVisibleEye = false;
                invalidateOptionsMenu();
            } else {
                setTitle(ct.getShortName());
                astButton.setVisibility(View.VISIBLE);
            }
        }
        // clickResult must exist before updateUI runs, because updateUI passes it to the adapter.
        clickResult = new SortTrainActivityItemCheckListener(this);
        astButton.setOnClickListener(new SortTrainActivityStartClickListener(this));
        updateUI(visible);
    }

    /**
     * Counts the selected rows across the whole list rather than using checkedNumber, and shows
     * the button and eye item only while at least one is selected; unchecking the last selected
     * row hides both.
     */
    void onItemCheckChanged(int checkedNumber) {
        int clicked = 0;
        for (DragItem ditem : astList.mCheeseList) {
            if (ditem.selected) clicked++;
        }
        astButton.setVisibility(clicked > 0 ? View.VISIBLE : View.GONE);
        isVisibleEye = clicked > 0;
        invalidateOptionsMenu();
    }

    void onStartClick(View view) {
        startTraining();
    }

    /**
     * Rebuilds the adapter from scratch: each id in mt.lAct becomes a row in stored order, and
     * with isAll the extra items follow. The same list object becomes both the view's drag data
     * and the adapter's data.
     */
    public void updateUI(Boolean isAll) {
        ArrayList<DragItem> res = new ArrayList<>();
        MActivity activity;
        for (int i = 0; i < mt.lAct.size(); i++) {
            activity = new MActivity(this, mt.lAct.get(i));
            res.add(new DragItem(activity.id, activity.icon, activity.name, true, activity.hard));
        }
        if (isAll) {
            res.addAll(ComplexAdd.uppendList(this, mt.lAct));
        }
        adapter = new StableArrayAdapter(this, res, clickResult);
        astList.setCheeseList(res);
        astList.setAdapter(adapter);
        astList.setChoiceMode(DynamicListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu; the eye item shows only in the editing mode while
        // something is selected.
        menu.findItem(R.id.menu_viewall).setVisible((edit && isVisibleEye));
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        menu.findItem(R.id.menu_viewall).setVisible(edit);
        menu.findItem(R.id.menu_doneclick).setVisible(false);
        if (getIntent().hasExtra(PROFRAM_ID)) {
            // Delete is offered only for an existing complex (not -1) whose program passes
            // Complex.isCreated.
            if (Complex.isCreated(getIntent().getExtras().getInt(PROFRAM_ID)) && getIntent().getExtras().getInt(COMPLEX_ID) != -1)
                menu.findItem(R.id.menu_delete).setVisible(true);
            else
                menu.findItem(R.id.menu_delete).setVisible(false);
        }
        // The icon mirrors visible: the open eye when the full list is shown, the crossed eye
        // otherwise.
        menu.findItem(R.id.menu_viewall).setIcon(visible ? R.drawable.ic_action_eye : R.drawable.ic_action_eyeno);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.menu_delete:
                AlertDialog.Builder a_builder = new AlertDialog.Builder(this);
                a_builder.setTitle(R.string.trainDelete);
                a_builder.setPositiveButton(R.string.ok, new SortTrainActivityDeleteConfirmListener(this));
                a_builder.setNegativeButton(R.string.cancel, SortTrainActivityDeleteCancelListener.INSTANCE);
                AlertDialog dialog = a_builder.create();
                dialog.setCanceledOnTouchOutside(false);
                if (dialog.getWindow() != null)
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
                dialog.show();
                return true;
            case R.id.menu_viewall:
                // Stores the current selection and order before toggling, so the rebuilt list puts
                // checked items first; rows A (checked), B, C (checked) become lAct [A, C], and
                // the list then shows A and C followed by the appended items if visible is now
                // true.
                mt.lAct.clear();
                for (int i = 0; i < astList.mCheeseList.size(); i++) {
                    DragItem ditem = astList.mCheeseList.get(i);
                    if (ditem.selected) {
                        mt.lAct.add(ditem.id);
                    }
                }
                visible = !visible;
                updateUI(visible);
                item.setIcon(visible ? R.drawable.ic_action_eye : R.drawable.ic_action_eyeno);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Deletes the complex named by COMPLEX_ID and closes the screen; delete appears only in the
     * editing mode, so finish also shows the ad.
     */
    void onDeleteConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        ComplexTrainDelete.delete(this, getIntent().getExtras().getInt(COMPLEX_ID));
        finish();
    }

    /**
     * Static so that the shared cancel listener instance can call it without an activity.
     */
    static void onDeleteCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * When no row is selected nothing happens and the screen stays open.
     */
    private void startTraining() {
        mt.lAct.clear();
        for (int i = 0; i < astList.mCheeseList.size(); i++) {
            DragItem ditem = astList.mCheeseList.get(i);
            if (ditem.selected) {
                mt.lAct.add(ditem.id);
            }
        }
        if (mt.lAct.size() > 0) {
            if (!edit) {
                startActivity(mt.stTrain());
                overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
            } else {
                // A missing COMPLEX_ID falls back to -1, the same value AddComplex passes for a
                // new complex.
                ComplexAdd.editActivityStr(this, getIntent().hasExtra(COMPLEX_ID) ? getIntent().getExtras().getInt(COMPLEX_ID) : -1, getIntent().getExtras().getInt(PROFRAM_ID), mt.actToStr());
            }
            finish();
        }
    }

    @Override
    public void finish() {
        // The edit guard also keeps ads, which is set only in the editing mode, from being used in
        // the sorting mode.
        if (edit) ads.showBigBannerAlways(5);
        super.finish();
        // Overridden after super.finish so that this closing uses the back-style animation.
        if (edit) overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the same slide-back animation as finish in the editing mode.
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    /**
     * Opens the editing mode to create a new complex in program id; COMPLEX_ID -1 selects the
     * new-complex branch in onCreate.
     */
    public static void AddComplex(Activity context, int id) {
        Intent i = new Intent(context, SortTrainActivity.class);
        i.putExtra(PROFRAM_ID, id);
        i.putExtra(COMPLEX_ID, -1);
        context.startActivity(i);
        context.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    /**
     * Opens the editing mode on the existing complex cid of program pid.
     */
    public static void EditComplex(Activity context, int pid, int cid) {
        Intent i = new Intent(context, SortTrainActivity.class);
        i.putExtra(PROFRAM_ID, pid);
        i.putExtra(COMPLEX_ID, cid);
        context.startActivity(i);
        context.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    /**
     * Implemented by the listener created in onCreate and handed to the adapter through updateUI.
     */
    public interface ClickResult {
        void click(int checkedNumber);
    }
}

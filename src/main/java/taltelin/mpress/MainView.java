/*
 * Fragment showing the user's goal and current body measurements, their best sit-up result with
 * its date, and a 14-cell grid of plan days when the active complex has not been created.
 * onCreateView binds the views, stores the context and calls update() to build or hide the plan
 * card. It then fills the measurement texts from MData through Converter, showing "?" for each
 * unset value. Plan cells come from the inner adapter, which reads the mainViewPlan field that
 * update() assigns, so each update() call replaces both the plan and the adapter. The record,
 * measure and fast-workout actions cast the host activity to MainActivity.
 */
package taltelin.mpress;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import taltelin.mpress.classes.Complex;
import taltelin.mpress.classes.MData;
import taltelin.mpress.classes.MainViewPlan;
import taltelin.mpress.classes.MainViewPlanData;
import taltelin.mpress.classes.SitupsMaster;
import taltelin.mpress.helpers.Converter;
import taltelin.mpress.helpers.Utils;

public class MainView extends Fragment {


    @BindView(R.id.mvGoalWeight)
    TextView mvGoalWeight;
    @BindView(R.id.mvGoalWaist)
    TextView mvGoalWaist;
    @BindView(R.id.mvGoalHips)
    TextView mvGoalHips;
    @BindView(R.id.mvWeight)
    TextView mvWeight;
    @BindView(R.id.mvWaist)
    TextView mvWaist;
    @BindView(R.id.mvHips)
    TextView mvHips;
    @BindView(R.id.mvStrengthS)
    TextView mvStrengthS;
    @BindView(R.id.mvStrengthI)
    ImageView mvStrengthI;
    @BindView(R.id.mainWomen)
    ImageView mainWomen;
    @BindView(R.id.mvGridPlan)
    GridView mvGridPlan;
    @BindView(R.id.mvPlan)
    CardView mvPlan;


    /**
     * Assigned in onCreateView before update() runs; update() and the adapter both depend on it.
     */
    Context context;
    /**
     * Rebuilt by each update() that shows the plan card; the adapter reads this field on every
     * getView, so cells follow the latest plan.
     */
    MainViewPlan mainViewPlan;

    public MainView() {
    }
    /**
     * Returned by ButterKnife.bind; onDestroyView unbinds through it, which nulls the bound view
     * fields.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_main_view, container, false);
        // Binding must come first: update() and the setText calls below use mvGridPlan, mvPlan and
        // the text views, which stay null until bound.
        unbinder = ButterKnife.bind(this, v);
        context = getContext();
        // Runs after context is assigned because it passes context to Complex and MainViewPlan.
        update();
        MData m = new MData(context);
        Converter converter = new Converter(context, m.unit);
        // A goal of 0 or less counts as unset and shows "?". Waist and hips goals are cast to int
        // before conversion, so 70.6 is passed as 70.
        mvGoalWeight.setText(m.wishWeight > 0 ? converter.getValWe(m.wishWeight, true) : "?");
        mvGoalWaist.setText(m.wishWaist > 0 ? converter.getValLen((int) m.wishWaist, true) : "?");
        mvGoalHips.setText(m.wishHips > 0 ? converter.getValLen((int) m.wishHips, true) : "?");
        // Current values are tested with the has* flags rather than a positive check, and hips and
        // waist are truncated through intValue().
        mvHips.setText(m.hasBedra ? converter.getValLen(m.bedra.intValue(), true) : "?");
        mvWaist.setText(m.hasTalia ? converter.getValLen(m.talia.intValue(), true) : "?");
        mvWeight.setText(m.hasWeight ? converter.getValWe(m.weight, true) : "?");
        Glide.with(this).load(R.drawable.main_record).into(mvStrengthI);
        Glide.with(this).load(R.drawable.main_goal_women).into(mainWomen);
        // A best count of 0 or less means no record yet and selects the plain message; otherwise
        // the text gets the record's day and month and the count.
        int m1 = SitupsMaster.getMaxSitupsAtTime(context);
        if (m1 > 0) {
            mvStrengthS.setText(String.format(getString(R.string.mvStrengthS1), Utils.getDotDateNoYear(Utils.getCalendar(SitupsMaster.getMaxSitupsAtDate(context))), m1));
        } else {
            mvStrengthS.setText(getString(R.string.mvStrengthS2));
        }
        // These three views get listener objects that receive this fragment; only mvFastWorkout is
        // wired through the binding class.
        v.findViewById(R.id.mvGoalEdit).setOnClickListener(new MainViewEditGoalsClickListener(this));
        v.findViewById(R.id.mvStrengthButton).setOnClickListener(new MainViewAddRecordClickListener(this));
        v.findViewById(R.id.mvCurrentAdd).setOnClickListener(new MainViewAddMeasureClickListener(this));
        return v;
    }
    void onEditGoalsClick(View view) {
        Greetings.Goals(getActivity());
    }
    /**
     * Skipped while the fragment is detached; the cast requires the host to be a MainActivity and
     * throws ClassCastException otherwise.
     */
    void onAddRecordClick(View view) {
        if(getActivity()!=null)((MainActivity)getActivity()).addSitUpsRecord();
    }
    void onAddMeasureClick(View view) {
        if(getActivity()!=null)((MainActivity)getActivity()).addMeasure();
    }

    /**
     * Must run while the views are bound, between the binding in onCreateView and onDestroyView. A
     * fresh MainViewPlan is built before the new adapter so its cells read the new plan; when the
     * complex exists the card is hidden and the old plan stays in the field.
     */
    public void update() {
        if (!Complex.isCreated(Complex.getActiveComplex(context))) {
            mainViewPlan = new MainViewPlan(context);
            mvGridPlan.setAdapter(new CustomAdapter(context));
            mvPlan.setVisibility(View.VISIBLE);
        } else {
            mvPlan.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and detaches the fast-workout listener; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.mvFastWorkout)
    public void onViewClicked() {
        if(getActivity()!=null)((MainActivity)getActivity()).startExercises();
    }

    /**
     * Cached in each cell's tag so recycled cells skip the findViewById lookups.
     */
    static class ViewHolderPlan {
        TextView lpdDate;
        ImageView lpdState;
        TextView lpdDay;
    }

    //Adapters class
    private class CustomAdapter extends BaseAdapter {
        private Context mContext;


        //Constructor to initialize values
        CustomAdapter(Context context) {

            this.mContext = context;
        }

        // Returns the number of items present in the list
        @Override
        public int getCount() {
            // Fixed count, so mainViewPlan.getData must accept positions 0 to 13.
            return 14;
        }

        @Override
        public Object getItem(int position) {
            // No item object is exposed; getView builds each cell from
            // mainViewPlan.getData(position).
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolderPlan ListViewHolder;

            // A new cell is inflated and gets a holder stored as its tag; a recycled cell reuses
            // the holder already in its tag.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);

                convertView = inflater.inflate(R.layout.list_plan_day, null);
                ListViewHolder = getViewHolder(convertView);
            } else {
                ListViewHolder = (ViewHolderPlan) convertView.getTag();
            }
            MainViewPlanData mainViewPlanData = mainViewPlan.getData(position);
            ListViewHolder.lpdDate.setText(mainViewPlanData.dateDay);
            // Both backgrounds follow one rule, since the next line's condition is this one
            // negated with the colors swapped: a past day, or today once todayCompleted is set,
            // gets listPlanDayBG, any other gets cardBackground. Example: isToday true and
            // todayCompleted false gives cardBackground.
            ListViewHolder.lpdState.setBackgroundColor(ContextCompat.getColor(mContext, mainViewPlanData.beforeToday || (mainViewPlan.todayCompleted && mainViewPlanData.isToday) ? R.color.listPlanDayBG : R.color.cardBackground));
            ListViewHolder.lpdDay.setBackgroundColor(ContextCompat.getColor(mContext, !mainViewPlanData.beforeToday && (!mainViewPlan.todayCompleted || !mainViewPlanData.isToday) ? R.color.cardBackground : R.color.listPlanDayBG));
            // A negative dayOfProgram shows the rest icon; 0 and above show the workout icon.
            ListViewHolder.lpdState.setImageResource(mainViewPlanData.dayOfProgram >= 0 ? R.drawable.ach_icon4 : R.drawable.main_rest);

            // Past days are labelled by whether a workout was done: none gives the rest text,
            // dayOfProgram 0 the custom text, and any other value the day label with its number.
            if (mainViewPlanData.beforeToday) {
                if (!mainViewPlanData.hasWorkout) {
                    ListViewHolder.lpdDay.setText(R.string.mvPlanRest);
                } else {
                    ListViewHolder.lpdDay.setText(mainViewPlanData.dayOfProgram == 0 ? getString(R.string.mvPlanCustom) : getString(R.string.main_day2) + " " + mainViewPlanData.dayOfProgram);
                }
            } else {
                // Today and later are labelled from the schedule alone: negative means rest,
                // otherwise the day label and number, e.g. 3 gives the main_day2 text followed by
                // " 3".
                ListViewHolder.lpdDay.setText(mainViewPlanData.dayOfProgram < 0 ? getString(R.string.mvPlanRest) : getString(R.string.main_day2) + " " + mainViewPlanData.dayOfProgram);
            }

            return convertView;
        }

        private ViewHolderPlan getViewHolder(View v) {
            ViewHolderPlan vH = new ViewHolderPlan();
            vH.lpdDate = v.findViewById(R.id.lpdDate);
            vH.lpdDay = v.findViewById(R.id.lpdDay);
            vH.lpdState = v.findViewById(R.id.lpdState);
            v.setTag(vH);
            return vH;
        }
    }
}

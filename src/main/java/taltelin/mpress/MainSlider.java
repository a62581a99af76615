/*
 * One page of the main-screen slider: a fragment showing one complex with its icon, colours,
 * description and progress of completed out of total days. All values arrive through the argument
 * bundle built by init; onCreateView reads them and fills the views. The start button either
 * launches a workout for the active complex, shows the pro dialogue for a paid complex without
 * pro, or makes this complex active and asks MainActivity to refresh its main fragment and slider.
 */
package taltelin.mpress;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import java.util.Locale;

import taltelin.mpress.classes.Complex;
import taltelin.mpress.classes.ComplexInfo;
import taltelin.mpress.classes.Money;

public class MainSlider extends Fragment {
    /**
     * Argument keys; completed is also a parameter name in init, hence the MainSlider.completed
     * qualifier there.
     */
    private static final String complexIDE = "complexIDE", totalE = "totalE", completed = "completed", nameE = "nameE";
    /**
     * Puts all data in the arguments, so a fragment recreated through the no-argument constructor
     * gets the same values back.
     */
    public static MainSlider init(int id, int completed, int total, String name){
        Bundle args = new Bundle();
        args.putInt(complexIDE, id);
        args.putInt(MainSlider.completed, completed);
        args.putString(nameE, name);
        args.putInt(totalE, total);
        MainSlider mainSlider = new MainSlider();
        mainSlider.setArguments(args);
        return mainSlider;
    }
    @BindView(R.id.ms1Name)                 TextView ms1Name;
    @BindView(R.id.ms1Hard)                 ImageView ms1Hard;
    @BindView(R.id.ms1ProgressDays)         TextView ms1ProgressDays;
    @BindView(R.id.ms1ProgressT)            TextView ms1ProgressT;
    @BindView(R.id.ms1Progress)             ProgressBar ms1Progress;
    @BindView(R.id.ms1Icon)                 ImageView ms1Icon;
    @BindView(R.id.ms1BG)                   RelativeLayout ms1BG;
    @BindView(R.id.ms1Descr)                TextView ms1Descr;
    @BindView(R.id.ms1View)                 Button ms1View;
    @BindView(R.id.ms1Start)                 Button ms1Start;
    Unbinder unbinder;

    /**
     * Defaults used when an argument is missing.
     */
    int complexID = 1, completedTotal = 1;
    String name = "";
    int total = 1;
    Context context;
    public MainSlider() {
        super();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_slider, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        Bundle pageB = getArguments();
        // Without arguments the view is inflated but left empty and no click listeners are set.
        if(pageB!=null){
            total = pageB.getInt(totalE, 1);
            name = pageB.getString(nameE, "");
            complexID = pageB.getInt(complexIDE, 1);
            completedTotal = pageB.getInt(completed, 1);

            Glide.with(this).load(ComplexInfo.getListIconById(context, complexID)).into(ms1Icon);
            ms1Name.setText(name);
            ms1BG.setBackground(ContextCompat.getDrawable(context, ComplexInfo.getBGById(complexID)));
            ms1Hard.setImageResource(ComplexInfo.getHardById(complexID));

            ms1ProgressDays.setText(String.format(Locale.US, "%s: %d", context.getString(R.string.avcDays), total));
            ms1Descr.setText(ComplexInfo.getMainScreenDescrById(context, complexID));
            ms1Start.setBackground(ContextCompat.getDrawable(context, ComplexInfo.getMainButtonFramewById(complexID)));
            ms1View.setTextColor(ContextCompat.getColor(context, ComplexInfo.getMainButtonColorById(complexID)));
            // The view button shows only on the active complex's page, where the start button
            // reads dmssStart; other pages read dvc_active.
            ms1View.setVisibility(Complex.getActiveComplex(context)==complexID? View.VISIBLE : View.GONE);
            ms1Start.setText(getString(Complex.getActiveComplex(context)==complexID? R.string.dmssStart : R.string.dvc_active));

            // Dividing by 1 when total is 0 avoids a zero divisor, e.g. 3 of 12 gives 25%, and 0
            // of 0 gives 0%.
            ms1ProgressT.setText(String.format(Locale.US, "%s %d/%d (%.0f%%)", context.getString(R.string.lc_completed), completedTotal, total, completedTotal * 100f/(total!=0? total:1) ));
            ms1Progress.setMax(total);
            ms1Progress.setProgress(completedTotal);
            view.findViewById(R.id.ms1Start).setOnClickListener(new MainSliderStartClickListener(this));
            view.findViewById(R.id.ms1View).setOnClickListener(new MainSliderViewComplexClickListener(this));
        }
        return view;
    }
    /**
     * With total 0 and an attached activity nothing happens; otherwise the active complex starts a
     * workout, a paid complex without pro shows the pro dialogue, and any other complex becomes
     * active.
     */
    void onStartClick(View v) {
                if(total==0 && getActivity()!=null) return;
                if(Complex.getActiveComplex(context)==complexID) {
                    if(getActivity()!=null) ((MainActivity)getActivity()).startWorkout();
                } else if(ComplexInfo.isComplexPayed(complexID) && !Money.isProEnabled(context)){
                    Money.showProDialogue(getActivity());
                } else {
                    // make courrent
                    ms1View.setVisibility(View.VISIBLE);
                    // Saved before MainActivity is asked to refresh, so both refreshes run after
                    // the change.
                    Complex.setActiveComplex(context, complexID);
                    if(getActivity()!=null){
                        ((MainActivity)getActivity()).updateMainFragment();
                        ((MainActivity)getActivity()).updateMainSlider();
                    }
                }
    }
    void onViewComplexClick(View v) {
                // Opens the active complex rather than complexID; the two match because this
                // button is visible only on the active complex's page.
                ViewComplex.Start(getActivity(), Complex.getActiveComplex(context));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view is destroyed, since the fragment can outlive its
        // view.
        unbinder.unbind();
    }
}

/*
 * Runs a BMI calculator: the weight and height fields open picker dialogs instead of a keyboard,
 * and each chosen value is written into an MData object, shown through a Converter in the unit
 * from MParameters, then fed to calculate, which fills the BMI number, a category title and a
 * comment. Click listeners route taps to onWeightClick and onHeightClick, and result listeners
 * route dialog values back to onWeightSelected and onHeightSelected. onCreateView must build the
 * views, MData and the Converter before update runs, since update and the handlers use all three.
 * A height change is also reported to the hosting Calculators activity.
 */
package taltelin.mpress;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import taltelin.mpress.classes.DialogL;
import taltelin.mpress.classes.DialogW;
import taltelin.mpress.classes.MData;
import taltelin.mpress.classes.MParameters;
import taltelin.mpress.helpers.Converter;

public class calc_bmi extends Fragment {
  Activity context;
  LinearLayout bmiL;
  EditText bmiWeight;
  EditText bmiHeight;
  TextView bmiComment;
  TextView bmi;
  TextView bmiTitle;
  MData mData = null;
  Converter conv;
  MParameters pr;

  public static calc_bmi init() {
    return new calc_bmi();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_calc_bmi, container, false);
    context = getActivity();

    bmiHeight = root.findViewById(R.id.bmiHeight);
    // TYPE_NULL keeps the soft keyboard from editing the field, so its text is set only by code
    // after a dialog choice.
    bmiHeight.setInputType(InputType.TYPE_NULL);
    bmiWeight = root.findViewById(R.id.bmiWeight);
    bmiWeight.setInputType(InputType.TYPE_NULL);

    bmiComment = root.findViewById(R.id.bmiComment);
    bmiTitle = root.findViewById(R.id.bmiTitle);
    bmiL = root.findViewById(R.id.bmiL);
    bmi = root.findViewById(R.id.bmi);
    setClicks();
    pr = new MParameters(context);
    mData = new MData(context);
    conv = new Converter(context, pr.unit);
    // The result block starts hidden when the nav_quest string is "0"; calculate sets the
    // visibility again after each change.
    bmiL.setVisibility(context.getString(R.string.nav_quest).equals("0") ? View.GONE : View.VISIBLE);
    update();
    return root;
  }

  public void update() {
    // Copies mData.getHeight() into the height field first, so the height dialog later opens on
    // the same value that is displayed here.
    mData.height = mData.getHeight();
    bmiWeight.setText(conv.getValWe(mData.weight, true));
    bmiHeight.setText(conv.getValLen(mData.getHeight(), true));
    calculate();
  }

  public void onWeightClick(View v) {
    new DialogW(context, conv.unit, mData.weight, new CalcBmiWeightResultListener(this), getString(R.string.am_weight));
  }

  void setClicks() {
    bmiWeight.setOnClickListener(new CalcBmiWeightClickListener(this));
    bmiHeight.setOnClickListener(new CalcBmiHeightClickListener(this));
  }
  public void onWeightSelected(float val) {
    if (mData == null) return;
    mData.weight = val;
    bmiWeight.setText(conv.getValWe(mData.weight, true));
    calculate();
  }

  public void onHeightClick(View v) {
    // Passes type 0 to DialogL; calc_fat uses 0, 1 and 2 for its height, talia and bedra dialogs.
    new DialogL(context, conv.unit, mData.height, new CalcBmiHeightResultListener(this), 0, getString(R.string.ap_height));
  }
  public void onHeightSelected(int val){
    if (mData == null) return;
    mData.height = val;
    // setHeight is called after the field is assigned, and the host activity is then told through
    // updateHeight(1), while calc_fat sends 0.
    mData.setHeight();
    bmiHeight.setText(conv.getValLen(mData.height, true));
    // The null check skips the call once the fragment is detached; while attached, the host must
    // be a Calculators activity, or the cast throws ClassCastException.
    if (getActivity() != null) ((Calculators) getActivity()).updateHeight(1);
    calculate();
  }

  private void calculate(){
    bmi.setText(mData.getBMI());
    // getBMIRange gives one index into the parallel arrays bmiStates, bmiRanges and
    // bmiStatesDescr; a negative value hides the block instead.
    int bmiRange = mData.getBMIRange();
    if (bmiRange >= 0) {
      bmiTitle.setText(getResources().getStringArray(R.array.bmiStates)[bmiRange]);
      // The bmiComment format string is filled with the BMI text, the range label and the
      // description, all taken at the same index.
      bmiComment.setText(String.format(getString(R.string.bmiComment), mData.getBMI(), getResources().getStringArray(R.array.bmiRanges)[bmiRange], getResources().getStringArray(R.array.bmiStatesDescr)[bmiRange]));
      // A category shows unless nav_quest is "0"; without one the block stays hidden.
      bmiL.setVisibility(!context.getString(R.string.nav_quest).equals("0") ? View.VISIBLE : View.GONE);
    } else {
      bmiL.setVisibility(View.GONE);
    }

  }
}

/*
 * Runs a body-fat calculator driven by three measurements: height, talia and bedra. Each field
 * rejects keyboard input; a click opens a DialogL with a type code of 0, 1 or 2, and the chosen
 * integer comes back through a result listener into MData. It is then redrawn through a Converter
 * in the unit from MParameters and triggers calcFatC. calcFatC shows the fat percentage and, when
 * getFatRange returns a category, a title and comment chosen by that index and by mData.sex.
 * onCreateView must create MData and the Converter before update runs, and the handlers use both
 * as well.
 */
package taltelin.mpress;

import android.content.Context;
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
import taltelin.mpress.classes.MData;
import taltelin.mpress.classes.MParameters;
import taltelin.mpress.helpers.Converter;

public class calc_fat extends Fragment {
  Context context;
  TextView fatComment;
  TextView fatTitle;
  LinearLayout fatL;
  EditText fatHeight,fatTalia,fatBedra;
  TextView fat;
  MData mData = null;
  Converter conv;

  public static calc_fat init(){
    return new calc_fat();
  }
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_calc_fat, container, false);

    this.context = getContext();
    fatTitle = root.findViewById(R.id.fatTitle);
    fatComment = root.findViewById(R.id.fatComment);
    fatL = root.findViewById(R.id.fatL);
    fatHeight = root.findViewById(R.id.fatHeight);
    fatTalia = root.findViewById(R.id.fatTalia);
    fatBedra = root.findViewById(R.id.fatBedra);
    fat = root.findViewById(R.id.fat);

    // mData exists before setClicks; the listeners reach it only after a click, but update at the
    // end of this method needs it and the Converter.
    mData = new MData(getContext());

    setClicks();

    MParameters pr = new MParameters(getContext());
    conv = new Converter(getContext(), pr.unit);

    fatHeight.setInputType(InputType.TYPE_NULL);
    fatTalia.setInputType(InputType.TYPE_NULL);
    fatBedra.setInputType(InputType.TYPE_NULL);
    // The result block starts hidden when the nav_quest string is "0"; calcFatC sets the
    // visibility again on every recalculation.
    fatL.setVisibility(context.getString(R.string.nav_quest).equals("0") ? View.GONE : View.VISIBLE);
    update();

    return root;
  }

  public void update(){
    // Syncs mData.height with getHeight() before drawing, so the height dialog opens on the shown
    // value; talia and bedra are drawn as mData already holds them.
    mData.height = mData.getHeight();
    fatHeight.setText(conv.getValLen(mData.getHeight(), true));
    fatTalia.setText(conv.getValLen(mData.talia, true));
    fatBedra.setText(conv.getValLen(mData.bedra, true));
    calcFatC();
  }

  public void calcFatC() {
    // The %% in the format gives a literal percent sign, so a getFAT() text of "23.5" is shown as
    // "23.5%".
    fat.setText(String.format("%s%%", mData.getFAT()));
    int fatRange = mData.getFatRange();
    // A negative range means no category: the block is hidden, and the title and comment keep
    // their previous text.
    if (fatRange < 0) {
      fatL.setVisibility(View.GONE);
    } else {
      // A category shows unless nav_quest is "0"; without one the block stays hidden.
      fatL.setVisibility(!context.getString(R.string.nav_quest).equals("0") ? View.VISIBLE : View.GONE);
      fatTitle.setText(getResources().getStringArray(R.array.fatStates)[fatRange]);
      // The range label comes from fatRangesMale when mData.sex is true and from fatRangesFemale
      // otherwise, indexed by the same fatRange as fatStates and fatStatesDescr.
      fatComment.setText(String.format(getString(R.string.fatComment), mData.getFAT(), getResources().getStringArray(mData.sex ? R.array.fatRangesMale : R.array.fatRangesFemale)[fatRange], getResources().getStringArray(R.array.fatStatesDescr)[fatRange]));
    }
  }

  public void onHeightClick(View v) {
    // Type 0 marks the height dialog; onTaliaClick and onBedraClick pass 1 and 2, with mData's
    // current value as the starting point.
    new DialogL(context, conv.unit, mData.height, new CalcFatHeightResultListener(this), 0, getString(R.string.ap_height));
  }
  public void onHeightSelected(int val) {
    mData.height = val;
    // setHeight follows the assignment, and the host is then told through updateHeight(0), the
    // code this fragment uses, while calc_bmi sends 1.
    mData.setHeight();
    fatHeight.setText(conv.getValLen(mData.height, true));
    if (getActivity() != null)
      ((Calculators) getActivity()).updateHeight(0);
    calcFatC();
  }
  public void onTaliaClick(View v) {
    new DialogL(context, conv.unit, mData.talia, new CalcFatTaliaResultListener(this), 1, getString(R.string.am_talia));
  }
  /**
   * Talia and bedra only update mData and their field; unlike height, they call no setter and
   * notify no activity.
   */
  public void onTaliaSelected(int val) {
    mData.talia = val;
    fatTalia.setText(conv.getValLen(mData.talia, true));
    calcFatC();
  }

  public void onBedraClick(View v) {
    new DialogL(context, conv.unit, mData.bedra, new CalcFatBedraResultListener(this), 2, getString(R.string.am_bedra));
  }
  public void onBedraSelected(int val) {
    mData.bedra = val;
    fatBedra.setText(conv.getValLen(mData.bedra, true));
    calcFatC();
  }

  /**
   * Each listener holds this fragment and forwards the tap to the matching onHeightClick,
   * onTaliaClick or onBedraClick method.
   */
  void setClicks() {
    fatHeight.setOnClickListener(new CalcFatHeightClickListener(this));
    fatTalia.setOnClickListener(new CalcFatTaliaClickListener(this));
    fatBedra.setOnClickListener(new CalcFatBedraClickListener(this));
  }

}

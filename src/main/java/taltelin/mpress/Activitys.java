/*
 * Lists 40 exercises and lets the user tick some, then start a training session with the ticked
 * ones. onViewCreated builds the ids 1 to 40 and attaches the adapter and the click listeners.
 * Each row shows the name, icon and difficulty of its id, and a toggle adds or removes that id in
 * listAct. After each toggle, setProgress animates the start button in or out and puts the
 * selection count in the title. The start button hands listAct to DialogSetTrain, and tapping a
 * row opens a swipe view over all ids at that position.
 */
package taltelin.mpress;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Locale;

import taltelin.mpress.classes.ComplexInfo;
import taltelin.mpress.classes.DialogSetTrain;
import taltelin.mpress.classes.mAData;
import taltelin.mpress.helpers.AnimateHelper;
import taltelin.mpress.helpers.Utils;

public class Activitys extends Fragment {

  Context cont;
  /**
   * Ids 1 to 40 in order, so list position p always shows id p+1.
   */
  ArrayList<Integer> exercises;
  /**
   * Selected ids in the order they were ticked; the adapter reads and edits it, and startTrain
   * passes it to the dialog.
   */
  ArrayList<Integer> listAct;
  @BindView(R.id.stList) ListView listView;
  @BindView(R.id.stExer) Button stExer;
  Unbinder unbinder;
  /**
   * Tracks whether stExer is expanded, so expand or collapse runs only when the state actually
   * changes.
   */
  boolean isVisible=false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_activitys, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Starts hidden; setProgress expands it once the first exercise is ticked.
    stExer.setVisibility(View.GONE);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    cont = getContext();
    exercises = new ArrayList<>();
    for (int i=1; i<=40; i++) exercises.add(i);
    listAct = new ArrayList<>();
    fillList();
    this.setHasOptionsMenu(true);
    stExer.setOnClickListener(new ActivitysViewClickListener(this));
  }

  void onStartClick(View v) {
    startTrain();
  }

  // Shows the start button and the selection count in the title while exercises are selected
  void setProgress(){
    // A null or empty selection collapses the button and shows the bare title.
    if (listAct == null || listAct.size() == 0) {
      if (isVisible) AnimateHelper.collapse(stExer);
      isVisible = false;
      setTitle(0);
    } else {
      if (!isVisible) AnimateHelper.expand(stExer);
      isVisible = true;
      setTitle(listAct.size());
    }
  }

  private void setTitle(int count) {
    // For example, count 3 gives the title plus " (3)", while 0 or less adds nothing; Locale.US
    // keeps the digits in ASCII form.
    if (getActivity() != null) getActivity().setTitle(cont.getString(R.string.lsExercises) + (count <= 0 ? "" : String.format(Locale.US, " (%d)", count)));
  }


  @Override
  public void onStart() {
    super.onStart();
    // Shows the title without a count even if items are ticked; the count returns on the next
    // setProgress call.
    if (getActivity() != null) getActivity().setTitle(cont.getString(R.string.lsExercises));
  }

  private void fillList() {
    listView.setAdapter(new CustomAdapter(cont));
    listView.setOnItemClickListener(new ActivitysItemClickListener(this));
    setProgress();
  }

  void onExerciseItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Hands over every exercise id through Utils.getStringFromList with a space separator,
    // together with the tapped position, so the swipe view can open on that row.
    SwipeViewOfExercises.Start(getActivity(), Utils.getStringFromList(this.exercises, " "), position, getString(R.string.lsExercises));
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }


  private void startTrain() {
    // Nothing happens when no exercise is ticked.
    if (!listAct.isEmpty())     new DialogSetTrain(getActivity(), listAct);
  }


  interface OnFragmentInteractionListener {    }

  static class ViewHolderActivitys {
    TextView loaName;
    ImageView loaIcon, loaChb, loaHard;
  }

  class CustomAdapter extends BaseAdapter {
    private Context mContext;
    CustomAdapter(Context c) {
      mContext = c;
    }

    @Override
    public int getCount() {
      return exercises.size();
    }

    @Override
    public Object getItem(int position) {
      // Rows are built from the position alone, so no item object is needed.
      return null;
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Position 0 maps to id 1, matching the contents of exercises.
      int mID = position + 1;
      ViewHolderActivitys viewHolder;
      if (convertView == null) {
        // The cast needs mContext to be an Activity.
        convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.list_of_activitys, parent, false);
        viewHolder = getViewHolder(convertView);
      } else  viewHolder = (ViewHolderActivitys) convertView.getTag();

      // Storing the id on the name view tells onCheckClick which exercise the row shows now, even
      // after recycling.
      viewHolder.loaName.setTag(mID);
      viewHolder.loaName.setText(mAData.getName(cont, mID));
      Glide.with(mContext)
          .load(mAData.getIcon(mContext, mID))
          .into(viewHolder.loaIcon);
      // Selection is recomputed from listAct on every bind, because a recycled row may still show
      // another id's state.
      viewHolder.loaChb.setSelected(listAct.contains(mID));
      viewHolder.loaChb.setImageResource(viewHolder.loaChb.isSelected() ? R.drawable.ic_check_yes : R.drawable.plus);
      viewHolder.loaChb.setOnClickListener(new ActivitysCustomAdapterClickListener(this, viewHolder));
      viewHolder.loaHard.setImageResource(ComplexInfo.getHardById(mAData.getMHard(mContext, mID)));
      return convertView;
    }

    void onCheckClick(ViewHolderActivitys viewHolder, View clicked) {
      viewHolder.loaChb.setSelected(!viewHolder.loaChb.isSelected());
      // Keeping the id boxed makes remove drop the element equal to the id; an int would remove by
      // index, so id 5 would remove the sixth entry.
      Integer ownid = (Integer) viewHolder.loaName.getTag();
      if (viewHolder.loaChb.isSelected()) listAct.add(ownid);
      else listAct.remove(ownid);
      viewHolder.loaChb.setImageResource(viewHolder.loaChb.isSelected() ? R.drawable.ic_check_yes : R.drawable.plus);
      setProgress();
    }

    private ViewHolderActivitys getViewHolder(View v) {
      ViewHolderActivitys holder = new ViewHolderActivitys();
      holder.loaName = v.findViewById(R.id.loaName);
      holder.loaIcon = v.findViewById(R.id.loaIcon);
      holder.loaChb = v.findViewById(R.id.loaChb);
      holder.loaHard = v.findViewById(R.id.loaHard);
      // Stored so later getView calls can get the holder back from convertView.
      v.setTag(holder);
      return holder;
    }
  }
}

/*
 * Binds DragItem rows to list_of_activitys views and reports stable ids, so rows can be reordered.
 * The constructor records each item's id against its starting index, and getItemId maps the item
 * now at a position back to that index. Each row's check image flips the item's selected flag and
 * calls the ClickResult callback.
 */
package taltelin.mpress.helpers.dragd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import taltelin.mpress.R;
import taltelin.mpress.SortTrainActivity;
import taltelin.mpress.helpers.DataHelper;

public class StableArrayAdapter extends ArrayAdapter<DragItem> {

    /**
     * Maps each item id to its index at construction; it is not updated afterwards, so it keeps
     * the original order.
     */
    private HashMap<Integer, Integer> mIdMap = new HashMap<>();
    private Context mContext;
    private ArrayList<DragItem> mCheeseList;
    private SortTrainActivity.ClickResult clickResult;

    public StableArrayAdapter(Context context, ArrayList<DragItem> objects, SortTrainActivity.ClickResult _clickResult) {
        super(context, R.layout.list_of_activitys, objects);
        mContext = context;
        mCheeseList = objects;
        clickResult = _clickResult;
        for (int i = 0; i < objects.size(); ++i) {
            mIdMap.put(objects.get(i).id, i);
        }
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions return -1 instead of reaching getItem.
        if (position < 0 || position >= mIdMap.size())
            return -1;
        Integer item = getItem(position).id;
        // Returns the item's original index, not its current position: if ids 7 and 9 started at 0
        // and 1 and were swapped, position 0 gives 1.
        return mIdMap.get(item);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DragItem rowItem = getItem(position);
        View v = convertView;
        // Inflates only when there is no recycled row to reuse.
        if (convertView == null) {
            LayoutInflater mInflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = mInflater.inflate(R.layout.list_of_activitys, null);
        }
        ((TextView) v.findViewById(R.id.loaID)).setText(String.valueOf(rowItem.id));
        ((TextView) v.findViewById(R.id.loaName)).setText(rowItem.name);
        ((ImageView) v.findViewById(R.id.loaIcon)).setImageResource(rowItem.img);
        final ImageView chb = v.findViewById(R.id.loaChb);
        chb.setSelected(rowItem.selected);
        chb.setImageResource(chb.isSelected() ? R.drawable.ic_check_yes : R.drawable.plus);
        chb.setOnClickListener(v1 -> {
            chb.setSelected(!chb.isSelected());
            // Stores the toggle in the item, so a later getView for this row restores it through
            // setSelected.
            mCheeseList.get(position).selected = chb.isSelected();
            clickResult.click(0);
            chb.setImageResource(chb.isSelected() ? R.drawable.ic_check_yes : R.drawable.plus);
        });
        ((ImageView) v.findViewById(R.id.loaHard)).setImageResource(DataHelper.getHardIcon(rowItem.hard));
        return v;
    }

}

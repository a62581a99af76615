/*
 * Lists the measurement records that have a weight, newest first, read from the tmeasures table
 * through a cursor the fragment keeps open until onDestroy. onCreateView opens the database, runs
 * the query and hands the cursor to CustomAdapterW; an empty result hides the list and shows a
 * no-data panel whose add button calls MainActivity.addMeasure. Tapping a row opens AddMeasure
 * with the record _id, which the adapter stores as the tag of the row's date view. The adapter
 * draws a month heading where the month changes and a trend arrow by comparing each row's weight
 * with the next, older row.
 */
package taltelin.mpress;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.Converter;
import taltelin.mpress.helpers.Utils;

public class WeightList extends Fragment {
    /**
     * Made in onCreateView; the adapter uses it to format weight and body values and the weight
     * unit suffix.
     */
    Converter converter;
    @BindView(R.id.fwlList)
    ListView fwlList;
    @BindView(R.id.fwlND)
    LinearLayout fwlND;
    Unbinder unbinder;
    /**
     * The helper, database and cursor belong to the fragment: they are replaced on each new view
     * and closed in onDestroy.
     */
    PDBHelper helper = null;
    SQLiteDatabase sqlDB = null;
    Cursor cursor = null;
    public static WeightList init(){
        return new WeightList();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_weight_list, container, false);
        unbinder = ButterKnife.bind(this, v);
        converter = new Converter(getContext());
        // A view made again for the same fragment first releases the last one's cursor and database.
        if (cursor != null) cursor.close();
        if (helper != null) helper.close();
        helper = new PDBHelper(getContext());
        sqlDB = helper.getReadableDatabase();
        // Blank and null weights are left out, and descending mdate puts the newest record at
        // position 0, so position + 1 is always the next older record.
        cursor = sqlDB.rawQuery("select _id, weight, mdate, gryd, bedra, talia from tmeasures where weight!=\"\" and weight is not null order by mdate desc", null);
        CustomAdapterW countryAdapter = new CustomAdapterW(getContext(), cursor);
        fwlList.setAdapter(countryAdapter);
        fwlList.setOnItemClickListener(new WeightListItemClickListener(this));
        // A null cursor keeps the list shown and the no-data panel hidden; a count of 0 swaps
        // them.
        fwlList.setVisibility(cursor == null || cursor.getCount() != 0 ?  View.VISIBLE : View.GONE);
        fwlND.setVisibility(cursor == null || cursor.getCount() != 0 ?  View.GONE : View.VISIBLE);
        if (cursor != null && cursor.getCount() == 0){
            // The add button is wired only when the panel is shown, that is, when the query
            // returned no rows.
            v.findViewById(R.id.fwlNDAdd).setOnClickListener(new WeightListClickListener(this));
        }
        return v;
    }

    void onWeightItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tag holds the record _id set in getView, boxed as an Integer and unboxed by the
        // cast; position and id are not used.
        AddMeasure.Start(getActivity(), (int) view.findViewById(R.id.listdate).getTag());
    }

    void onWeightButtonClick(View view) {
        // The host activity is cast to MainActivity, so this fragment relies on being shown inside
        // it.
        if (getActivity() != null) ((MainActivity) getActivity()).addMeasure();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view bindings are cleared here; the cursor stays open until the next
        // onCreateView replaces it or onDestroy closes it.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each close is wrapped separately, so a failed cursor close still lets the database and
        // helper close.
        try {
            if (cursor!=null) cursor.close();
        } catch (Exception ignored){}
        try {
            // sqlDB and helper are null when no view was ever made; the catch absorbs the
            // resulting exception.
            sqlDB.close();
            helper.close();
        } catch (Exception ignored){}
    }

    public class CustomAdapterW extends BaseAdapter {
        /**
         * mRowStates caches per position whether a row starts a month section; 0, the array
         * default, means not computed yet.
         */
        private static final int SECTIONED_STATE = 1;
        private static final int REGULAR_STATE = 2;
        private Context mContext;
        private Cursor mCursor;
        private int[] mRowStates;

        CustomAdapterW(Context c, Cursor cursor) {
            mContext = c;
            mCursor = cursor;
            // The array is sized once from the cursor count, which holds because this adapter
            // never gets another cursor.
            mRowStates = new int[getCount()];
        }

        @Override
        public int getCount() {
            return mCursor.getCount();
        }

        /**
         * getItem and getItemId return placeholders; the click handler reads the record id from
         * the date view's tag instead.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cursor is shared by all rows, so it must be moved to this row before any column
            // is read.
            mCursor.moveToPosition(position);
            ViewHolderWeight viewHolder;
            if (convertView == null) {
                convertView =((Activity)mContext).getLayoutInflater().inflate(R.layout.list_weight, parent, false);
                viewHolder = getViewHolder(convertView);
            } else {
                viewHolder = (ViewHolderWeight) convertView.getTag();
            }
            viewHolder.listdate.setTag(mCursor.getInt(mCursor.getColumnIndex("_id")));
            String lwstr = converter.getWeightString(mCursor.getString(mCursor.getColumnIndex("weight")));
            Calendar thisDate = Utils.getCalendarTime(mCursor.getString(mCursor.getColumnIndex("mdate")));
            viewHolder.listdate.setText(Utils.getDotDate(thisDate));
            viewHolder.listdof.setText(Utils.getDateLine(thisDate, "t"));
            viewHolder.listweight.setText(String.format("%s %s", lwstr, converter.getSufW()));
            // Measurements that are 0 or below show as "?" rather than a number.
            int lwgrydV = Converter.getClearedValueOfInt(mCursor.getString(mCursor.getColumnIndex("gryd")));
            int lwtaliaV = Converter.getClearedValueOfInt(mCursor.getString(mCursor.getColumnIndex("talia")));
            int lwbedraV = Converter.getClearedValueOfInt(mCursor.getString(mCursor.getColumnIndex("bedra")));
            viewHolder.lwChest.setText(lwgrydV > 0 ? converter.getValueEmpty(lwgrydV, true) :"?");
            viewHolder.lwWaist.setText(lwtaliaV > 0 ? converter.getValueEmpty(lwtaliaV, true) :"?");
            viewHolder.lwHips.setText(lwbedraV > 0 ? converter.getValueEmpty(lwbedraV, true) :"?");
            // The parameters row hides only when the three values sum to 0 or less, for example
            // when no measurement was entered.
            viewHolder.lwParameters.setVisibility(lwgrydV + lwtaliaV + lwbedraV > 0 ? View.VISIBLE : View.GONE);
            // a row starts a month section when its month differs from the previous row's
            boolean sectioned = false;
            int first = thisDate.get(Calendar.MONTH);
            // For rows dated 5 March, 2 March and 28 February, position 0 is sectioned as the
            // first row, position 1 is regular since both months match, and position 2 is
            // sectioned since the month changes; later scrolls reuse the cached result.
            switch (mRowStates[position]) {
                case SECTIONED_STATE:
                    sectioned = true;
                    break;
                case REGULAR_STATE:
                    sectioned = false;
                    break;
                default:
                    if (position == 0) {
                        sectioned = true;
                    } else {
                        // The previous row is read by moving the shared cursor away, and it is
                        // moved back afterwards so this row's reads stay correct.
                        mCursor.moveToPosition(position - 1);
                        try {
                            int last = Utils.getCalendarTime(mCursor.getString(mCursor.getColumnIndex("mdate"))).get(Calendar.MONTH);
                            if (first != last) {
                                sectioned = true;
                            }
                        } catch (Exception ignored){}
                        mCursor.moveToPosition(position);
                    }
                    mRowStates[position] = sectioned ? SECTIONED_STATE : REGULAR_STATE;
            }
            //arrows
            if (position + 1 < mCursor.getCount()) {
                // The next row is the older record; with an older 80 and a current 78, nextWeight
                // > curWeight and the row gets the down arrow in colorPrimaryDark.
                mCursor.moveToPosition(position + 1);
                float nextWeight = converter.getClearedValue(mCursor.getString(mCursor.getColumnIndex("weight")));
                mCursor.moveToPosition(position);
                float curWeight = converter.getClearedValue(mCursor.getString(mCursor.getColumnIndex("weight")));
                if (nextWeight > curWeight) {
                    viewHolder.listWeightArrow.setImageResource(R.drawable.arrow_bottom);
                    viewHolder.listweight.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
                }
                else if (nextWeight < curWeight) {
                    viewHolder.listWeightArrow.setImageResource(R.drawable.arrow_top);
                    viewHolder.listweight.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccentDark));
                }
                else {
                    viewHolder.listWeightArrow.setImageResource(R.drawable.arrow_equal);
                    viewHolder.listweight.setTextColor(ContextCompat.getColor(mContext, R.color.Headline));
                }
            } else {
                // The oldest row has nothing to compare with and always gets the down arrow and
                // its colour.
                viewHolder.listWeightArrow.setImageResource(R.drawable.arrow_bottom);
                viewHolder.listweight.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
            }

            //separator

            viewHolder.lwSeparator.setVisibility(sectioned?View.VISIBLE:View.GONE);
            if (sectioned) {
                // The pattern gives the full month name, a comma and the four-digit year in the
                // device's default locale.
                SimpleDateFormat format = new SimpleDateFormat("MMMM, yyyy", Locale.getDefault());
                viewHolder.lwSeparator.setText(format.format(thisDate.getTime()));
            }

            return convertView;
        }

        /**
         * The holder is built once per inflated row and stored as its tag, so recycled rows get it
         * back in getView without new findViewById calls.
         */
        private ViewHolderWeight getViewHolder(View row) {
            ViewHolderWeight weight = new ViewHolderWeight();
            weight.listdate =  row.findViewById(R.id.listdate);
            weight.listdof =  row.findViewById(R.id.listdof);
            weight.listweight =  row.findViewById(R.id.listweight);
            weight.lwChest =  row.findViewById(R.id.lwChest);
            weight.lwWaist =  row.findViewById(R.id.lwWaist);
            weight.lwParameters =  row.findViewById(R.id.lwParameters);
            weight.lwHips =  row.findViewById(R.id.lwHips);
            weight.listWeightArrow =  row.findViewById(R.id.listWeightArrow);
            weight.lwSeparator =  row.findViewById(R.id.lwSeparator);
            row.setTag(weight);
            return weight;
        }
    }
    /**
     * Static, so a holder keeps no reference to the fragment while rows are recycled.
     */
    static class ViewHolderWeight {
        TextView listdate, listdof, listweight, lwChest, lwWaist, lwHips, lwSeparator;
        ImageView listWeightArrow;
        LinearLayout lwParameters;
    }
}

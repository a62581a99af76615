/*
 * Shows every logged workout as a list, newest first, with a month header above the first row of
 * each month, or an empty-state panel with a start button when there are none. onCreateView opens
 * the database, runs one joined query and hands the cursor to CustomAdapterSp, which reads it row
 * by row as the list scrolls. The helper, database and cursor are fields because the adapter keeps
 * reading the cursor after onCreateView returns, and onDestroy closes them. A tap on a row opens
 * that workout by the row id that getView stored as a tag.
 */
package taltelin.mpress;

import android.annotation.SuppressLint;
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import taltelin.mpress.classes.Complex;
import taltelin.mpress.classes.ComplexInfo;
import taltelin.mpress.classes.MTrain;
import taltelin.mpress.db.PDBHelper;
import taltelin.mpress.helpers.Utils;

/**
 * The list and the empty-state panel are bound through ButterKnife in onCreateView and released in
 * onDestroyView.
 */
public class SportList extends Fragment {
    @BindView(R.id.fslList)
    ListView fslList;
    @BindView(R.id.fslND)
    LinearLayout fslND;
    Unbinder unbinder;
    /**
     * Shared by onCreateView, which opens them, and onDestroy, which closes them; the cursor must
     * stay open while the adapter reads from it.
     */
    PDBHelper helper = null;
    SQLiteDatabase sqlDB = null;
    Cursor cursor = null;

    public SportList() {
    }

    public static SportList init() {
        return new SportList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sport_list, container, false);
        unbinder = ButterKnife.bind(this, v);

        // A view made again for the same fragment first releases the last one's cursor and database.
        if (cursor != null) cursor.close();
        if (helper != null) helper.close();
        helper = new PDBHelper(getContext());
        sqlDB = helper.getReadableDatabase();
        // Each logged workout is left-joined to its program row and the program's complex, so a
        // workout with no program still appears. Missing level and cday become 0, and actids falls
        // back to the complex's act_ids when the workout has none.
        cursor = sqlDB.rawQuery(
                "select t1._id as _id, mdate, ldoing, case when actids is null then act_ids else actids end as actids, c_id, case when level is null then 0 else level end as level,  " +
                        " case when cday is null then 0 else cday end as cday, name, lcalory, ccid from tdcomplex t1 left outer join (" +
                        "select t1._id as _id, ccid, level, cday, act_ids, name from tcomplextrain t1 left join tcomplex t2 on t1.ccid = t2.cid)" +
                        " t2 on t1.c_id = t2._id order by mdate desc", null);
        CustomAdapterSp adapter = new CustomAdapterSp(getContext(), cursor);
        fslList.setAdapter(adapter);
        // Only one of the list and the empty-state panel is visible: the panel shows only when the
        // query returned zero rows.
        fslList.setVisibility((cursor != null && cursor.getCount() == 0) ? View.GONE : View.VISIBLE);
        fslND.setVisibility((cursor != null && cursor.getCount() == 0) ? View.VISIBLE : View.GONE);


        fslList.setOnItemClickListener(new SportListItemClickListener(this));
        // The start button is wired only in the empty state, the only case in which that panel is
        // visible.
        if (cursor != null && cursor.getCount() == 0)
            v.findViewById(R.id.fslNDStart).setOnClickListener(new SportListStartClickListener(this));
        return v;
    }

    void onWorkoutClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tag holds the workout's _id, stored by getView on this row, so the right
                    // workout opens even when the row view was recycled.
                    int trainId = (Integer) view.findViewById(R.id.lsDate).getTag();
                    ViewTrainDone.Start(getActivity(), trainId);
    }

    void onStartClick(View v) {
                // getActivity is null once the fragment is detached; the cast requires the
                // fragment to be hosted by MainActivity.
                if (getActivity() != null)
                    ((MainActivity) getActivity()).startWorkout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (cursor != null) cursor.close();
        } catch (Exception ignored) {
        }
        try {
            sqlDB.close();
            helper.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    static class ViewHolderSports {
        TextView lsDate;
        TextView lsseparator;
        TextView lsCalory;
        TextView lsCmp;
        TextView lsExer;
        TextView lsTimeD;
        ImageView lsIcon;
    }

    /**
     * Reads the cursor directly by position instead of copying rows; getCount is the cursor's row
     * count.
     */
    private class CustomAdapterSp extends BaseAdapter {
        private static final int SECTIONED_STATE = 1;
        private static final int REGULAR_STATE = 2;
        private Context mContext;
        private Cursor mCursor;
        /**
         * One entry per row, 0 while not yet worked out, then SECTIONED_STATE or REGULAR_STATE. It
         * is sized once, so the cursor must not change size afterwards.
         */
        private int[] mRowStates;

        CustomAdapterSp(Context context, Cursor cursor) {
            this.mContext = context;
            this.mCursor = cursor;
            this.mRowStates = new int[this.getCount()];
        }

        @Override
        public int getCount() {
            return mCursor.getCount();
        }

        @Override
        public Object getItem(int pos) {
            return null;
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @SuppressLint({"InflateParams", "DefaultLocale"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View currentListItem = convertView;
            ViewHolderSports holder;
            // A new row view gets a holder stored as its tag; a recycled one reuses the tag.
            if (currentListItem == null) {
                currentListItem = ((Activity) mContext).getLayoutInflater().inflate(taltelin.mpress.R.layout.list_sports, parent, false);
                holder = getViewHolder(currentListItem);
            } else {
                holder = (ViewHolderSports) currentListItem.getTag();
            }

            // The cursor is shared by all rows, so it must be moved to this row before any column
            // is read.
            mCursor.moveToPosition(position);

            holder.lsDate.setTag(mCursor.getInt(mCursor.getColumnIndex("_id")));
            Calendar cal = Utils.getCalendarTime(mCursor.getString(mCursor.getColumnIndex("mdate")));
            holder.lsDate.setText(String.format("%s %s", Utils.getDotDate(cal), Utils.getDateLine(cal, "t")));
            holder.lsCalory.setText(String.format(Locale.US, "%d", mCursor.getInt(mCursor.getColumnIndex("lcalory"))));
            // A negative c_id marks a workout with no program: it shows the custom-program label
            // and the icon for id -1.
            if (mCursor.getInt(mCursor.getColumnIndex("c_id")) < 0) { //simple
                holder.lsCmp.setText(taltelin.mpress.R.string.customProgram);
                holder.lsIcon.setImageResource(ComplexInfo.getSportListIconById(mContext, -1));
            } else {
                String cname;
                int cTrainDay = mCursor.getInt(mCursor.getColumnIndex("cday"));
                int cTrainLevel = mCursor.getInt(mCursor.getColumnIndex("level"));
                // Complexes with ccid up to 3 take their name from ComplexInfo; higher ids use the
                // name stored in tcomplex.
                if (mCursor.getInt(mCursor.getColumnIndex("ccid")) <= 3)
                    cname = ComplexInfo.getName(mContext, mCursor.getInt(mCursor.getColumnIndex("ccid")));
                else {
                    cname = mCursor.getString(mCursor.getColumnIndex("name"));
                }
                // A missing level or day (the query turns nulls into 0) or an empty name falls
                // back to the custom-program label.
                if (cTrainLevel <= 0 || cTrainDay <= 0 || (cname == null) ||  cname.equals("")) {
                    holder.lsCmp.setText(taltelin.mpress.R.string.customProgram);
                }else
                holder.lsCmp.setText(String.format(Locale.US, "%s, %d", cname, Complex.getFinalDay(cTrainLevel, cTrainDay)));
                holder.lsIcon.setImageResource(ComplexInfo.getSportListIconById(mContext, mCursor.getInt(mCursor.getColumnIndex("ccid"))));
            }

            String actIds = mCursor.getString(mCursor.getColumnIndex("actids"));
            // The count is the number of spaces plus one: "3 7 12" has length 6, and 4 without
            // spaces, so it shows 3.
            if (actIds == null || actIds.equals("")) holder.lsExer.setText("?");
            else
                holder.lsExer.setText(String.format(Locale.US, "%d", actIds.length() - actIds.replaceAll(" ", "").length() + 1));

            int doinTime = mCursor.getInt(mCursor.getColumnIndex("ldoing"));
            // A stored duration of 0 is replaced by an estimate computed from the exercise ids.
            if (doinTime == 0) {
                doinTime = MTrain.getTrainTime(mContext, actIds, 30, 10, 10, 1);
            }
            // Seconds as mm:ss, e.g. 125 gives "02:05"; minutes are not capped at 59.
            holder.lsTimeD.setText(String.format(Locale.US, "%02d:%02d", doinTime / 60, doinTime % 60));

            // Month section header; the state of each row is cached per position
            Calendar currCal = Utils.getCalendarTime(mCursor.getString(mCursor.getColumnIndex("mdate")));
            int currentMonth = currCal.get(Calendar.MONTH);
            int sectionState = mRowStates[position];
            boolean firstInSection = false;
            if (sectionState == SECTIONED_STATE) {
                firstInSection = true;
            } else if (sectionState != REGULAR_STATE) { // Only other possible state == NOT_SET
                if (position == 0) {
                    firstInSection = true;
                } else { // subsequent row, compare with the previous row's month
                    // Rows are sorted by date descending, so a month change against the row above
                    // means this row starts a new month.
                    mCursor.moveToPosition(position - 1);
                    int prevMonth = 0;
                    try {
                        prevMonth = Utils.getCalendarTime(mCursor.getString(mCursor.getColumnIndex("mdate"))).get(Calendar.MONTH);
                        if (currentMonth != prevMonth) {
                            firstInSection = true;
                        }
                    } catch (Exception e) {
                        firstInSection = false;
                    }
                    // Moves the cursor back so it points at this row again.
                    mCursor.moveToPosition(position);
                }
                // Cached so later scrolling reuses the decision without reading the row above
                // again.
                mRowStates[position] = (firstInSection ? SECTIONED_STATE : REGULAR_STATE);
            }
            if (firstInSection) {

                // The header shows the full month name and year in the device locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM, yyyy", Locale.getDefault());
                holder.lsseparator.setText(dateFormat.format(currCal.getTime()));
                holder.lsseparator.setVisibility(View.VISIBLE);
            } else {
                holder.lsseparator.setVisibility(View.GONE);
            }

            return currentListItem;
        }

        private ViewHolderSports getViewHolder(View v) {
            ViewHolderSports holder = new ViewHolderSports();
            holder.lsDate = v.findViewById(R.id.lsDate);
            holder.lsseparator = v.findViewById(R.id.lsseparator);
            holder.lsCalory = v.findViewById(R.id.lsCalory);
            holder.lsCmp = v.findViewById(R.id.lsCmp);
            holder.lsExer = v.findViewById(R.id.lsExer);
            holder.lsTimeD = v.findViewById(R.id.lsTimeD);
            holder.lsIcon = v.findViewById(R.id.lsIcon);
            v.setTag(holder);
            return holder;
        }
    }
}

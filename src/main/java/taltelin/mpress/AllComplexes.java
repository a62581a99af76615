package taltelin.mpress;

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
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Locale;

import taltelin.mpress.classes.Complex;
import taltelin.mpress.classes.ComplexAdd;
import taltelin.mpress.classes.ComplexInfo;
import taltelin.mpress.classes.DialogViewProgram;
import taltelin.mpress.db.PDBHelper;

/**
 * Lists the programs that are not deleted, with their progress and the active one marked; a tap
 * shows the program summary, a long press renames or deletes a user program.
 */
public class AllComplexes extends Fragment {

    Context cont;
    ListView aclList;
    ArrayList<Complex> complexes = new ArrayList<>();
    int activeComplex;

    public AllComplexes() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_complexes, container, false);
        cont = getContext();
        aclList = view.findViewById(R.id.aclList);
        aclList.setOnItemClickListener(new AllComplexesItemClickListener(this));
        aclList.setOnItemLongClickListener(new AllComplexesItemLongClickListener(this));
        view.findViewById(R.id.aclAdd).setOnClickListener(v -> ComplexAdd.createNameDialog(getActivity()));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) getActivity().setTitle(R.string.acl_title);
        update();
    }

    private void update() {
        complexes = new ArrayList<>();
        PDBHelper dbHelper = new PDBHelper(cont);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery("select cid from tcomplex where ifnull(deleted,0) = 0 order by cid", null);
        ArrayList<Integer> ids = new ArrayList<>();
        while (c.moveToNext()) ids.add(c.getInt(0));
        c.close();
        db.close();
        dbHelper.close();
        for (Integer cid : ids) complexes.add(new Complex(cont, cid));
        activeComplex = Complex.getActiveComplex(cont);
        aclList.setAdapter(new CustomAdapter());
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int cid = complexes.get(position).cid;
        DialogViewProgram.show(getActivity(), new AllComplexesShowComplexListener(this, cid), cid, Complex.getActiveComplex(cont));
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        int cid = complexes.get(position).cid;
        if (!Complex.isCreated(cid)) return false;
        ComplexAdd.createNameDialog(getActivity(), cid, new AllComplexesComplexUpdateListener(this));
        return true;
    }

    public void onShowComplex(Integer cid) {
        Complex.setActiveComplex(cont, cid);
        update();
    }

    public void onComplexUpdated() {
        update();
    }

    interface OnFragmentInteractionListener {    }

    class CustomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return complexes.size();
        }

        @Override
        public Object getItem(int position) {
            return complexes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return complexes.get(position).cid;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) v = LayoutInflater.from(cont).inflate(R.layout.list_all_complexes, parent, false);
            Complex complex = complexes.get(position);
            ((ImageView) v.findViewById(R.id.aclIcon)).setImageResource(ComplexInfo.getListIconById(cont, complex.cid));
            ((TextView) v.findViewById(R.id.aclName)).setText(complex.name);
            ((TextView) v.findViewById(R.id.aclDays)).setText(String.format(Locale.US, "%s %d/%d", cont.getString(R.string.lc_completed), complex.trainCntDone, complex.trainCnt));
            ((ImageView) v.findViewById(R.id.aclHard)).setImageResource(ComplexInfo.getHardById(complex.hard));
            v.findViewById(R.id.aclLocked).setVisibility(complex.payed == 1 ? View.VISIBLE : View.GONE);
            v.findViewById(R.id.aclActive).setVisibility(complex.cid == activeComplex ? View.VISIBLE : View.GONE);
            return v;
        }
    }
}

package taltelin.mpress;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import taltelin.mpress.classes.NotificationClass;
import taltelin.mpress.helpers.NotificationDialog;
import taltelin.mpress.helpers.Utils;

/**
 * The reminders list: one row per tnotif row, then an add row. A tap opens NotificationDialog for
 * that reminder (the add row for a new one), and the list reloads after a save or delete.
 */
public class NotificationsF extends Fragment {
    private ListView list;
    /**
     * Holds the same list the adapter shows, so a row position indexes straight into it. update()
     * replaces both together.
     */
    private ArrayList<Integer> ids = new ArrayList<>();

    public NotificationsF() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        list = view.findViewById(R.id.notifList);
        // The footer is added before any adapter is set, which older platform versions require. It
        // becomes the add row.
        list.addFooterView(inflater.inflate(R.layout.list_notif_add, list, false));
        list.setOnItemClickListener(new NotificationsFItemClickListener(this));
        update();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(R.string.settingsNotifTitle);
    }

    /**
     * The footer position equals ids.size(). For example, 3 reminders put the add row at position
     * 3, so the dialog gets -1 instead of an id.
     */
    void onNotificationClick(AdapterView adapterView, View view, int position, long id) {
        // The add row comes after the reminders, so its position is past the last id.
        NotificationDialog.init(getActivity(), position < ids.size() ? ids.get(position) : -1, new NotificationsResultListener(this));
    }

    public void update() {
        ids = NotificationClass.getNotif(getActivity());
        // Each reload sets a fresh adapter over the new list rather than refreshing the old one,
        // so ids and the rows never drift apart.
        list.setAdapter(new NotifAdapter(getActivity(), ids));
    }

    private static class NotifAdapter extends ArrayAdapter<Integer> {
        NotifAdapter(Context context, ArrayList<Integer> ids) {
            super(context, R.layout.list_notif, ids);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Recycled rows are reused, so every field below must be set on each call.
            View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.list_notif, parent, false);
            // The context must be an Activity, which holds while the fragment builds the adapter
            // from getActivity().
            NotificationClass nc = new NotificationClass((Activity) getContext(), getItem(position));
            ((TextView) row.findViewById(R.id.lnName)).setText(nc.name);
            ((TextView) row.findViewById(R.id.lnTime)).setText(Utils.getDateLine(nc.time, "t"));
            String days = getContext().getString(R.string.settingsNotifDaily);
            // Any repeatType other than 2 keeps the daily label. For 2, dof index i lines up with
            // weekday name i, for i from 0 to 6.
            if (nc.repeatType == 2) {
                ArrayList<String> names = new ArrayList<>();
                ArrayList<String> w = Utils.getWeekDays();
                for (int i = 0; i < 7; i++) if (nc.dof.get(i)) names.add(w.get(i));
                days = Utils.getStringFromList(names, ", ");
            }
            ((TextView) row.findViewById(R.id.lnDays)).setText(days);
            return row;
        }
    }
}

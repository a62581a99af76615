/*
 * Fills the container ss with one tile per exercise id. Each tile shows the icon from MActivity, a
 * seconds label and a repeats label, and a label is hidden when its value is zero. Every tile
 * hides its ssNext view except the last one. Tapping a tile starts SwipeViewOfExercises with the
 * whole id list and that tile's index. Nothing changes when the context, the list or the container
 * is null, or when the list is empty.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import taltelin.mpress.R;
import taltelin.mpress.SwipeViewOfExercises;
import taltelin.mpress.helpers.Utils;

public class ShowSpinner {

    public static void show(final Activity context, ArrayList<Integer> ids, LinearLayout ss, int repeats, int repeatsD, int sec, String typeTraining) {
        if (context == null || ids == null || ids.size() == 0 || ss == null) return;
        ss.removeAllViews();
        // The joined id list is built once and shared by all tiles, so every tile opens the same
        // sequence and only the start index differs.
        String toStart = Utils.getStringFromList(ids, " ");
        for (int i = 0; i < ids.size(); i++) {
            final int p = i;
            MActivity activity = new MActivity(context, ids.get(i));
            View item = LayoutInflater.from(context).inflate(R.layout.show_spinner, null);
            if(sec == 0) item.findViewById(R.id.sspT1).setVisibility(View.GONE);
            // The repeats label is hidden only when both counts are zero; when repeats is 0 it
            // shows repeatsD, so repeats 0 and repeatsD 12 display 12.
            if(repeatsD == 0 && repeats == 0) item.findViewById(R.id.sspT2).setVisibility(View.GONE);
            ((TextView) item.findViewById(R.id.sspT1)).setText(String.format(Locale.US, "%d %s", sec, context.getResources().getString(R.string.ShowSpinnerSec)));
            ((TextView) item.findViewById(R.id.sspT2)).setText(String.format(Locale.US, "%d %s", repeats == 0 ? repeatsD : repeats, context.getResources().getString(R.string.ShowSpinnerSec)));
            ((ImageView) item.findViewById(R.id.sspI1)).setImageResource(activity.icon);
            if (i == ids.size() - 1) item.findViewById(R.id.ssNext).setVisibility(View.GONE);
            // p holds a per-tile copy of i for the listener.
            item.findViewById(R.id.sspL).setOnClickListener(new ShowSpinnerTileClickListener(context, toStart, p, typeTraining));
            ss.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }

    }

    /**
     * p is the index into the space-separated list toStart at which SwipeViewOfExercises begins.
     */
    static void onTileClick(Activity context, String toStart, int p, String typeTraining, View v) {
        SwipeViewOfExercises.Start(context, toStart, p, typeTraining);
    }
}

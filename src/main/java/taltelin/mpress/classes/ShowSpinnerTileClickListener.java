/*
 * Adapts a tile click to ShowSpinner.onTileClick, forwarding the activity, exercise id string,
 * tile position and training type captured at construction.
 */
package taltelin.mpress.classes;

import android.app.Activity;
import android.view.View;

public final class ShowSpinnerTileClickListener implements View.OnClickListener {
    private final Activity activity;
    private final String exerciseIds;
    /**
     * Fixed per listener, so each tile needs its own instance to report its own position.
     */
    private final int position;
    private final String typeTraining;

    public ShowSpinnerTileClickListener(Activity activity, String exerciseIds, int position, String typeTraining) {
        this.activity = activity;
        this.exerciseIds = exerciseIds;
        this.position = position;
        this.typeTraining = typeTraining;
    }

    @Override
    public final void onClick(View view) {
        ShowSpinner.onTileClick(this.activity, this.exerciseIds, this.position, this.typeTraining, view);
    }
}

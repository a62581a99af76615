package taltelin.mpress.classes;

import android.view.View;
import android.widget.TextView;

/**
 * Every click is handed to the static handler; this class itself does no arithmetic or text
 * update.
 */
public final class DialogSetTimeMinusClickListener implements View.OnClickListener {
    /**
     * The array is shared with the dialog's other listeners; the int stays fixed once this
     * listener is created.
     */
    private final Integer[] result;
    private final int minTime;
    private final TextView timeText;

    public DialogSetTimeMinusClickListener(Integer[] result, int minTime, TextView timeText) {
        this.result = result;
        this.minTime = minTime;
        this.timeText = timeText;
    }

    @Override
    public final void onClick(View view) {
        // The captured bound and label are passed after the shared array, in constructor order.
        DialogSetTime.onMinusClick(this.result, this.minTime, this.timeText, view);
    }
}

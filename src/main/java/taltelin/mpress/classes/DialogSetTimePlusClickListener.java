/*
 * Click handler that passes the time array, the upper bound and the label to the static
 * DialogSetTime.onPlusClick.
 */
package taltelin.mpress.classes;

import android.view.View;
import android.widget.TextView;

public final class DialogSetTimePlusClickListener implements View.OnClickListener {
    private final Integer[] result;
    /**
     * Fixed at construction, so the bound stays the same for every click on this listener.
     */
    private final int maxTime;
    private final TextView timeText;

    public DialogSetTimePlusClickListener(Integer[] result, int maxTime, TextView timeText) {
        this.result = result;
        this.maxTime = maxTime;
        this.timeText = timeText;
    }

    @Override
    public final void onClick(View view) {
        DialogSetTime.onPlusClick(this.result, this.maxTime, this.timeText, view);
    }
}

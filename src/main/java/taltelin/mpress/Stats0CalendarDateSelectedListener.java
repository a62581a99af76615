/*
 * Adapts the calendar widget's selection callback to Stats0 by forwarding every selection, along
 * with the decorator fixed at construction, to onCalendarDateSelected.
 */
package taltelin.mpress;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

/**
 * Opens the workout of the selected calendar day when that day is one the decorator marks.
 */
public final class Stats0CalendarDateSelectedListener implements OnDateSelectedListener {
    private final Stats0 stats;
    private final Stats0.EventDecorator decorator;

    public Stats0CalendarDateSelectedListener(Stats0 stats, Stats0.EventDecorator decorator) {
        this.stats = stats;
        this.decorator = decorator;
    }

    @Override
    public final void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // The selected flag is passed through unchanged, so deselections reach Stats0 as well and
        // any filtering happens there.
        this.stats.onCalendarDateSelected(this.decorator, widget, date, selected);
    }
}

package taltelin.mpress;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

/**
 * Date-selection listener that captures the decorator built for the calendar, so the same
 * decorator instance reaches the handler on every selection.
 */
public final class Stats0CalendarDateSelectedListener implements OnDateSelectedListener {
    private final Stats0 f$0;
    private final Stats0.EventDecorator f$1;

    public Stats0CalendarDateSelectedListener(Stats0 stats, Stats0.EventDecorator decorator) {
        this.f$0 = stats;
        this.f$1 = decorator;
    }

    @Override
    public final void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Passes the decorator first, then the widget, date and selected flag as the calendar
        // reports them.
        this.f$0._lambda$setCalendar$0$Stats0(this.f$1, widget, date, selected);
    }
}

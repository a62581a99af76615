package taltelin.mpress;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import taltelin.mpress.classes.MParameters;

/**
 * Date-set listener that keeps the calendar and parameters captured when it was built, so a chosen
 * date is applied to those exact objects.
 */
public final class _$$Lambda$PreferenceInfoF$IUilCHHm5xggUP8xDr_hwSikPYU implements DatePickerDialog.OnDateSetListener {
    private final PreferenceInfoF f$0;
    private final Calendar f$1;
    private final MParameters f$2;

    public _$$Lambda$PreferenceInfoF$IUilCHHm5xggUP8xDr_hwSikPYU(PreferenceInfoF fragment, Calendar calendar, MParameters parameters) {
        this.f$0 = fragment;
        this.f$1 = calendar;
        this.f$2 = parameters;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // Month arrives as the date picker delivers it, zero-based, and is forwarded unchanged
        // along with year and day.
        this.f$0._lambda$null$3$PreferenceInfoF(this.f$1, this.f$2, picker, year, month, dayOfMonth);
    }
}

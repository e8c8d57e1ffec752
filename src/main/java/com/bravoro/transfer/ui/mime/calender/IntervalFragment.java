/*
 * Counts the whole days between two dates picked by the user. pickDate writes each dialog's choice
 * into startDate or endDate, and the calculate branch reads both. The result comes from dayNumber,
 * which turns each date into a day count in UTC. Because of that, the time of day and summer-time
 * shifts never change the count.
 */
package com.bravoro.transfer.ui.mime.calender;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.bravoro.transfer.databinding.FraIntervalBinding;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.ActivityPresenter;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.utils.ToastUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Interval page: the number of days from the start date to the end date. An end date before the
 * start date is refused.
 */
public class IntervalFragment extends BaseFragment<FraIntervalBinding, ActivityPresenter> {
    /**
     * 86,400,000 milliseconds, the exact length of every day in UTC.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Both dates start at the current moment, so calculating before any pick gives 0 days.
     */
    private final Calendar startDate = Calendar.getInstance();
    private final Calendar endDate = Calendar.getInstance();

    public static IntervalFragment newInstance() {
        return new IntervalFragment();
    }

    @Override
    public void initView() {
        binding.txtStartDate.setText(dateFormat.format(startDate.getTime()));
        binding.txtEndDate.setText(dateFormat.format(endDate.getTime()));
    }

    @Override
    public void bindEvent() {
        binding.startDatePick.setOnClickListener(this::onClickCallback);
        binding.endDatePick.setOnClickListener(this::onClickCallback);
        binding.calculate.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.start_date_pick:
                pickDate(startDate, binding.txtStartDate);
                break;
            case R.id.end_date_pick:
                pickDate(endDate, binding.txtEndDate);
                break;
            case R.id.calculate:
                // For example, the same date on both sides gives 0, and consecutive dates give 1.
                long days = dayNumber(endDate) - dayNumber(startDate);
                if (days < 0) {
                    ToastUtils2.show("结束日期不能早于开始日期");
                    return;
                }
                binding.txtResultDate.setText(days + "天");
                break;
        }
    }

    /**
     * Writes the picked year, month and day into the given Calendar in place. That Calendar is the
     * state that the calculate branch later reads.
     */
    private void pickDate(Calendar date, TextView show) {
        new DatePickerDialog(mContext, (picker, year, month, day) -> {
            date.set(year, month, day);
            show.setText(dateFormat.format(date.getTime()));
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Days since 1970-01-01 of the calendar's date, counted in UTC so that summer time cannot
     * shorten or lengthen a day.
     */
    private static long dayNumber(Calendar date) {
        // A new calendar starts at the current time. The clear below resets it so that only the
        // copied date counts.
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // Resets the hour, minute, second and millisecond to zero. Without it, the current time of
        // day would leak into the millisecond value.
        utc.clear();
        utc.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Midnight UTC is always an exact multiple of DAY_MILLIS, so the division is exact even
        // for dates before 1970. For example, the day after the epoch gives 86,400,000 /
        // DAY_MILLIS = 1.
        return utc.getTimeInMillis() / DAY_MILLIS;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_interval;
    }
}

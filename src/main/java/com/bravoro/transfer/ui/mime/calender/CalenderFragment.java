/*
 * Adds a whole number of days to a picked start date and shows the resulting date and its weekday.
 * startDate is the only state, and the date dialog changes it in place. Each calculation works on
 * a copy, so repeated taps with different day counts all start from the same date.
 */
package com.bravoro.transfer.ui.mime.calender;

import android.app.DatePickerDialog;
import android.view.View;

import com.bravoro.transfer.databinding.FraCalenderBinding;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.ActivityPresenter;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.utils.ToastUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date page: a start date plus the number of days entered (a negative number counts back) gives
 * the end date and its weekday.
 */
public class CalenderFragment extends BaseFragment<FraCalenderBinding, ActivityPresenter> {
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final SimpleDateFormat weekFormat = new SimpleDateFormat("EEEE", Locale.CHINA);
    /**
     * Starts at the current moment. Picking a date sets only the year, month and day, so the time
     * of day stays as it was.
     */
    private final Calendar startDate = Calendar.getInstance();

    public static CalenderFragment newInstance() {
        return new CalenderFragment();
    }

    @Override
    public void initView() {
        binding.txtStartDate.setText(dateFormat.format(startDate.getTime()));
    }

    @Override
    public void bindEvent() {
        binding.datePick.setOnClickListener(this::onClickCallback);
        binding.calculate.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.date_pick:
                // DatePickerDialog uses zero-based months, the same as Calendar.MONTH, so the
                // values pass through unshifted both ways.
                new DatePickerDialog(mContext, (picker, year, month, day) -> {
                    startDate.set(year, month, day);
                    binding.txtStartDate.setText(dateFormat.format(startDate.getTime()));
                }, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                        startDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.calculate:
                calculate();
                break;
        }
    }

    private void calculate() {
        int days;
        try {
            // Accepts a leading minus or plus sign. Empty text, non-digits or a number outside the
            // int range throw, and the user sees the toast instead of a result.
            days = Integer.parseInt(binding.editDays.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils2.show("请输入天数");
            return;
        }
        // Cloned so that adding days never moves startDate itself.
        Calendar endDate = (Calendar) startDate.clone();
        // add carries over into the next month and year. For example, the 30th of a 31-day month
        // plus 3 days gives the 2nd of the next month, and minus 31 days lands in the month
        // before.
        endDate.add(Calendar.DAY_OF_MONTH, days);
        binding.txtEndDate.setText(dateFormat.format(endDate.getTime()));
        // The full weekday name of the end date, using the Chinese locale.
        binding.txtResultDate.setText(weekFormat.format(endDate.getTime()));
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_calender;
    }
}

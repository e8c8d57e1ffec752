/*
 * Checks CalenderCalculateActivity's two pages: one adds days to a date, the other counts the days
 * between two dates. Dates are picked in the DatePickerDialog that each row opens, and results are
 * read back from the page's views. A fresh activity is built before each test.
 */
package com.bravoro.transfer.ui.mime.calender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lhzzbl.hchjzs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalenderCalculateActivityTest {
    private CalenderCalculateActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(CalenderCalculateActivity.class).setup().get();
    }

    /**
     * Fragments come in the manager's order: 0 is the date-plus-days page and 1 is the interval
     * page.
     */
    private Fragment page(int index) {
        return activity.getSupportFragmentManager().getFragments().get(index);
    }

    /** Taps the row, sets the date in the picker that opens and confirms it. */
    private static void pick(View page, int rowId, int year, int month, int day) {
        page.findViewById(rowId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so pick takes months 1-12 and subtracts one.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void calculate(View page, String days) {
        ((EditText) page.findViewById(R.id.edit_days)).setText(days);
        // No looper idle follows, so the tests expect the results to be set during the click
        // itself.
        page.findViewById(R.id.calculate).performClick();
    }

    @Test
    public void dateAddsDaysAcrossMonthAndYearEnds() {
        assertFalse(page(0).isHidden());
        assertTrue(page(1).isHidden());
        View page = page(0).requireView();

        pick(page, R.id.date_pick, 2023, 12, 20);
        assertEquals("2023-12-20", text(page, R.id.txt_start_date));
        calculate(page, "15");
        // 20 Dec 2023 plus 15 days runs 11 days to 31 Dec and 4 more to 4 Jan 2024, a Thursday,
        // which is shown as the weekday.
        assertEquals("2024-01-04", text(page, R.id.txt_end_date));
        assertEquals("星期四", text(page, R.id.txt_result_date));
        calculate(page, "-20");
        // Going back 20 days from 20 Dec lands on 30 Nov.
        assertEquals("2023-11-30", text(page, R.id.txt_end_date));

        pick(page, R.id.date_pick, 2024, 2, 28);
        calculate(page, "2");
        // 2024 is a leap year, so 28 Feb plus 2 days passes 29 Feb and gives 1 Mar.
        assertEquals("2024-03-01", text(page, R.id.txt_end_date));

        // No number of days: a hint, and the last result stays.
        calculate(page, "");
        assertEquals("请输入天数", ShadowToast.getTextOfLatestToast());
        assertEquals("2024-03-01", text(page, R.id.txt_end_date));
    }

    @Test
    public void intervalCountsDaysAndRefusesAnEndBeforeTheStart() {
        // The interval tab hides page 0 and shows page 1.
        activity.findViewById(R.id.txt_interval).performClick();
        assertTrue(page(0).isHidden());
        assertFalse(page(1).isHidden());
        View page = page(1).requireView();

        pick(page, R.id.start_date_pick, 2024, 1, 1);
        pick(page, R.id.end_date_pick, 2024, 3, 1);
        assertEquals("2024-01-01", text(page, R.id.txt_start_date));
        assertEquals("2024-03-01", text(page, R.id.txt_end_date));
        page.findViewById(R.id.calculate).performClick();
        // The 31 days of January plus the 29 of leap-year February give 60.
        assertEquals("60天", text(page, R.id.txt_result_date));

        pick(page, R.id.start_date_pick, 2023, 1, 1);
        pick(page, R.id.end_date_pick, 2023, 3, 1);
        page.findViewById(R.id.calculate).performClick();
        // In 2023 February has 28 days, so 31 + 28 = 59.
        assertEquals("59天", text(page, R.id.txt_result_date));

        pick(page, R.id.end_date_pick, 2023, 1, 1);
        page.findViewById(R.id.calculate).performClick();
        // Equal start and end dates give 0.
        assertEquals("0天", text(page, R.id.txt_result_date));

        pick(page, R.id.start_date_pick, 2023, 1, 2);
        page.findViewById(R.id.calculate).performClick();
        // A start after the end is refused with a toast, and the last result stays.
        assertEquals("结束日期不能早于开始日期", ShadowToast.getTextOfLatestToast());
        assertEquals("0天", text(page, R.id.txt_result_date));

        // The calendar tab switches back to page 0.
        activity.findViewById(R.id.txt_calender).performClick();
        assertFalse(page(0).isHidden());
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks the unit converter end to end through its screens. Each test opens the category list,
 * taps a category and starts the converter from the intent that the list fires. It then drives the
 * on-screen keypad and the two unit spinners and reads back the input and result text views. The
 * expected values are the typed amount converted from the first spinner's unit to the second's.
 */
package com.bravoro.transfer.ui.mime.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lhzzbl.hchjzs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnitConversionActivityTest {

    /** Taps the category on the list screen and starts the converter it asks for. */
    private static UnitConverterChildActivity open(int categoryId) {
        UnitConversionActivity list = Robolectric.buildActivity(UnitConversionActivity.class).setup().get();
        list.findViewById(categoryId).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(UnitConverterChildActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UnitConverterChildActivity.class, next).setup().get();
    }

    /**
     * Clicks keypad keys in the given order, one click per id, with nothing run between them.
     */
    private static void type(UnitConverterChildActivity converter, int... keys) {
        for (int key : keys) {
            converter.findViewById(key).performClick();
        }
    }

    private static String text(UnitConverterChildActivity converter, int id) {
        return ((TextView) converter.findViewById(id)).getText().toString();
    }

    /** Picks a unit in the spinner's list; the list leaves out the unit now chosen. */
    private static void choose(UnitConverterChildActivity converter, int spinnerId, String unit) {
        MaterialSpinner spinner = converter.findViewById(spinnerId);
        // Stays -1 when the unit is not in the items, so the click below lands on no real row and
        // the assertion after it fails.
        int row = -1;
        for (int i = 0; i < spinner.getItems().size(); i++) {
            if (spinner.getItems().get(i).toString().equals(unit)) {
                // Rows after the chosen unit sit one place higher in the shown list. With items
                // [A, B, C] and A selected (index 0), picking C (i = 2) clicks row 1.
                row = i > spinner.getSelectedIndex() ? i - 1 : i;
            }
        }
        spinner.getListView().performItemClick(null, row, row);
        assertEquals(unit, spinner.getText().toString());
    }

    @Test
    public void lengthConvertsAsTypedAndAgainOnANewUnit() {
        UnitConverterChildActivity converter = open(R.id.txt_length);
        assertEquals("长度", text(converter, R.id.tv_title));
        assertEquals("千米", text(converter, R.id.sp1));
        assertEquals("米", text(converter, R.id.sp2));
        type(converter, R.id.txt_1, R.id.txt_point, R.id.txt_5);
        assertEquals("1.5", text(converter, R.id.txt_origin));
        // 1.5 km is 1500 m.
        assertEquals("1500", text(converter, R.id.txt_target));
        choose(converter, R.id.sp2, "英尺");
        // 1500 m / 0.3048 m per foot = 4921.259843.
        assertEquals("4921.259843", text(converter, R.id.txt_target));
        choose(converter, R.id.sp1, "海里");
        // 1.5 nautical miles is 2778 m, and 2778 / 0.3048 = 9114.173228. Changing the source unit
        // converts the amount again without retyping it.
        assertEquals("9114.173228", text(converter, R.id.txt_target));
        converter.findViewById(R.id.iv_back).performClick();
        assertTrue(converter.isFinishing());
    }

    @Test
    public void otherCategoriesUseTheirOwnTables() {
        UnitConverterChildActivity temperature = open(R.id.txt_temperature);
        assertEquals("华氏度", text(temperature, R.id.sp2));
        type(temperature, R.id.txt_1, R.id.txt_0, R.id.txt_0);
        // 100 °C is 212 °F. Each change of spinner below converts the same typed 100 again.
        assertEquals("212", text(temperature, R.id.txt_target));
        choose(temperature, R.id.sp2, "开尔文");
        assertEquals("373.15", text(temperature, R.id.txt_target));
        choose(temperature, R.id.sp1, "华氏度");
        // 100 °F in kelvin is (100 - 32) × 5/9 + 273.15 = 310.9277778.
        assertEquals("310.9277778", text(temperature, R.id.txt_target));

        UnitConverterChildActivity weight = open(R.id.txt_weight);
        choose(weight, R.id.sp1, "磅");
        type(weight, R.id.txt_2);
        // 2 × 0.45359237 = 0.90718474, the pound's weight in kilograms.
        assertEquals("0.90718474", text(weight, R.id.txt_target));

        UnitConverterChildActivity area = open(R.id.txt_space);
        choose(area, R.id.sp1, "公顷");
        choose(area, R.id.sp2, "亩");
        type(area, R.id.txt_3);
        // 1 hectare is 15 mu, so 3 hectares give 45.
        assertEquals("45", text(area, R.id.txt_target));
    }

    @Test
    public void keypadAllowsOnePointDeletesAndShowsNothingWhenEmpty() {
        UnitConverterChildActivity converter = open(R.id.txt_length);
        // A leading point shows as "0.". The second point is ignored, so the keys give "0.52", and
        // 0.52 km is 520 m.
        type(converter, R.id.txt_point, R.id.txt_5, R.id.txt_point, R.id.txt_2);
        assertEquals("0.52", text(converter, R.id.txt_origin));
        assertEquals("520", text(converter, R.id.txt_target));
        type(converter, R.id.txt_fork);
        assertEquals("0.5", text(converter, R.id.txt_origin));
        // Two more deletes from "0.5" leave "0" and not an empty field, and the result follows it
        // to "0".
        type(converter, R.id.txt_fork, R.id.txt_fork);
        assertEquals("0", text(converter, R.id.txt_origin));
        assertEquals("0", text(converter, R.id.txt_target));
        // The typed 7 takes the place of the lone "0" and is not appended to it.
        type(converter, R.id.txt_7);
        assertEquals("7", text(converter, R.id.txt_origin));
        type(converter, R.id.txt_fork, R.id.txt_fork);
        // Two deletes from "7" empty the field, and the result shows nothing instead of a number.
        assertEquals("", text(converter, R.id.txt_origin));
        assertEquals("", text(converter, R.id.txt_target));
    }
}

/*
 * Converts a number typed on an on-screen keypad between two units of one category. initView picks
 * the table from the extra and fills both spinners. Every keypad tap edits the string input and
 * then calls convert. A change on either spinner calls convert as well. Linear categories go
 * through a common base unit. Temperature goes through Celsius because its scales have offsets.
 */
package com.bravoro.transfer.ui.mime.conversion;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravoro.transfer.databinding.ActivityUnitConverterChildBinding;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.ActivityPresenter;
import com.viterbi.common.base.BaseActivity;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Arrays;

/**
 * Converter of one category (extra "type", the index into TABLES): the keypad types the number in
 * the unit of sp1, and it is shown converted to the unit of sp2.
 */
public class UnitConverterChildActivity extends BaseActivity<ActivityUnitConverterChildBinding, ActivityPresenter> {
    /**
     * Key shared with UnitConversionActivity, which puts the category index under it.
     */
    public static final String EXTRA_TYPE = "type";

    // Each table lists a category's units with their size in the first-named base unit.
    private static final Unit[] LENGTH = {          // metre
            new Unit("千米", 1000), new Unit("米", 1), new Unit("分米", 0.1),
            new Unit("厘米", 0.01), new Unit("毫米", 0.001), new Unit("微米", 1e-6),
            new Unit("纳米", 1e-9), new Unit("英里", 1609.344), new Unit("码", 0.9144),
            new Unit("英尺", 0.3048), new Unit("英寸", 0.0254), new Unit("海里", 1852)};
    /**
     * The value 10000.0 / 15 is about 666.67 square metres. It is written as a division to keep
     * full double precision.
     */
    private static final Unit[] AREA = {            // square metre
            new Unit("平方千米", 1e6), new Unit("公顷", 1e4), new Unit("公亩", 100),
            new Unit("平方米", 1), new Unit("平方分米", 0.01), new Unit("平方厘米", 1e-4),
            new Unit("平方毫米", 1e-6), new Unit("亩", 10000.0 / 15),
            new Unit("英亩", 4046.8564224), new Unit("平方英里", 2589988.110336),
            new Unit("平方码", 0.83612736), new Unit("平方英尺", 0.09290304),
            new Unit("平方英寸", 6.4516e-4)};
    private static final Unit[] VOLUME = {          // cubic metre
            new Unit("立方米", 1), new Unit("立方分米", 1e-3), new Unit("立方厘米", 1e-6),
            new Unit("立方毫米", 1e-9), new Unit("升", 1e-3), new Unit("毫升", 1e-6),
            new Unit("立方码", 0.764554857984), new Unit("立方英尺", 0.028316846592),
            new Unit("立方英寸", 1.6387064e-5), new Unit("美制加仑", 3.785411784e-3),
            new Unit("英制加仑", 4.54609e-3)};
    /**
     * Binary multiples, each 1024 times the one before. A bit is an eighth of a byte.
     */
    private static final Unit[] CAPACITY = {        // byte
            new Unit("比特", 0.125), new Unit("字节", 1), new Unit("KB", 1024),
            new Unit("MB", 1048576), new Unit("GB", 1073741824.0),
            new Unit("TB", 1099511627776.0), new Unit("PB", 1125899906842624.0)};
    private static final Unit[] WEIGHT = {          // kilogram
            new Unit("吨", 1000), new Unit("千克", 1), new Unit("克", 1e-3),
            new Unit("毫克", 1e-6), new Unit("斤", 0.5), new Unit("两", 0.05),
            new Unit("磅", 0.45359237), new Unit("盎司", 0.028349523125),
            new Unit("克拉", 2e-4), new Unit("英吨", 1016.0469088), new Unit("美吨", 907.18474)};
    /**
     * The factors here are never read. convert picks the formula path by comparing the table's
     * identity.
     */
    private static final Unit[] TEMPERATURE = {     // by formula, see toCelsius and fromCelsius
            new Unit("摄氏度", 0), new Unit("华氏度", 0), new Unit("开尔文", 0),
            new Unit("兰氏度", 0)};
    private static final Unit[] SPEED = {           // metre per second
            new Unit("米/秒", 1), new Unit("千米/时", 1 / 3.6), new Unit("千米/秒", 1000),
            new Unit("英里/时", 0.44704), new Unit("节", 1852 / 3600.0),
            new Unit("英尺/秒", 0.3048), new Unit("英寸/秒", 0.0254)};
    private static final Unit[] TIME = {            // second
            new Unit("年", 31536000), new Unit("周", 604800), new Unit("天", 86400),
            new Unit("小时", 3600), new Unit("分钟", 60), new Unit("秒", 1),
            new Unit("毫秒", 1e-3), new Unit("微秒", 1e-6), new Unit("纳秒", 1e-9)};
    private static final Unit[] PRESSURE = {        // pascal
            new Unit("帕", 1), new Unit("百帕", 100), new Unit("千帕", 1e3),
            new Unit("兆帕", 1e6), new Unit("标准大气压", 101325), new Unit("巴", 1e5),
            new Unit("毫巴", 100), new Unit("毫米汞柱", 133.322387415),
            new Unit("磅力/平方英寸", 6894.757293168),
            new Unit("千克力/平方厘米", 98066.5)};
    private static final Unit[] POWER = {           // watt
            new Unit("瓦", 1), new Unit("千瓦", 1e3), new Unit("兆瓦", 1e6),
            new Unit("英制马力", 745.69987158227), new Unit("米制马力", 735.49875),
            new Unit("千卡/时", 1.163), new Unit("英热单位/时", 0.29307107)};
    private static final Unit[] DENSITY = {         // kilogram per cubic metre
            new Unit("千克/立方米", 1), new Unit("克/立方厘米", 1000), new Unit("克/升", 1),
            new Unit("毫克/升", 1e-3), new Unit("磅/立方英尺", 16.018463373960138),
            new Unit("磅/立方英寸", 27679.904710203125)};
    private static final Unit[] FORCE = {           // newton
            new Unit("牛", 1), new Unit("千牛", 1e3), new Unit("千克力", 9.80665),
            new Unit("克力", 9.80665e-3), new Unit("吨力", 9806.65),
            new Unit("磅力", 4.4482216152605), new Unit("达因", 1e-5)};

    /**
     * In the order of the categories on UnitConversionActivity.
     */
    private static final Unit[][] TABLES = {LENGTH, AREA, VOLUME, CAPACITY, WEIGHT, TEMPERATURE,
            SPEED, TIME, PRESSURE, POWER, DENSITY, FORCE};
    private static final String[] TITLES = {"长度", "面积", "体积", "容量", "重量", "温度", "速度",
            "时间", "压力", "功率", "密度", "力"};

    /**
     * The chosen table. convert compares it by reference with TEMPERATURE.
     */
    private Unit[] units;
    private TextView[] digits;
    /**
     * The typed number as text. It is either empty or a string that Double.parseDouble accepts,
     * such as "0.", "12" or "3.5".
     */
    private String input = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_unit_converter_child);
    }

    @Override
    public void initView() {
        // A missing extra falls back to the first table. A value outside 0 to 11 throws when
        // TABLES is indexed.
        int type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        units = TABLES[type];
        binding.toolbar1.tvTitle.setText(TITLES[type]);
        binding.sp1.setItems(Arrays.asList(units));
        binding.sp2.setItems(Arrays.asList(units));
        // Defaults to converting from the first unit to the second. Every table has at least four
        // units, so index 1 always exists.
        binding.sp1.setSelectedIndex(0);
        binding.sp2.setSelectedIndex(1);
        // input is still empty here, so this only clears both displays.
        convert();
    }

    @Override
    public void bindEvent() {
        digits = new TextView[]{binding.txt0, binding.txt1, binding.txt2, binding.txt3,
                binding.txt4, binding.txt5, binding.txt6, binding.txt7, binding.txt8, binding.txt9};
        for (TextView digit : digits) {
            digit.setOnClickListener(this::onClickCallback);
        }
        binding.txtPoint.setOnClickListener(this::onClickCallback);
        binding.txtFork.setOnClickListener(this::onClickCallback);
        binding.toolbar1.ivBack.setOnClickListener(v -> finish());
        binding.sp1.setOnItemSelectedListener((view, position, id, item) -> convert());
        binding.sp2.setOnItemSelectedListener((view, position, id, item) -> convert());
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.txt_point:
                // One decimal point at most; on an empty input it starts "0.".
                if (input.contains(".")) {
                    return;
                }
                // Backspacing "0." later leaves "0", which the digit branch then replaces.
                input = input.isEmpty() ? "0." : input + ".";
                break;
            case R.id.txt_fork:
                if (input.isEmpty()) {
                    return;
                }
                // Deletes the last character. "1.5" becomes "1." and then "1".
                input = input.substring(0, input.length() - 1);
                break;
            default:
                // Only the ten digit views reach this branch. Their position in digits, txt0 to
                // txt9, is the digit itself, so a tap on txt7 appends "7".
                String digit = String.valueOf(Arrays.asList(digits).indexOf(v));
                // A leading zero is replaced rather than kept, so "0" then "5" gives "5".
                input = input.equals("0") ? digit : input + digit;
                break;
        }
        convert();
    }

    /**
     * Shows the input and its conversion; an empty input shows nothing on either side.
     */
    private void convert() {
        binding.txtOrigin.setText(input);
        if (input.isEmpty()) {
            binding.txtTarget.setText("");
            return;
        }
        // Cannot fail, because input is only built from digits and at most one point. A trailing
        // point, as in "5.", parses as 5.0.
        double value = Double.parseDouble(input);
        int from = binding.sp1.getSelectedIndex();
        int to = binding.sp2.getSelectedIndex();
        double result;
        if (units == TEMPERATURE) {
            result = fromCelsius(toCelsius(value, from), to);
        } else {
            // The value is first turned into base units by multiplying by its factor, then into
            // the target unit by dividing by the target's factor. For example, 2 千米 to 米 gives 2 ×
            // 1000 / 1 = 2000. Three 英尺 to 英寸 gives 3 × 0.3048 / 0.0254, about 36.
            result = value * units[from].factor / units[to].factor;
        }
        // Ten significant digits hide the binary rounding of the factors.
        binding.txtTarget.setText(BigDecimal.valueOf(result).round(new MathContext(10))
                .stripTrailingZeros().toPlainString());
    }

    /**
     * The indices follow the TEMPERATURE table: 1 Fahrenheit, 2 Kelvin, 3 Rankine, and anything
     * else Celsius. For example, 212 Fahrenheit gives (212 − 32) × 5 / 9 = 100.
     */
    private static double toCelsius(double value, int unit) {
        switch (unit) {
            case 1:
                return (value - 32) * 5 / 9;
            case 2:
                return value - 273.15;
            case 3:
                return (value - 491.67) * 5 / 9;
            default:
                return value;
        }
    }

    /**
     * The inverse of toCelsius with the same indices. For example, 0 °C gives 273.15 Kelvin and (0
     * + 273.15) × 9 / 5 = 491.67 Rankine.
     */
    private static double fromCelsius(double celsius, int unit) {
        switch (unit) {
            case 1:
                return celsius * 9 / 5 + 32;
            case 2:
                return celsius + 273.15;
            case 3:
                return (celsius + 273.15) * 9 / 5;
            default:
                return celsius;
        }
    }

    /**
     * A unit of a category; the spinners show its name.
     */
    private static final class Unit {
        final String name;
        /**
         * The unit's size in the category's base unit. It is unused for temperature.
         */
        final double factor;

        Unit(String name, double factor) {
            this.name = name;
            this.factor = factor;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}

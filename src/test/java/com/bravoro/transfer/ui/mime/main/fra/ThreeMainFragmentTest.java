/*
 * Tests the third main tab. The battery level is set before the activity is created, so the page
 * reads the preset value when it is built. The test then checks the percent text, the device name
 * and the two arcs of the progress ring, using a recording canvas. Each tool in the list is
 * clicked in turn and must start its own screen.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoro.transfer.ui.mime.automatic.TrademarkEditActivity;
import com.bravoro.transfer.ui.mime.calender.CalenderCalculateActivity;
import com.bravoro.transfer.ui.mime.conversion.UnitConversionActivity;
import com.bravoro.transfer.ui.mime.main.MainActivity;
import com.lhzzbl.hchjzs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class ThreeMainFragmentTest {

    @Test
    public void showsBatteryRingAndModelAndOpensEachTool() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        BatteryManager battery = (BatteryManager) controller.get().getSystemService(Context.BATTERY_SERVICE);
        // Set before setup(), because the page reads the capacity when it is created, and a later
        // change would not reach the text or the ring.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57);
        MainActivity activity = controller.setup().get();
        activity.findViewById(R.id.tv_tab_three).performClick();
        // Runs the work posted by the tab switch, so the third page's view exists and has been
        // laid out.
        shadowOf(Looper.getMainLooper()).idle();
        View page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ThreeMainFragment) {
                page = fragment.getView();
            }
        }

        assertEquals("57%", ((TextView) page.findViewById(R.id.tv_progress_show)).getText().toString());
        assertEquals(Build.BRAND + " " + Build.MODEL,
                ((TextView) page.findViewById(R.id.tv_phone_name)).getText().toString());

        // The ring: a full background ring 32 wide, then a 57% arc 30 wide from twelve o'clock.
        View ring = page.findViewById(R.id.circleProgressView);
        // Draws the ring into a bitmap canvas so the shadow canvas records each arc call in order.
        Canvas canvas = new Canvas(Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888));
        ring.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        assertEquals(2, drawn.getArcPaintHistoryCount());
        assertEquals(360f, drawn.getDrawnArc(0).sweepAngle, 0f);
        assertEquals(32f, drawn.getDrawnArc(0).paint.getStrokeWidth(), 0f);
        assertEquals(-90f, drawn.getDrawnArc(1).startAngle, 0f);
        // 57% of 360° is 57 × 3.6 = 205.2°, compared within 0.01 because of float error.
        assertEquals(57 * 3.6f, drawn.getDrawnArc(1).sweepAngle, 0.01f);
        assertEquals(30f, drawn.getDrawnArc(1).paint.getStrokeWidth(), 0f);

        RecyclerView tools = page.findViewById(R.id.rv_help_show);
        Class<?>[] screens = {TrademarkEditActivity.class, CalenderCalculateActivity.class, UnitConversionActivity.class};
        assertEquals(screens.length, tools.getAdapter().getItemCount());
        // The tools are clicked in adapter order, and each click must start the screen at the same
        // index in screens.
        for (int i = 0; i < screens.length; i++) {
            tools.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

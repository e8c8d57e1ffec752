package com.bravoro.transfer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.bravoro.transfer.ui.mime.launcher.LauncherActivity;
import com.viterbi.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: does the host's part of a start. It launches LauncherActivity as
 * Android would, waits out the countdown, taps agree in the consent dialog, starts the activity
 * that the launcher asks for, prints which activity shows and writes a PNG of its window to
 * target/start.png. Not part of the test run (run it with -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Waits at most six seconds and stops early once the consent dialog shows or the launcher
        // finishes.
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end && ShadowDialog.getLatestDialog() == null && !launcher.isFinishing()) {
            // Each pass runs the main-looper work that is due, then sleeps 50 ms of wall time
            // before checking again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog means consent was not asked within the wait, so nothing is tapped.
        if (dialog != null) {
            dialog.findViewById(R.id.tv_permissions_agree).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The launcher must have started an activity by now; otherwise next is null and the run
        // fails at the next line.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // Robolectric only records the start, so the requested activity is built here from the
        // same intent.
        Activity shown = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Showing: " + shown.getClass().getName() + " (launcher finished: " + launcher.isFinishing() + ")");

        View window = shown.getWindow().getDecorView();
        // The size comes from the laid-out decor view, which the 360x640 dp qualifiers fix.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window drawn to " + png.getAbsolutePath());
    }
}

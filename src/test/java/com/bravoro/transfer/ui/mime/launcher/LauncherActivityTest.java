/*
 * Tests the launcher's consent flow. After a countdown, the launcher either shows a consent dialog
 * or goes straight to the main screen once consent has been given. The tests poll the main looper
 * until the dialog appears or the launcher finishes. They then press the dialog's links and its
 * agree and refuse buttons, and check which screen, if any, is started.
 */
package com.bravoro.transfer.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.bravoro.transfer.ui.mime.main.MainActivity;
import com.viterbi.common.R;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /** Runs the main looper until the two-second countdown has ended and the launcher has acted. */
    static void waitPastCountdown(LauncherActivity activity) throws InterruptedException {
        // Gives up after six seconds of real time, so a launcher that never acts makes the tests
        // fail instead of hang.
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end && ShadowDialog.getLatestDialog() == null
                && !activity.isFinishing()) {
            // Idling and then sleeping 50 ms lets tasks that the countdown posts as wall time
            // passes get run. The loop stops as soon as a dialog appears or the activity finishes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static LauncherActivity launch() throws InterruptedException {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        waitPastCountdown(controller.get());
        return controller.get();
    }

    @Test
    public void agreeOpensMainAndASecondLaunchSkipsTheDialog() throws InterruptedException {
        LauncherActivity first = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("consent dialog", dialog);
        dialog.findViewById(R.id.tv_permissions_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());

        // Clears the first dialog from the shadow record, so the null check below can only pass if
        // the second launch shows none.
        ShadowDialog.reset();
        LauncherActivity second = launch();
        // The agree press in the first launch is remembered, so this launch skips the dialog and
        // moves straight on.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void linksOpenTheTermsAndRefuseEndsTheApp() throws InterruptedException {
        LauncherActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_permissions_privacy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        // The link passes the page type as the enum constant's name in the "type" extra.
        assertEquals(UserPrivacyOrAgreementActivity.PageType.privacy.name(), privacy.getStringExtra("type"));
        dialog.findViewById(R.id.tv_permissions_agreement).performClick();
        assertEquals(UserPrivacyOrAgreementActivity.PageType.agreement.name(),
                shadowOf(activity).getNextStartedActivity().getStringExtra("type"));

        dialog.findViewById(R.id.tv_permissions_refuse).performClick();
        // Refuse finishes the launcher without starting the main screen or any other screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

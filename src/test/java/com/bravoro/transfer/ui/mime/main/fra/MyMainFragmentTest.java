/*
 * Tests the mine page reached from the main screen. Each row is clicked, and the started intent or
 * the shown dialog message is checked. The personal recommendation switch is shown to keep its
 * state across new main screens. VIP status lives in a singleton, so it is reset after each test
 * to keep one test from affecting the next.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravoro.transfer.common.App;
import com.bravoro.transfer.ui.mime.main.MainActivity;
import com.lhzzbl.hchjzs.R;
import com.viterbi.basecore.VipManager;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.baseUi.feedback.FeedbackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {

    /** Starts the main screen and goes to the mine page the way the tabs do. */
    private static View openMine(MainActivity activity) {
        // Switches pages by calling the activity's own method instead of clicking, then returns
        // the view of the first MyMainFragment whose view is shown.
        activity.toMine();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyMainFragment) {
                assertTrue(fragment.getView().isShown());
                return fragment.getView();
            }
        }
        throw new AssertionError("no mine page");
    }

    private static Intent tap(MainActivity activity, View page, int rowId) {
        page.findViewById(rowId).performClick();
        // Returns the next intent not yet taken from the shadow's queue, so each call sees the
        // screen started by the click just before it.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Reads the latest dialog's standard message text view, which only works for dialogs that
        // use that view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @After
    public void tearDown() {
        // The VIP flag is set on a shared instance, so without this the next test would start as a
        // member.
        VipManager.getInstance().setVip(false);
    }

    @Test
    public void rowsOpenWhatTheyName() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = openMine(activity);

        Intent agreement = tap(activity, page, R.id.ll_mine_tiaokuan);
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("agreement", agreement.getStringExtra("type"));
        assertEquals("互传换机助手", agreement.getStringExtra("replayAppName"));

        Intent privacy = tap(activity, page, R.id.ll_mine_yinsi);
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.privacyPolicyUrl, privacy.getStringExtra("app_privacy"));

        Intent message = tap(activity, page, R.id.ll_mine_message);
        assertEquals(FeedbackActivity.class.getName(), message.getComponent().getClassName());

        page.findViewById(R.id.ll_mine_about_us).performClick();
        assertEquals("应用名称：互传换机助手\n版本：1.2\n公司：样例软件工作室", dialogMessage());

        page.findViewById(R.id.ll_vip).performClick();
        assertEquals("未开通会员", dialogMessage());
        // The same row gives a different message once the shared VIP flag is set, so the message
        // is worked out on each click.
        VipManager.getInstance().setVip(true);
        page.findViewById(R.id.ll_vip).performClick();
        assertEquals("已开通会员", dialogMessage());
    }

    @Test
    public void personalRecommendationSwitchSurvivesAReopen() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Switch personal = openMine(first).findViewById(R.id.st_gxh);
        // The switch starts on when nothing has been saved.
        assertTrue(personal.isChecked());
        personal.performClick();
        assertFalse(personal.isChecked());
        first.finish();

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        Switch reopened = openMine(second).findViewById(R.id.st_gxh);
        // A new MainActivity reads back the off state, so the value is stored outside the
        // activity.
        assertFalse(reopened.isChecked());
        reopened.performClick();

        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Turning the switch back on is also saved, not only the first change to off.
        assertTrue(((Switch) openMine(third).findViewById(R.id.st_gxh)).isChecked());
    }
}

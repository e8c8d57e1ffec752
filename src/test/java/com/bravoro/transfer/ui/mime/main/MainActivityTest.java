/*
 * Checks that the bottom tabs of the main screen switch fragments, taking the visible fragment to
 * be the first one that is not hidden. It also checks that the mine button on the third tab's page
 * shows the mine page and clears that tab's selected state.
 */
package com.bravoro.transfer.ui.mime.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.bravoro.transfer.ui.mime.main.fra.MyMainFragment;
import com.bravoro.transfer.ui.mime.main.fra.OneMainFragment;
import com.bravoro.transfer.ui.mime.main.fra.ThreeMainFragment;
import com.bravoro.transfer.ui.mime.main.fra.TwoMainFragment;
import com.lhzzbl.hchjzs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the first fragment the manager lists that is not hidden, or null when all are
     * hidden. The test relies on the tabs hiding every page except one.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    private static void assertShows(MainActivity activity, Class<?> type) {
        Fragment fragment = shown(activity);
        // A null fragment fails here, with the expected class name as the message.
        assertTrue(type.getSimpleName(), type.isInstance(fragment));
        assertTrue(fragment.getView().isShown());
    }

    @Test
    public void tabsSwitchAndToMineShowsTheMinePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertShows(activity, OneMainFragment.class);
        activity.findViewById(R.id.tv_tab_two).performClick();
        assertShows(activity, TwoMainFragment.class);
        activity.findViewById(R.id.tv_tab_three).performClick();
        assertShows(activity, ThreeMainFragment.class);
        assertTrue(activity.findViewById(R.id.tv_tab_three).isSelected());

        // The mine button sits inside the third tab's page, not in the activity's tab bar.
        shown(activity).getView().findViewById(R.id.iv_mine).performClick();
        assertShows(activity, MyMainFragment.class);
        assertFalse(activity.findViewById(R.id.tv_tab_three).isSelected());
        activity.findViewById(R.id.tv_tab_one).performClick();
        assertShows(activity, OneMainFragment.class);
    }
}

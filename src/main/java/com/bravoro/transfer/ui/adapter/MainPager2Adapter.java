/*
 * Serves a fixed list of fragments as the pages of a ViewPager2. The page count and each page come
 * straight from the list that is passed in.
 */
package com.bravoro.transfer.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of a ViewPager2, one fragment each, in the order of the list.
 */
public class MainPager2Adapter extends FragmentStateAdapter {

    private final List<Fragment> fragmentList;

    public MainPager2Adapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance at that position. The position must lie within 0 to size
        // minus 1.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        // Read from the list on every call, so the list and the pager must change together.
        return fragmentList.size();
    }
}

/*
 * Hosts four fragments in one container. All four are added hidden at start, and switching hides
 * the current one and shows the chosen one. showFragment is the single switching path: the three
 * tab clicks and toMine all go through it. It keeps current and the tabs' selected state in step.
 */
package com.bravoro.transfer.ui.mime.main;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bravoro.transfer.databinding.ActivityMainBinding;
import com.bravoro.transfer.ui.mime.main.fra.MyMainFragment;
import com.bravoro.transfer.ui.mime.main.fra.OneMainFragment;
import com.bravoro.transfer.ui.mime.main.fra.ThreeMainFragment;
import com.bravoro.transfer.ui.mime.main.fra.TwoMainFragment;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.ActivityPresenter;
import com.viterbi.common.base.BaseActivity;

/**
 * The main screen: the three tabs of the bottom bar and the mine page, which toMine() shows.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, ActivityPresenter> {
    /**
     * Indices 0 to 2 belong to the tabs and 3 to the mine page; current is null until the first
     * showFragment.
     */
    private Fragment[] fragments;
    private Fragment current;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        fragments = new Fragment[]{OneMainFragment.newInstance(), TwoMainFragment.newInstance(),
                ThreeMainFragment.newInstance(), MyMainFragment.newInstance()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // Adding every fragment once and only toggling visibility keeps each one's state
            // across switches instead of recreating it.
            transaction.add(R.id.container, fragment).hide(fragment);
        }
        // commitNow runs synchronously, so the fragments are attached before showFragment starts
        // its own transaction.
        transaction.commitNow();
        showFragment(0);
    }

    @Override
    public void bindEvent() {
        binding.tvTabOne.setOnClickListener(this::onClickCallback);
        binding.tvTabTwo.setOnClickListener(this::onClickCallback);
        binding.tvTabThree.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_one:
                showFragment(0);
                break;
            case R.id.tv_tab_two:
                showFragment(1);
                break;
            case R.id.tv_tab_three:
                showFragment(2);
                break;
        }
    }

    public void toMine() {
        // The mine page is reached only through this method, as no tab click maps to index 3.
        showFragment(3);
    }

    private void showFragment(int index) {
        Fragment target = fragments[index];
        // Selecting the page already shown does nothing.
        if (target == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // current is null only on the first call, when there is nothing to hide.
        if (current != null) {
            transaction.hide(current);
        }
        transaction.show(target).commitNow();
        current = target;
        // For index 3 all three tabs end up unselected.
        binding.tvTabOne.setSelected(index == 0);
        binding.tvTabTwo.setSelected(index == 1);
        binding.tvTabThree.setSelected(index == 2);
    }
}

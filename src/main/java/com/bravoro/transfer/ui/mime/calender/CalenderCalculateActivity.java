/*
 * Hosts two date pages in one container and switches between them by hiding and showing them, not
 * replacing them. Both fragments stay alive, so each keeps its picked dates and results when the
 * user switches tabs. initView adds both pages and then shows the first one. Each tap on a tab
 * calls showPage with that page's index.
 */
package com.bravoro.transfer.ui.mime.calender;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bravoro.transfer.databinding.ActivityCalenderCalculateBinding;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.ActivityPresenter;
import com.viterbi.common.base.BaseActivity;

/**
 * Date calculation: one page adds days to a date, the other counts the days between two dates.
 * The tabs switch between the two pages.
 */
public class CalenderCalculateActivity extends BaseActivity<ActivityCalenderCalculateBinding, ActivityPresenter> {
    /**
     * Index 0 is the add-days page and index 1 is the interval page. These are the indices that
     * showPage and the tab handlers use.
     */
    private Fragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_calender_calculate);
    }

    @Override
    public void initView() {
        fragments = new Fragment[]{CalenderFragment.newInstance(), IntervalFragment.newInstance()};
        // Both pages are added at once and committed synchronously, so they exist before showPage
        // hides one of them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragments[0])
                .add(R.id.container, fragments[1])
                .commitNow();
        showPage(0);
    }

    @Override
    public void bindEvent() {
        binding.imgBack.setOnClickListener(this::onClickCallback);
        binding.txtCalender.setOnClickListener(this::onClickCallback);
        binding.txtInterval.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_calender:
                showPage(0);
                break;
            case R.id.txt_interval:
                showPage(1);
                break;
        }
    }

    private void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every page except the chosen one is hidden. An index outside 0 to 1 would hide both
        // pages.
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        // Applied at once, so the visible page and the tab highlight below change together.
        transaction.commitNow();
        binding.txtCalender.setSelected(index == 0);
        binding.txtInterval.setSelected(index == 1);
    }
}

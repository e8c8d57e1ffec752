/*
 * Loads a stored list of history entries off the main thread and shows it in a vertical
 * RecyclerView. initView builds the adapter on the empty historyInfo list, attaches it, and then
 * calls initData. The read runs on the io scheduler, and the result comes back on the main thread
 * to the adapter and the empty-state view.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravoro.transfer.databinding.FraMainOneFile1Binding;
import com.bravoro.transfer.entitys.HistoryListInfo;
import com.bravoro.transfer.ui.adapter.MainHistoryListAdapter;
import com.bravoro.transfer.utils.TjqUtil;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.ActivityPresenter;
import com.viterbi.common.base.BaseFragment;

import io.paperdb.Paper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the sent 图片 history stored under "HistoryListInfoFile1" and hides the empty-state
 * background once at least one entry is loaded.
 */
public class OneFile1MainFragment extends BaseFragment<FraMainOneFile1Binding, ActivityPresenter> {
    private MainHistoryListAdapter mainHistoryListAdapter;
    /**
     * Starts empty so the adapter has a list before the read finishes; it is replaced by the
     * loaded list.
     */
    private List<HistoryListInfo> historyInfo = new ArrayList<>();

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }
    private void initData() {
        Observable.create(emitter -> {
            // Paper returns the given empty list when nothing is stored under the key, so a first
            // run shows no rows.
            List<HistoryListInfo> list = Paper.book().read(TjqUtil.HISTORY_KEY_1, new ArrayList<>());
            emitter.onNext(list);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objects -> {
                    // The cast is unchecked because the Observable is created without a type.
                    historyInfo = (List<HistoryListInfo>) objects;
                    mainHistoryListAdapter.addAllAndClear(historyInfo);
                    // The background is only ever hidden here, never shown again by this class.
                    if (historyInfo.size() > 0) {
                        binding.clBackground1.setVisibility(View.GONE);
                    }
                });
    }
    public static OneFile1MainFragment newInstance() {
        return new OneFile1MainFragment();
    }
    @Override
    public void initView() {
        mainHistoryListAdapter = new MainHistoryListAdapter(mContext, historyInfo, R.layout.select_hitory_info);
        binding.rvHistoryList1.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvHistoryList1.setAdapter(mainHistoryListAdapter);
        // The adapter must exist before this call, because the result callback uses it.
        initData();
    }
    @Override
    public void onClickCallback(View view) {
    }
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one_file1;
    }
}

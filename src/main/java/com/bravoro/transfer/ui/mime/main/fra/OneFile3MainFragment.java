/*
 * Reads a saved list of PhoneNameInfo entries from Paper storage under TjqUtil.HISTORY_KEY_3 on an
 * IO thread, sets every entry's select value to 0, and hands the list to the main thread. There it
 * replaces the contents of the RecyclerView adapter and hides clBackground3 once at least one
 * entry exists. initView must create the adapter before calling initData, because the subscriber
 * writes into that adapter. A long press on a row shows a toast with the row's position and name.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravoro.transfer.databinding.FraMainOneFile3Binding;
import com.bravoro.transfer.entitys.PhoneNameInfo;
import com.bravoro.transfer.ui.adapter.MainHistoryList3Adapter;
import com.bravoro.transfer.utils.TjqUtil;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.ActivityPresenter;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.utils.ToastUtils2;

import io.paperdb.Paper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OneFile3MainFragment extends BaseFragment<FraMainOneFile3Binding, ActivityPresenter> {
    private MainHistoryList3Adapter mainHistoryListAdapter;
    /**
     * Starts as an empty list so the adapter built in initView has a non-null list; initData later
     * points this field at the loaded list, and the long-click lambda reads the field at click
     * time, so it sees the new list.
     */
    private List<PhoneNameInfo> contactInfo = new ArrayList<>();

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }
    private void initData() {
         Observable.create(emitter -> {
            // When nothing is stored under the key, Paper returns the supplied empty ArrayList, so
            // on first launch the loop runs zero times and an empty list is emitted.
            List<PhoneNameInfo> list = Paper.book().read(TjqUtil.HISTORY_KEY_3, new ArrayList<>());
            for (int i = 0; i < list.size(); i++) {
                // Sets each loaded entry's select value to 0 before display, so whatever select
                // value was saved is not carried onto the screen.
                list.get(i).setSelect(0);
            }
            emitter.onNext(list);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objects -> {
                    List<PhoneNameInfo> list = (List<PhoneNameInfo>) objects;
                    contactInfo=list;
                    mainHistoryListAdapter.addAllAndClear(list);
                    // With an empty list the background view keeps its layout visibility; it is
                    // hidden only when at least one entry was loaded.
                    if (contactInfo.size()>0){
                        binding.clBackground3.setVisibility(View.GONE);
                    }
                });
    }
    public static OneFile3MainFragment newInstance() {
        return new OneFile3MainFragment();
    }
    @Override
    public void initView() {
        mainHistoryListAdapter =new MainHistoryList3Adapter(mContext,contactInfo,R.layout.select_hitory_info3);
        binding.rvHistoryList3.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvHistoryList3.setAdapter(mainHistoryListAdapter);
        // The position indexes contactInfo directly; for example, a long press on position 2 shows
        // "2", a tab, then that entry's name.
        mainHistoryListAdapter.setOnLongItemClickLitener((view, position) -> ToastUtils2.show(position+"\t"+contactInfo.get(position).getName()));
        initData();
    }
    @Override
    public void onClickCallback(View view) {

        switch (view.getId()) {
        }
    }
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one_file3;
    }
}

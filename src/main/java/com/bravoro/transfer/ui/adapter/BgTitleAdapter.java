/*
 * Binds each IconTitleEntity in the list to one row, showing its getResId value through
 * setImageResource on the icon view and its name in the text view; the base adapter holds the list
 * and calls convert for each position.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;

import com.bravoro.transfer.entitys.IconTitleEntity;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class BgTitleAdapter extends BaseRecylerAdapter<IconTitleEntity> {

    public BgTitleAdapter(Context context, List<IconTitleEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageResource(R.id.iv_icon, mDatas.get(position).getResId());

        holder.setText(R.id.tv_name, mDatas.get(position).getName());
    }

}
